/*
 * Lets the user pick one of six length units, then saves it and opens GrantPermissionActivity.
 * Each unit label has a tap handler that records the unit code in mUnit and grays and locks the
 * other five labels. After 200 ms, a matching enable method fills the chosen label and unlocks the
 * rest. Both the Next button and the system back key lead to onBackPressed, which writes mUnit
 * through SPF before moving on. A native ad is shown only when the three checks in showAds pass,
 * and it is released in onDestroy.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.ActivitySelectUnitFirstBinding
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.melvatra.ads.lib.CSCAds
import com.melvatra.ads.lib.TemplateNativeView
import com.zalnovex.arruler.tapemeasure.utils.MyUtils.Companion.rippleEffect

class SelectUnitFirstActivity : BaseActivity() {
    private lateinit var binding: ActivitySelectUnitFirstBinding
    /**
     * Holds the ad view taken from CSCAds after it is shown, so onDestroy can release it. It stays
     * null when showAds hides the ad slot instead.
     */
    private var currentNativeAd: TemplateNativeView? = null

    // Selected unit: 0 mm, 1 cm, 2 m, 3 in, 4 ft, 5 yd
    private var mUnit: Int = 1

    /**
     * Needs binding, so it must run after onCreate inflates the layout. It wires the ripple effect
     * and click handlers for the six unit labels and the Next button.
     */
    private fun controllerView() {
        for (view in
            listOf(
                binding.textMm,
                binding.textCm,
                binding.textM,
                binding.textIn,
                binding.textFt,
                binding.textYd
            )) {
            view.rippleEffect("#F7D40D")
        }

        binding.textMm.setOnClickListener { onMmClicked(it) }
        binding.textCm.setOnClickListener { onCmClicked(it) }
        binding.textM.setOnClickListener { onMClicked(it) }
        binding.textIn.setOnClickListener { onInchClicked(it) }
        binding.textFt.setOnClickListener { onFtClicked(it) }
        binding.textYd.setOnClickListener { onYdClicked(it) }

        // This disables Next right after onCreate has queued its 2000 ms re-enable. Next stays off
        // until that delay passes or a unit tap's 200 ms callback turns it on first.
        binding.btnNext.isEnabled = false
        // Next goes through onBackPressed, so tapping it does the same thing as pressing the back
        // key.
        binding.btnNext.setOnClickListener { onBackClicked(it) }
    }

    /**
     * All six tap handlers follow this pattern: set the unit code, gray and disable the other five
     * labels at once, and post the matching enable method for 200 ms later. The tapped label keeps
     * its background and stays enabled during that gap, so tapping it again queues one more
     * identical callback.
     */
    private fun onInchClicked(view: View) {
        mUnit = 3
        Handler(Looper.getMainLooper()).postDelayed({ enableInchUnit() }, 200)

        // Graying every other label clears whichever label an earlier choice had filled, so after
        // the delayed fill only the chosen label shows the filled shape.
        binding.textCm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textM.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textMm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textFt.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textYd.setBackgroundResource(R.drawable.shape_round_20_fill_gray)

        // Locking the other labels for the 200 ms stops a second unit from being picked before
        // this one's fill is drawn.
        binding.textCm.isEnabled = false
        binding.textM.isEnabled = false
        binding.textFt.isEnabled = false
        binding.textYd.isEnabled = false
        binding.textMm.isEnabled = false
    }

    /**
     * This is the second half of a tap: it fills the chosen label, allows Next, and unlocks the
     * five labels the tap handler locked. Each enable method has this shape for its own label.
     */
    private fun enableInchUnit() {
        binding.textIn.setBackgroundResource(R.drawable.shape_round_20_fill)
        binding.btnNext.isEnabled = true

        binding.textCm.isEnabled = true
        binding.textM.isEnabled = true
        binding.textFt.isEnabled = true
        binding.textYd.isEnabled = true
        binding.textMm.isEnabled = true
    }

    private fun enableMmUnit() {
        binding.textMm.setBackgroundResource(R.drawable.shape_round_20_fill)
        binding.btnNext.isEnabled = true

        binding.textM.isEnabled = true
        binding.textFt.isEnabled = true
        binding.textIn.isEnabled = true
        binding.textYd.isEnabled = true
        binding.textCm.isEnabled = true
    }

    private fun enableFtUnit() {
        binding.textFt.setBackgroundResource(R.drawable.shape_round_20_fill)
        binding.btnNext.isEnabled = true

        binding.textCm.isEnabled = true
        binding.textM.isEnabled = true
        binding.textIn.isEnabled = true
        binding.textYd.isEnabled = true
        binding.textMm.isEnabled = true
    }

    private fun enableCmUnit() {
        binding.textCm.setBackgroundResource(R.drawable.shape_round_20_fill)
        binding.btnNext.isEnabled = true

        binding.textM.isEnabled = true
        binding.textFt.isEnabled = true
        binding.textIn.isEnabled = true
        binding.textYd.isEnabled = true
        binding.textMm.isEnabled = true
    }

    private fun onFtClicked(view: View) {
        mUnit = 4
        Handler(Looper.getMainLooper()).postDelayed({ enableFtUnit() }, 200)

        binding.textCm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textM.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textIn.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textMm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textYd.setBackgroundResource(R.drawable.shape_round_20_fill_gray)

        binding.textCm.isEnabled = false
        binding.textM.isEnabled = false
        binding.textIn.isEnabled = false
        binding.textYd.isEnabled = false
        binding.textMm.isEnabled = false
    }

    private fun enableYdUnit() {
        binding.textYd.setBackgroundResource(R.drawable.shape_round_20_fill)
        binding.btnNext.isEnabled = true

        binding.textCm.isEnabled = true
        binding.textM.isEnabled = true
        binding.textIn.isEnabled = true
        binding.textFt.isEnabled = true
        binding.textMm.isEnabled = true
    }

    private fun onYdClicked(view: View) {
        mUnit = 5
        Handler(Looper.getMainLooper()).postDelayed({ enableYdUnit() }, 200)

        binding.textCm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textM.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textIn.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textFt.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textMm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)

        binding.textCm.isEnabled = false
        binding.textM.isEnabled = false
        binding.textIn.isEnabled = false
        binding.textFt.isEnabled = false
        binding.textMm.isEnabled = false
    }

    private fun onCmClicked(view: View) {
        // Code 1 matches the default value of mUnit and the cm label filled in onCreate. So
        // pressing Next without tapping any unit saves the same code as tapping cm.
        mUnit = 1
        Handler(Looper.getMainLooper()).postDelayed({ enableCmUnit() }, 200)

        binding.textMm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textM.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textIn.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textFt.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textYd.setBackgroundResource(R.drawable.shape_round_20_fill_gray)

        binding.textIn.isEnabled = false
        binding.textM.isEnabled = false
        binding.textFt.isEnabled = false
        binding.textYd.isEnabled = false
        binding.textMm.isEnabled = false
    }

    private fun onMClicked(view: View) {
        mUnit = 2
        Handler(Looper.getMainLooper()).postDelayed({ enableMUnit() }, 200)

        binding.textCm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textMm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textIn.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textFt.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textYd.setBackgroundResource(R.drawable.shape_round_20_fill_gray)

        binding.textCm.isEnabled = false
        binding.textIn.isEnabled = false
        binding.textFt.isEnabled = false
        binding.textYd.isEnabled = false
        binding.textMm.isEnabled = false
    }

    private fun enableMUnit() {
        binding.textM.setBackgroundResource(R.drawable.shape_round_20_fill)
        binding.btnNext.isEnabled = true

        binding.textCm.isEnabled = true
        binding.textFt.isEnabled = true
        binding.textIn.isEnabled = true
        binding.textYd.isEnabled = true
        binding.textMm.isEnabled = true
    }

    private fun onMmClicked(view: View) {
        mUnit = 0
        Handler(Looper.getMainLooper()).postDelayed({ enableMmUnit() }, 200)

        binding.textCm.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textM.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textIn.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textFt.setBackgroundResource(R.drawable.shape_round_20_fill_gray)
        binding.textYd.setBackgroundResource(R.drawable.shape_round_20_fill_gray)

        binding.textIn.isEnabled = false
        binding.textM.isEnabled = false
        binding.textFt.isEnabled = false
        binding.textYd.isEnabled = false
        binding.textCm.isEnabled = false
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun showAds() {
        val isProApp: Boolean =
            SPF.isProApp(this)
        // The ad loads only when the app is not pro, the remote flag "android_native_select_unit"
        // is on, and consent was accepted. If any one of these fails, the ad slot is hidden
        // instead.
        if (!isProApp && RemoteConfigs.getInstance()
                .turnOn("android_native_select_unit") && Constants.Static.isAcceptConsent
        ) {
            CSCAds.getInstance(this)
                .showNativeAd(this, binding.adView)
            // Stored right after showNativeAd, so onDestroy destroys the same view that was
            // displayed.
            currentNativeAd = CSCAds.getInstance(this).currentNativeAd
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    /**
     * Both the back key and Next call this. It does not call super, so back never simply closes
     * the screen; it always saves the unit and goes forward.
     */
    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The unit is saved before the next activity starts, so that screen can read the chosen
        // code.
        SPF.setCurrentUnit(this, mUnit)
        startActivity(Intent(this, GrantPermissionActivity::class.java))
        // Finishing removes this screen from the back stack, so pressing back from
        // GrantPermissionActivity does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectUnitFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyUtils.hideStatusBar(this@SelectUnitFirstActivity)

        // showAds uses binding.adView, so it has to come after setContentView.
        showAds()

        // The cm label starts filled to match the default mUnit of 1.
        binding.textCm.setBackgroundResource(R.drawable.shape_round_20_fill)
        // This turns Next on after 2 seconds even if no unit is tapped. controllerView, called
        // next, disables it in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.btnNext.isEnabled = true
        }, 2000)
        controllerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is null when no ad was shown, and then nothing is destroyed.
        currentNativeAd?.destroyNativeAd()
    }
}
