package bramevio.browserfastsecure.privacybrowsertips.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit step. The main screen's back press opens it after an interstitial; it shows nothing and
 * finishes every activity of the app's task, which leaves the app.
 */
public class ShareChata extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; without it Android throws SuperNotCalledException before
        // finishing.
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
