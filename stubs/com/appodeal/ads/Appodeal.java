// Stand-in for the Appodeal SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import placeholder.AdPlaceholder;

public class Appodeal {

    public static final int INTERSTITIAL = 1;
    public static final int BANNER_VIEW = 2;
    public static final int MREC = 4;

    public static void initialize(Context context, String appKey, int adTypes, boolean consent) {
        Log.i("Appodeal", "initialize " + appKey + " for ad types " + adTypes);
    }

    /** Displays nothing. */
    public static boolean show(Activity activity, int adType) {
        Log.i("Appodeal", "show " + adType);
        // Always true; the real SDK gives false with no ad loaded.
        return true;
    }

    /** A new view each call, so one screen can hold several. */
    public static View getBannerView(Activity activity) {
        return AdPlaceholder.style(new TextView(activity), "Appodeal banner ad", Color.rgb(230, 81, 0), 50);
    }

    public static View getMrecView(Activity activity) {
        return AdPlaceholder.style(new TextView(activity), "Appodeal MREC ad", Color.rgb(230, 81, 0), 250);
    }
}
