/*
 * Loads the bundled video through an android.resource URI into the bound VideoView and ties
 * playback to the activity's visibility: onResume starts or resumes it, and onPause pauses it. The
 * back button just finishes. A native ad shows under the same pro, consent and remote-flag checks
 * as the other screens and is destroyed in onDestroy.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.ActivityManualBinding
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.melvatra.ads.lib.CSCAds
import com.melvatra.ads.lib.TemplateNativeView

// "How to measure": plays the manual video in a loop.
class ManualActivity : BaseActivity() {
    private lateinit var binding: ActivityManualBinding
    private var currentNativeAd: TemplateNativeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyUtils.hideStatusBar(this)
        binding.btnBackHeader.setOnClickListener { finish() }
        // Looping is set on the MediaPlayer handed over once the video is prepared.
        binding.videoView.setOnPreparedListener { it.isLooping = true }
        binding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.video_manual}"))
        showAds()
    }

    override fun onResume() {
        super.onResume()
        // Also resumes from the paused position after onPause.
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    private fun showAds() {
        if (!SPF.isProApp(this) && Constants.Static.isAcceptConsent && RemoteConfigs.getInstance()
                .turnOn(Constants.AdsKey.KEY_AD_NATIVE_MANUAL)
        ) {
            CSCAds.getInstance(this).showNativeAd(this, binding.adView)
            // Kept only so onDestroy can release it; stays null when ads are hidden.
            currentNativeAd = CSCAds.getInstance(this).currentNativeAd
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        currentNativeAd?.destroyNativeAd()
    }
}
