/*
 * Drops any tap that comes less than 600 ms after the last accepted one and passes the rest to
 * onSingleClick.
 */
package com.zalnovex.arruler.tapemeasure.utils

import android.os.SystemClock
import android.view.View

/** Click listener that ignores a second tap within [INTERVAL] ms. */
abstract class SingleClick : View.OnClickListener {
    /**
     * Starting at -600 lets the first tap through, since elapsedRealtime is never negative and the
     * gap is at least 600.
     */
    private var lastClick = -INTERVAL

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // Ignored taps do not move lastClick: with taps at 1000, 1500 and 1700 ms, 1500 is dropped
        // (500) and 1700 passes (700).
        if (now - lastClick < INTERVAL) return
        lastClick = now
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View?)

    private companion object {
        const val INTERVAL = 600L
    }
}
