// Stand-in for Google Mobile Ads (not served here); no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs at once, before initialize returns; the real SDK calls it later, when
        // setup finishes.
        listener.onInitializationComplete(new InitializationStatus() {});
    }
}
