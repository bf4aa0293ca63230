// Stand-in for Google Mobile Ads (not served here); no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size of the loaded banner; null while no ad has been loaded. */
    public AdSize getAdSize() {
        return null;
    }
}
