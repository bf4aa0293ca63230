/*
 * Counts down in one-second ticks, showing the remaining time in the given TextView, and closes
 * the offer popup when time runs out.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.CountDownTimer
import android.widget.TextView

class PopupBestOfferMakeCountDownTimerClosure(
    millisInFuture: Long,
    private val view: TextView,
    private val offer: PopupBestOffer
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        view.text = offer.convertLong2Time(millisUntilFinished)
    }

    override fun onFinish() {
        try {
            // Acts only while offer is added, calling clickClose before dismissing; any exception
            // here is ignored.
            if (offer.isAdded){
                offer.mCallback?.clickClose()
                offer.dismissAllowingStateLoss()
            }
        }catch (ignoreException : Exception){}
    }
}
