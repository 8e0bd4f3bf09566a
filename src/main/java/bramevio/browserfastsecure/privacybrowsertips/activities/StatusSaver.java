/*
 * Main screen and shared ad helper. onCreate initializes the Facebook SDK, and the Unity and
 * Appodeal SDKs when their id or key is non-empty, then wires the start, rate and share buttons
 * and fills two ad slots. The public show methods are static so other screens can call them: each
 * reads Constants.networks, picks one entry at random and routes to that network's loader.
 * showInterstitial also carries the next screen's intent. It starts that intent directly for
 * Unity, Appodeal and unknown codes, and from the ad's error or dismiss callback for Facebook.
 */
package bramevio.browserfastsecure.privacybrowsertips.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import org.json.JSONArray;

import bramevio.browserfastsecure.privacybrowsertips.R;
import bramevio.browserfastsecure.privacybrowsertips.utils.Tools;

public class StatusSaver extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView start = findViewById(R.id.start);
        TextView rate = findViewById(R.id.rate);
        TextView share = findViewById(R.id.share);


        // Facebook is initialized unconditionally, while the other two SDKs are set up only when
        // the server sent a non-empty value for them.
        AudienceNetworkAds.initialize(this);
        if (!Constants.unityAppId.isEmpty())
            UnityAds.initialize(this, Constants.unityAppId);

        // Appodeal is set up for the interstitial, banner and MREC formats, which are the three
        // its helpers below show.
        if (!Constants.appodealAppKey.isEmpty())
            Appodeal.initialize(this, Constants.appodealAppKey,
                    Appodeal.INTERSTITIAL|
                            Appodeal.BANNER_VIEW|
                            Appodeal.MREC, true);

        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The next screen opens only through showInterstitial, so an ad may come before
                // it.
                showInterstitial(StatusSaver.this, new Intent(StatusSaver.this, SupportActivity.class));
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(StatusSaver.this, getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                String Text = Html.fromHtml(getResources().getString(R.string.app_name)).toString();
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, Text + "\n\nDownload now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });

        // The main screen uses a native slot and a native banner slot, each with its own random
        // network.
        showNativeAd(findViewById(R.id.native_ad_container));
        showNativeBannerAd(findViewById(R.id.native_banner_ad_container));
    }

    @Override
    public void onBackPressed() {
        // Back does not simply leave this screen; it goes through an interstitial to ShareChata,
        // launched with no history and no animation.
        showInterstitial(this, new Intent(this, ShareChata.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Loads a Facebook native ad and renders it with the SDK's template only in onAdLoaded. Errors
     * are ignored, leaving the container as it was.
     */
    private static void showFacebookNativeAd(final Context context, final RelativeLayout adContainer){
        final NativeAd nativeAd = new NativeAd(context, Constants.facebookNativeId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeAdView.render(context, nativeAd);
                // Clears the slot so a repeated load replaces the old ad instead of stacking
                // views. The ad then spans the full width at a fixed height of 600 pixels.
                adContainer.removeAllViews();
                adContainer.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 600));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    /**
     * Works like the native loader but uses the fixed HEIGHT_100 native banner template. This one
     * adds the view without clearing the container.
     */
    private static void showFacebookNativeBannerAd(final Context context, final RelativeLayout adContainer){
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, Constants.facebookNativeBannerId);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * A non-cancelable progress dialog covers the screen while the Facebook interstitial loads. It
     * is dismissed and the intent started when the ad fails or is closed.
     */
    private static void showFacebookInterstitial(final Context context, final Intent intent) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Page Loading Please Wait...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        final InterstitialAd interstitialAd = new InterstitialAd(context, Constants.facebookInterstitialId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On a load error the user still moves on to the next screen.
                context.startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Closing the ad is what moves the user on to the target screen.
                context.startActivity(intent);
            }
        });

        interstitialAd.loadAd();

    }

    /**
     * Starts the next screen first, then asks Appodeal to show an interstitial on the activity
     * obtained from the context.
     */
    private static void showAppodealInterstitial(final Context context, final Intent intent) {
        context.startActivity(intent);
        Appodeal.show(Tools.getActivity(context), Appodeal.INTERSTITIAL);
    }

    private static void showUnityInterstitial(final Context context, final Intent intent) {
        context.startActivity(intent);
        // The Unity video placement is shown only if it reports ready; otherwise only the
        // navigation happens.
        if (UnityAds.isReady("video"))
        {
            UnityAds.show(Tools.getActivity(context), "video");
        }

    }

    public static void showInterstitial(final Context context, final Intent intent) {
        final JSONArray networks = Constants.networks;
        // Picks a uniform index into networks. For example, with [1, 3] and Math.random()
        // returning 0.7, 0.7 * 2 = 1.4 floors to 1, and optInt reads 3, so Appodeal is used. An
        // empty array gives index 0, where optInt returns 0, and a non-numeric entry also reads as
        // 0.
        int randomInteger = networks.optInt((int) Math.floor(Math.random() * networks.length()));
        switch (randomInteger) {
            case Constants.FACEBOOK:
                showFacebookInterstitial(context, intent);
                break;
            case Constants.UNITY:
                showUnityInterstitial(context, intent);
                break;
            case Constants.APPODEAL:
                showAppodealInterstitial(context, intent);
                break;
            default:
                // Any code other than the three network constants skips the ad and just navigates.
                context.startActivity(intent);
        }
    }

    private static void showFacebookBannerAd(final Context context, final RelativeLayout adContainer){
        // The Facebook banner, 50 dp high, is attached to the slot before loadAd is called, and it
        // has no listener.
        AdView adView = new AdView(context, Constants.facebookBannerId, AdSize.BANNER_HEIGHT_50);

        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * The Appodeal MREC view stands in for the native slot, after the container is cleared.
     */
    private static void showAppodealNativeAd(final Context context, final RelativeLayout adContainer){
        adContainer.removeAllViews();
        adContainer.addView(Appodeal.getMrecView(Tools.getActivity(context)));
        Appodeal.show(Tools.getActivity(context), Appodeal.MREC);
    }

    private static void showAppodealBannerAd(final Context context, final RelativeLayout adContainer){
        // The Appodeal banner view is added without clearing the slot and is then shown.
        adContainer.addView(Appodeal.getBannerView(Tools.getActivity(context)));
        Appodeal.show(Tools.getActivity(context), Appodeal.BANNER_VIEW);
    }

    private static void showUnityBannerAd(final Context context, final RelativeLayout adContainer){
        // Every Unity branch of the three slot helpers gets this 320x50 banner on a fixed
        // placement name. The banner is loaded before it is attached to the cleared container.
        BannerView bannerView = new BannerView(Tools.getActivity(context), "codBanner", new UnityBannerSize(320, 50));
        bannerView.load();
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
    }

    public static void showNativeAd(final RelativeLayout adContainer){
        final JSONArray networks = Constants.networks;
        int randomInteger = networks.optInt((int) Math.floor(Math.random() * networks.length()));
        // Unlike showInterstitial there is no default branch, so an unknown code leaves the
        // container untouched.
        switch (randomInteger) {
            case Constants.FACEBOOK:
                showFacebookNativeAd(adContainer.getContext(), adContainer);
                break;
            case Constants.UNITY:
                showUnityBannerAd(adContainer.getContext(), adContainer);
                break;
            case Constants.APPODEAL:
                showAppodealNativeAd(adContainer.getContext(), adContainer);
                break;
        }
    }

    public static void showBannerAd(final RelativeLayout adContainer){
        final JSONArray networks = Constants.networks;
        int randomInteger = networks.optInt((int) Math.floor(Math.random() * networks.length()));
        // This uses the same random choice, but the Facebook branch uses the standard banner
        // instead of a native ad.
        switch (randomInteger) {
            case Constants.FACEBOOK:
                showFacebookBannerAd(adContainer.getContext(), adContainer);
                break;
            case Constants.UNITY:
                showUnityBannerAd(adContainer.getContext(), adContainer);
                break;
            case Constants.APPODEAL:
                showAppodealBannerAd(adContainer.getContext(), adContainer);
                break;
        }
    }

    public static void showNativeBannerAd(final RelativeLayout adContainer){
        final JSONArray networks = Constants.networks;
        int randomInteger = networks.optInt((int) Math.floor(Math.random() * networks.length()));
        // For the native banner slot, Facebook uses its native banner template, while Unity and
        // Appodeal fall back to their plain banners.
        switch (randomInteger) {
            case Constants.FACEBOOK:
                showFacebookNativeBannerAd(adContainer.getContext(), adContainer);
                break;
            case Constants.UNITY:
                showUnityBannerAd(adContainer.getContext(), adContainer);
                break;
            case Constants.APPODEAL:
                showAppodealBannerAd(adContainer.getContext(), adContainer);
                break;
        }
    }
}
