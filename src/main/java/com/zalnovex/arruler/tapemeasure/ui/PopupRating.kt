/*
 * A star-rating dialog in which showRating redraws the image, store hint, feedback box and
 * positive button on each rating change. The positive button passes the rating to the callback.
 * Above 4 it closes at once; otherwise it hides the keyboard, shows a thanks view and closes after
 * 1.5 seconds. Negative and system back both call clickNegative and close.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.databinding.PopupRatingBinding
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class PopupRating : DialogFragmentBase() {
    private lateinit var binding: PopupRatingBinding
    private var mCallback: ConfirmCallback? = null

    interface ConfirmCallback {
        fun clickPositive(value: Float)
        fun clickNegative()
    }

    fun setCallback(callback: ConfirmCallback) {
        mCallback = callback
    }

    override fun updateUI() {
    }

    /**
     * Back counts as a negative answer.
     */
    override fun clickBackSystem() {
        mCallback?.clickNegative()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Five stars lead to the store; fewer stars ask for feedback instead.
    private fun showRating(rating: Float) {
        val toStore = rating > 4
        binding.imgTop.setImageResource(
            when {
                // Checked first, so 0 shows the heart instead of the sad face.
                rating == 0f -> R.drawable.img_rating_heart
                toStore -> R.drawable.img_rating_happy
                else -> R.drawable.img_rating_sad
            }
        )
        binding.tvPleaseGoStore.visibility = if (toStore) View.VISIBLE else View.GONE
        binding.icArrow.visibility = if (toStore) View.VISIBLE else View.GONE
        binding.tvArrow.visibility = if (toStore) View.VISIBLE else View.GONE
        // The feedback box shows only for a rating above 0 that is not above 4, e.g. 3; at 5 the
        // store hint shows instead, and at 0 neither shows.
        binding.edtFeedback.visibility = if (rating > 0 && !toStore) View.VISIBLE else View.GONE
        // Disabled at 0, so the button never passes 0 to clickPositive.
        binding.btnPositive.isEnabled = rating > 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtils.hideNavigationBar(requireActivity())
        // Marked shown as soon as the view exists, whether or not the user rates.
        SPF.setShownRatingApp(requireContext(), true)
        binding.showThanks.visibility = View.GONE
        binding.ratingView.visibility = View.VISIBLE
        // Applies the bar's starting value so the view is consistent before any touch.
        showRating(binding.starRating.rating)
        binding.starRating.setOnRatingBarChangeListener { _, rating, _ -> showRating(rating) }
        binding.btnNegative.setOnClickListener {
            mCallback?.clickNegative()
            dismissAllowingStateLoss()
        }
        binding.btnPositive.setOnClickListener {
            val rating = binding.starRating.rating
            mCallback?.clickPositive(rating)
            if (rating > 4) {
                dismissAllowingStateLoss()
            } else {
                MyUtils.hideSoftInput(binding.edtFeedback)
                binding.ratingView.visibility = View.GONE
                binding.showThanks.visibility = View.VISIBLE
                // isAdded skips dismissing if the dialog was already removed during the delay,
                // e.g. by back.
                Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) dismissAllowingStateLoss() }, 1500)
            }
        }
    }

    companion object {
        fun newInstance(): PopupRating {
            return PopupRating()
        }
    }
}
