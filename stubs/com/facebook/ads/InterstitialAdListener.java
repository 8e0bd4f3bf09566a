// Stand-in for the Facebook Audience Network SDK (stubs/): no ad is fetched or drawn.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
