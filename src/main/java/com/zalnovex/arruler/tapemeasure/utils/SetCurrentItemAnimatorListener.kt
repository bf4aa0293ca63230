package com.zalnovex.arruler.tapemeasure.utils

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

/** Wraps the animated fake drag of MyUtils' ViewPager2.setCurrentItem(item, duration). */
class SetCurrentItemAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    // A cancel is always followed by onAnimationEnd
    override fun onAnimationEnd(animation: Animator) {
        if (pager.isFakeDragging) pager.endFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
