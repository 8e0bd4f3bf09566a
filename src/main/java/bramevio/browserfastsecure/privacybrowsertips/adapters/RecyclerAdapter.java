/*
 * Shows a list of guide titles with ad slots mixed in between them. The constructor copies the
 * source guides into its own array and inserts a null entry at each interval set by
 * Constants.menu_show_every. getItemViewType reads those nulls as ad rows, and onCreateViewHolder
 * builds either a native banner layout or an inflated guide row. Tapping a guide row hands
 * TipActivity that guide's JSON through StatusSaver.showInterstitial.
 */
package bramevio.browserfastsecure.privacybrowsertips.adapters;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import bramevio.browserfastsecure.privacybrowsertips.R;
import bramevio.browserfastsecure.privacybrowsertips.activities.Constants;
import bramevio.browserfastsecure.privacybrowsertips.activities.StatusSaver;
import bramevio.browserfastsecure.privacybrowsertips.activities.TipActivity;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private JSONArray guideArray;
    private final int VIEW_ADS = 1;

    public RecyclerAdapter(JSONArray guideArray) {
        this.guideArray = new JSONArray();
        // a null entry before every third guide marks an ad slot
        for (int i = 0; i < guideArray.length(); i++) {
            // Example with an interval of 3 and five guides: the stored array is g0, g1, g2, null,
            // g3, g4, so positions shift by one after each ad, and the i > 0 check keeps an ad out
            // of position zero.
            if (i > 0 && i % Constants.menu_show_every == 0)
                this.guideArray.put(null);
            this.guideArray.put(guideArray.optJSONObject(i));
        }
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // isNull matches the nulls inserted in the constructor, so those positions get VIEW_ADS
        // and all others get type 0.
        return guideArray.isNull(position) ? VIEW_ADS : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_ADS) {
            RelativeLayout layout = new RelativeLayout(parent.getContext());
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.RIGHT | Gravity.CLIP_HORIZONTAL);
            StatusSaver.showNativeBannerAd(layout);
            holder = new AdViewHolder(layout);
        } else {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
            holder = new ItemHolder(layout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows are skipped here because showNativeBannerAd is called only when their layout is
        // created.
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.textView.setText(guideArray.optJSONObject(position).optString("title"));
        }
    }

    @Override
    public int getItemCount() {
        return guideArray.length();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class ItemHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ItemHolder(LinearLayout layout) {
            super(layout);
            textView = layout.findViewById(R.id.item_text);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition indexes the same array that holds the ad nulls, so the
                    // guide sent is the one shown in the tapped row.
                    StatusSaver.showInterstitial(v.getContext(), new Intent(v.getContext(), TipActivity.class)
                            .putExtra("guide", guideArray.optJSONObject(getAdapterPosition()).toString()));
                }
            });
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }
}
