// Stand-in for the Facebook Audience Network SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad for one placement id that reports its load to a listener on the main looper. */
abstract class LoadableAd implements Ad {

    private final String placementId;
    AdListener listener;
    boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    /** An empty placement id fails with onError; any other loads. */
    public void loadAd() {
        // The real SDK fetches the ad over the network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(LoadableAd.this, new AdError());
                } else {
                    loaded = true;
                    listener.onAdLoaded(LoadableAd.this);
                }
            }
        });
    }
}
