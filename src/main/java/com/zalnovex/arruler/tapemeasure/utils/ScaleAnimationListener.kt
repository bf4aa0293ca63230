package com.zalnovex.arruler.tapemeasure.utils

import android.view.View
import android.view.animation.Animation

/** Expanding: the view shows when the animation starts. Collapsing: it goes when the animation ends. */
class ScaleAnimationListener(private val view: View, private val expand: Boolean) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        if (expand) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!expand) view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
