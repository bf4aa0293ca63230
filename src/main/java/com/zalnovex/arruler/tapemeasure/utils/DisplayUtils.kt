/*
 * Converts dp and sp to whole pixels and reports the screen size, all taken from the system
 * display metrics.
 */
package com.zalnovex.arruler.tapemeasure.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

class DisplayUtils {
    companion object {
        /**
         * Read again on every access; system resources do not carry the app's own configuration.
         */
        private val metrics: DisplayMetrics get() = Resources.getSystem().displayMetrics

        fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

        /**
         * Rounds to the nearest pixel: 1.5 dp at density 2.75 is 4.125, so 4 px.
         */
        fun dpToPx(dp: Float): Int = (dp * metrics.density).roundToInt()

        fun spToPx(sp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics).roundToInt()

        /** Screen width in dp. */
        val deviceWidthDp: Float get() = metrics.widthPixels / metrics.density

        val deviceWidthPx: Int get() = metrics.widthPixels

        val deviceHeightPx: Int get() = metrics.heightPixels
    }
}
