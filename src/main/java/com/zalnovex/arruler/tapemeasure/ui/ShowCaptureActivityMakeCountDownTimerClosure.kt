package com.zalnovex.arruler.tapemeasure.ui

import android.os.CountDownTimer

class ShowCaptureActivityMakeCountDownTimerClosure(millisInFuture : Long, private val activity : ShowCaptureActivity) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Do nothing
    }

    // Ends the reward pass once the timer runs out.
    override fun onFinish() {
        ShowCaptureActivity.passRewardAd = false
        activity.toggleAdView()
    }
}
