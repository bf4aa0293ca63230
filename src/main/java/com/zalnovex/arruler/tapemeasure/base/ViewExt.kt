package com.zalnovex.arruler.tapemeasure.base

import android.view.View

/**
 * Hides the view and frees its layout space, unlike INVISIBLE.
 */
fun View.goneView() {
    visibility = View.GONE
}
