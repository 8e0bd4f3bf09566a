// Stand-in for the Unity Ads SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class UnityAds {

    private static String gameId;

    public static void initialize(Context context, String gameId) {
        UnityAds.gameId = gameId;
        Log.i("UnityAds", "initialize " + gameId);
    }

    /** Every placement is ready once the SDK is initialised. */
    public static boolean isReady(String placementId) {
        // Ignores placementId, unlike the real SDK.
        return gameId != null;
    }

    /** Displays nothing. */
    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId);
    }
}
