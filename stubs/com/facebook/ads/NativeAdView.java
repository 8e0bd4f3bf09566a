// Stand-in for the Facebook Audience Network SDK (stubs/): no ad is fetched; each ad is a plain placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import placeholder.AdPlaceholder;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        return AdPlaceholder.style(new TextView(context), "Facebook native ad", Color.rgb(0, 121, 107), 200);
    }
}
