/*
 * Reacts to a rewarded ad's full-screen events from ShowCaptureActivity, keeping the shared ad
 * slot and the app-wide showing flag in step. Dismissal stamps the time, starts a countdown and
 * reruns the stored click; a show failure clears the pass flag.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Handler
import android.os.Looper
import android.view.View

import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.melvatra.ads.lib.AdsUtil

class ShowCaptureActivityShowRewardAdCallbackClosure(private val activity: ShowCaptureActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // A shown rewarded ad can't be shown again, so the shared slot is emptied.
        AdsUtil.rewardedAd = null
        ARRulerApp.isAdFullShowing = false
        // Save timestamp
        ShowCaptureActivity.lastTimePassReward = System.currentTimeMillis()

        activity.makeCountDownTimer(59_900L)
        activity.performClick(activity.funcClick)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AdsUtil.rewardedAd = null
        ARRulerApp.isAdFullShowing = false
        ShowCaptureActivity.passRewardAd = false
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        ARRulerApp.isAdFullShowing = true
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper keeps the view change on the UI thread, 500 ms after the ad
        // appears.
        handler.postDelayed({
            activity.binding.loadingView.visibility = View.GONE
        }, 500L)

        MyUtils.logEventShowAdFull(activity)
    }
}
