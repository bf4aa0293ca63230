package com.zalnovex.arruler.tapemeasure.utils

import android.view.View
import android.view.animation.Animation

/** Shows the flash overlay while the blink runs, hides it at the end. */
class BlinkingAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
