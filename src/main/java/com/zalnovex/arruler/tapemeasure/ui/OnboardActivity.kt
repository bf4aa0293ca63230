/*
 * Runs a three-page onboarding slider where both swipes and the Next button move through the
 * pages, and the last step opens the unit-selection screen or the home screen. The pageIndex field
 * is shared by the two paths: the page-change callback sets it and onNextClicked advances it. Each
 * selected page sets its own top icon and caption. Pages 0 and 2 try to show a native ad and page
 * 1 hides it; page 2 also preloads an ad and may open a rating popup. The ad kept in
 * currentNativeAd is released when the activity is destroyed.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.adapter.OnBoardAdapter
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.ActivityOnboardBinding
import com.zalnovex.arruler.tapemeasure.model.OnBoardModel
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.melvatra.ads.lib.AdConfig
import com.melvatra.ads.lib.CSCAds
import com.melvatra.ads.lib.TemplateNativeView

class OnboardActivity : BaseActivity() {

    private lateinit var binding: ActivityOnboardBinding
    private var currentNativeAd: TemplateNativeView? = null
    /**
     * Index of the visible page, from 0 to 2; when onNextClicked raises it to 3, onboarding ends.
     */
    private var pageIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Glide.with(this).load(R.drawable.img_bg_onboard)
            .into(binding.imgLargeSplash)

        MyUtils.hideStatusBar(this)

        controllerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the last native ad that showAds stored; this is null when no ad was shown.
        currentNativeAd?.destroyNativeAd()
    }

    private fun controllerView() {
        binding.slider.clipToPadding = false
        binding.slider.clipChildren = false
        // A limit of 3 keeps all three pages built while they are off screen.
        binding.slider.offscreenPageLimit = 3
        // The first child of a ViewPager2 is its inner RecyclerView, so this turns off the
        // overscroll effect on the pages.
        binding.slider.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        val adapter = OnBoardAdapter(this, getListPhoto())
        binding.slider.adapter = adapter
        // The tab lambda is empty, so the indicator gets one untitled tab per page and only tracks
        // the slider position.
        TabLayoutMediator(binding.indicator, binding.slider) { tab, position -> }.attach()

        pageIndex = 0
        binding.btnNext.setOnClickListener { onNextClicked(this, it) }
        binding.slider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0){
                    showAds()
                    binding.icTop.setImageResource(R.drawable.ic_lighting)
                    binding.tvTop.text = getString(R.string.aim_the_camera_at_the_selected_surface)
                }

                if (position == 1){
                    binding.adView.visibility = View.GONE
                    binding.icTop.setImageResource(R.drawable.ic_share_top)
                    binding.tvTop.text = getString(R.string.select_one_of_the_detected_surfaces)
                }

                if (position == 2) {
                    showAds()
                    binding.icTop.setImageResource(R.drawable.ic_emoji_happy)
                    binding.tvTop.text = getString(R.string.start_measurement_on_the_selected_surface)
                    showPopupRating()
                }
                // Keeps pageIndex in step with swipes, so a later Next tap continues from the page
                // the user swiped to.
                pageIndex = position

            }
        })
    }

    private fun getListPhoto() = arrayListOf(
        OnBoardModel(R.drawable.img_onboard_1),
        OnBoardModel(R.drawable.img_onboard_2),
        OnBoardModel(R.drawable.img_onboard_3)
    )

    private fun onNextClicked(activity: OnboardActivity, view: View) {
        // Example: on page 2 a tap makes pageIndex 3, which leaves onboarding instead of
        // scrolling.
        activity.pageIndex += 1
        if (activity.pageIndex == 3) {
            // On first launch this goes to unit selection, otherwise straight to home; finish()
            // takes onboarding off the back stack in both cases.
            if (SPF.isFirstOpenApp(activity)) {
                activity.startActivity(Intent(activity, SelectUnitFirstActivity::class.java))
                activity.finish()
            } else {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }
        } else {
            activity.binding.slider.setCurrentItem(activity.pageIndex, true)
        }
    }

    /**
     * Back does nothing here, so onboarding can only be left through the Next button.
     */
    @SuppressLint("MissingSuperCall")
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            // Back navigation is disabled during onboarding
        }

    fun showAds() {
        val isProApp = SPF.isProApp(this)
        if (!isProApp) {
            // The ad needs three things: the user is not pro, the remote flag for this slot is on,
            // and consent was accepted; if any one fails, the ad view is hidden.
            val isLoadAdNative = RemoteConfigs.getInstance().turnOn("android_native_onboard")
            if (isLoadAdNative && Constants.Static.isAcceptConsent) {
                CSCAds.getInstance(this).showNativeAd(this, binding.adView)
                // Kept so that onDestroy can release this ad.
                currentNativeAd = CSCAds.getInstance(this).currentNativeAd
            } else binding.adView.visibility = View.GONE
        } else binding.adView.visibility = View.GONE
    }

    fun showPopupRating() {
        // This preload runs each time page 2 is selected, even when the rating popup was already
        // shown.
        CSCAds.getInstance(applicationContext).preLoadNativeAd(this, AdConfig("YOUR_NATIVE_AD_UNIT_ID", "YOUR_NATIVE_AD_UNIT_ID_HIGH"), 3)
        if (SPF.isShownRatingApp(this)) return
        val rating = PopupRating.newInstance()
        rating.setCallback(object : PopupRating.ConfirmCallback {
            override fun clickPositive(value: Float) {
                // Only ratings above 4 open the store; a rating of exactly 4 does nothing.
                if (value > 4) {
                    MyUtils.gotoStore(this@OnboardActivity, false)
                }
            }

            override fun clickNegative() {
            }

        })
        try {
            // Without this check, selecting page 2 again while the popup is still attached would
            // show it twice; any exception from show is ignored.
            if (!rating.isAdded) {
                rating.show(supportFragmentManager, "")
            }
        } catch (ignore: Exception) {
        }
    }
}
