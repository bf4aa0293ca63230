/*
 * Handles the buttons of a watch-ad popup shown over ShowCaptureActivity, and passes func on to
 * the reward-ad call. Watching or subscribing sets the activity's clickWatchAd flag, hides the
 * navigation bar and dismisses the popup before acting. Closing only hides the loading view.
 * Errors from dismissing are swallowed, so the chosen action still runs.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.melvatra.ads.lib.AdsUtil

class ShowCaptureActivityShowPopupWatchAdClosure(
    private val activity: ShowCaptureActivity,
    private val popupWatchAd: PopupWatchAd,
    private val func: String
) : PopupWatchAd.ConfirmWatchAdCallback {

    override fun clickWatchAd() {
        activity.clickWatchAd = true
        try {
            MyUtils.hideNavigationBar(activity)
            // dismissAllowingStateLoss lets the popup close even after the activity has saved its
            // state.
            if(popupWatchAd.isAdded) popupWatchAd.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
        // A reward ad is shown only to non-pro users when one is already loaded. Otherwise, if no
        // load is in progress, the loading view is hidden after 1.5 seconds.
        if(!SPF.isProApp(activity) && AdsUtil.rewardAdAlready(activity)) {
            activity.showRewardAdsFor(func)
        }else {
            if (!activity.isLoadingRewardAd) {
                val handler = Handler(Looper.getMainLooper())
                // The reward ad is still not ready: report a network problem.
                handler.postDelayed({
                    activity.binding.loadingView.visibility = View.GONE
                    Toast.makeText(activity, String.format(activity.getString(R.string.check_your_network_please),
                        activity.binding.textTitle.text.toString()), Toast.LENGTH_SHORT).show()
                }, 1500L)
            }
        }
    }

    override fun clickGotoSubs() {
        activity.clickWatchAd = false
        // The view is touched only while the activity is not finishing.
        if(!activity.isFinishing) activity.binding.loadingView.visibility = View.GONE
        try {
            MyUtils.hideNavigationBar(activity)
            if(popupWatchAd.isAdded) popupWatchAd.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
        MyUtils.gotoSubscriptions(activity)
    }

    override fun clickClose() {
        activity.binding.loadingView.visibility = View.GONE
    }
}
