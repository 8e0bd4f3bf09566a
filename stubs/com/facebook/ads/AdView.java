// Stand-in for the Facebook Audience Network SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import placeholder.AdPlaceholder;

/** A 50 dp banner that shows its placeholder once loaded; an empty placement id leaves it blank. */
public class AdView extends TextView {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        if (placementId != null && !placementId.isEmpty()) {
            AdPlaceholder.style(this, "Facebook banner ad", Color.rgb(0, 121, 107), 50);
        }
    }
}
