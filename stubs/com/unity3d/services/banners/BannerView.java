// Stand-in for the Unity Ads SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import placeholder.AdPlaceholder;

public class BannerView extends TextView {

    private final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void load() {
        AdPlaceholder.style(this, "Unity banner ad", Color.DKGRAY, size.height);
    }
}
