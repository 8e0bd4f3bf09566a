/*
 * Intermediate screen whose support button leads to the guide list through a randomly chosen
 * interstitial. Its two slots show a native ad and a native banner ad through the static helpers
 * in StatusSaver.
 */
package bramevio.browserfastsecure.privacybrowsertips.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bramevio.browserfastsecure.privacybrowsertips.R;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        TextView support = findViewById(R.id.button_support);
        support.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The guide screen opens only when the interstitial flow starts this intent.
                StatusSaver.showInterstitial(SupportActivity.this, new Intent(SupportActivity.this, EditingMotion.class));
            }
        });

        StatusSaver.showNativeAd(findViewById(R.id.native_ad_container));
        StatusSaver.showNativeBannerAd(findViewById(R.id.native_banner_ad_container));
    }


}
