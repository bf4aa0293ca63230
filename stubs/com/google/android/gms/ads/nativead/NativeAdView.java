// Stand-in for Google Mobile Ads (not served here); no ad is ever loaded or shown.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(android.view.View view) {}

    public void setAdChoicesView(AdChoicesView view) {}

    public void setHeadlineView(android.view.View view) {}

    public void setMediaView(MediaView view) {}

    public void setBodyView(android.view.View view) {}

    public void setNativeAd(NativeAd ad) {}
}
