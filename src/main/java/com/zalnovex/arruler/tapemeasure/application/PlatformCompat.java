package com.zalnovex.arruler.tapemeasure.application;

import android.os.Build;
import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

public class PlatformCompat {
    /** The short buzz when the AR aim snaps onto an existing point. */
    @RequiresApi(Build.VERSION_CODES.O)
    public static VibrationEffect createVibrationEffect() {
        return VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
