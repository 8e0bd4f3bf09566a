// Stand-in for the Facebook Audience Network SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
