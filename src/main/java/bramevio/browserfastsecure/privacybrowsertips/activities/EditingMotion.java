/*
 * Shows the guide entries from the server reply in a scrolling list, with buttons that open this
 * app's store page or share a store link, and fills one native slot and one banner slot with ads.
 * The list data is read from Constants.guide, so this screen depends on the splash screen having
 * stored it first. Each ad helper in StatusSaver draws its own random network, so the two slots
 * can show ads from different networks.
 */
package bramevio.browserfastsecure.privacybrowsertips.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bramevio.browserfastsecure.privacybrowsertips.R;
import bramevio.browserfastsecure.privacybrowsertips.adapters.RecyclerAdapter;

public class EditingMotion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        TextView rate = findViewById(R.id.rate);
        TextView share = findViewById(R.id.share);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // set adapter
        RecyclerAdapter adapter = new RecyclerAdapter(Constants.guide);
        recyclerView.setAdapter(adapter);

        rate.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                try {
                    // Opens the store page for this package; if no app can handle the view intent,
                    // startActivity throws and a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(EditingMotion.this, getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // Html.fromHtml strips any markup from the app name, so the shared text is plain.
                String Text = Html.fromHtml(getResources().getString(R.string.app_name)).toString();
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, Text + "\n\nDownload now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });

        // These are two separate random picks, one for each container.
        StatusSaver.showNativeAd(findViewById(R.id.native_ad_container));
        StatusSaver.showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
