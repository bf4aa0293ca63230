// Stand-in for the maker's banner and rewarded-ad helpers: no ad service is rebuilt, so no ad ever fills.
// A banner answers its callback with null and leaves its container hidden; a rewarded ad never loads,
// so onLoaded is never called and nothing is ever earned.
package com.melvatra.ads.lib

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

object AdsUtil {
    var rewardedAd: RewardedAd? = null

    /** [type]: 1 adaptive, 2 collapsible, 4 the ruler chooser's banner. */
    @JvmStatic
    fun createBanner(activity: Activity, adUnitId: String, type: Int, container: FrameLayout, callback: ((AdView?) -> Unit)?) {
        container.visibility = View.GONE
        callback?.invoke(null)
    }

    fun rewardAdAlready(activity: Activity): Boolean = rewardedAd != null

    fun createRewardAds(activity: Activity, adUnitId: String, onLoaded: () -> Unit) {}

    fun showRewardAds(activity: Activity, callback: FullScreenContentCallback, onEarned: () -> Unit) {}
}
