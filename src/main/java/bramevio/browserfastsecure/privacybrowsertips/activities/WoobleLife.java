/*
 * Splash screen that fetches the app's settings from the server and stores them in Constants
 * before opening the main screen. One Volley queue is created in onCreate and used for the first
 * request and for every retry. A failed request swaps the loading view for a retry view, and
 * tapping that view calls adsRequest again. Back is ignored while waiting, and the queue is
 * stopped when the screen is destroyed.
 */
package bramevio.browserfastsecure.privacybrowsertips.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import bramevio.browserfastsecure.privacybrowsertips.R;

public class WoobleLife extends AppCompatActivity {

    private LinearLayout loading;
    private LinearLayout errorInternet;
    private String server;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        server = getString(R.string.server_url);
        errorInternet = findViewById(R.id.retry);
        loading = findViewById(R.id.loading);
        requestQueue = Volley.newRequestQueue(this);
        
        // request the server to get ad units and other vars
        adsRequest();

        errorInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reruns the whole request, which first hides the retry view and shows
                // loading again.
                adsRequest();
            }
        });
    }

    private void adsRequest()
    {
        // hide errorInternet
        errorInternet.setVisibility(View.GONE);
        // show loading layout
        loading.setVisibility(View.VISIBLE);
        // request Ad server for ads
        String url = server + "/api.php?id=" + getPackageName();

        // Volley delivers both callbacks on the main thread, so they can change the views
        // directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // optJSONArray yields null and optString an empty string for a missing
                        // key, so absent fields do not throw here. An empty Unity id or Appodeal
                        // key is what makes StatusSaver skip that SDK's setup.
                        Constants.networks = response.optJSONArray("networks");
                        Constants.facebookBannerId = response.optString("bannerId");
                        Constants.facebookInterstitialId = response.optString("InterstitialId");
                        Constants.facebookNativeId = response.optString("nativeId");
                        Constants.facebookNativeBannerId = response.optString("nativeBannerId");
                        Constants.webViewUrl = response.optString("webViewUrl");
                        Constants.guide = response.optJSONArray("guide");
                        Constants.appodealAppKey = response.optString("appodealAppKey");
                        Constants.unityAppId = response.optString("unityAppId");
                        // start the main activity
                        startActivity(new Intent(getBaseContext(), StatusSaver.class));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // show errorInternet
                        errorInternet.setVisibility(View.VISIBLE);
                        // hide loading layout
                        loading.setVisibility(View.GONE);
                    }
                });

        // The splash's one request queue serves every call, including each retry.
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads when the splash screen goes away.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // overriding the default backpressed event to disable back during loading ads
    }
}
