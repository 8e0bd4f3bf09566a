// Stand-in for the Facebook Audience Network SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize");
    }
}
