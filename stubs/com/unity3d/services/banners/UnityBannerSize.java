// Stand-in for the Unity Ads SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.unity3d.services.banners;

public class UnityBannerSize {

    final int height;

    public UnityBannerSize(int width, int height) {
        this.height = height;
    }
}
