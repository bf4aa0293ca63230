package com.zalnovex.arruler.tapemeasure.application

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

object VibrationHelper {
    /** A short double buzz, like a ring. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createRingEffect(): VibrationEffect =
        VibrationEffect.createWaveform(longArrayOf(0, 60, 80, 60), -1)
}
