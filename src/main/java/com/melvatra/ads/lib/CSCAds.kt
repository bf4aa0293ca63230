// Stand-in for the maker's ad manager: no ad service is rebuilt, so no native or interstitial ad ever
// fills. Each call answers as "no ad" does: a native slot stays hidden, an interstitial load fails, and
// showing one calls its "closed / not shown, go on" callback at once.
package com.melvatra.ads.lib

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

class CSCAds private constructor() {
    /** The native ad view last shown: none ever is. */
    val currentNativeAd: TemplateNativeView? = null

    fun initAdsConfigs(nativeConfig: AdConfig, interConfig: AdConfig) {}

    fun preLoadNativeAd(activity: Activity, config: AdConfig, count: Int) {}

    fun showNativeAd(context: Context, container: FrameLayout, isLoading: Boolean = false) {
        container.visibility = View.GONE
    }

    fun loadInterAd(config: AdConfig, onLoaded: () -> Unit, onFailed: () -> Unit) = onFailed()

    fun loadInterAd(config: AdConfig, primaryId: String, secondaryId: String) {}

    /** [extra] is null at every caller. Calls [onClosed] ("closed or not shown, go on") once; [onShown] never. */
    fun showInterAd(activity: Activity, extra: Any?, onClosed: () -> Unit, onShown: () -> Unit) = onClosed()

    companion object {
        private val instance = CSCAds()

        fun getInstance(context: Context): CSCAds = instance
    }
}
