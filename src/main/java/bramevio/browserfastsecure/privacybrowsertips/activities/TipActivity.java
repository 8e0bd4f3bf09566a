package bramevio.browserfastsecure.privacybrowsertips.activities;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import bramevio.browserfastsecure.privacybrowsertips.R;

public class TipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);

        TextView title = findViewById(R.id.title);
        WebView article = findViewById(R.id.article);
        article.getSettings().setJavaScriptEnabled(true);

        try {
            // Expects the extra "guide" to hold one JSON object as a string. A parse failure is
            // only logged, leaving title and article empty.
            JSONObject guide = new JSONObject(getIntent().getStringExtra("guide"));
            title.setText(guide.optString("title"));
            // loadData draws the article HTML with JavaScript enabled, as set above. It is passed
            // as base64, so '%' and '#' in the HTML are not read as URL escapes or a fragment.
            article.loadData(Base64.encodeToString(guide.optString("article").getBytes(StandardCharsets.UTF_8),
                    Base64.NO_PADDING), "text/html", "base64");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Ads are placed even when parsing failed.
        StatusSaver.showNativeAd(findViewById(R.id.native_ad_container));
        StatusSaver.showBannerAd(findViewById(R.id.banner_ad_container));
    }
}
