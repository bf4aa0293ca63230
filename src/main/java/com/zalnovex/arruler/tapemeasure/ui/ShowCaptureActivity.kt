/*
 * Shows a captured image whose path comes from the intent, lets the user rename it as a .jpg in
 * the same folder, and gates share and download behind a rewarded-ad popup for non-pro users.
 * onCreate reads the path and origin flag, sets up the views and buttons, then loads the image. A
 * share or download click goes through showPopupWatchAd, which either runs performClick at once or
 * starts loading a reward ad. The companion fields passRewardAd and lastTimePassReward are shared
 * by every instance and define a window, measured from lastTimePassReward, in which actions run
 * without a new ad. Leaving goes through onBackPressed, which may ask to save first and then
 * reaches showInterAds and finish.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.ShowCaptureActivityBinding
import com.zalnovex.arruler.tapemeasure.helper.FirebaseHelper
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.zalnovex.arruler.tapemeasure.utils.NetworkUtils
import com.zalnovex.arruler.tapemeasure.utils.SingleClick
import com.google.android.gms.ads.FullScreenContentCallback
import com.melvatra.ads.lib.AdsUtil
import com.melvatra.ads.lib.CSCAds
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

class ShowCaptureActivity : BaseActivity() {
    internal lateinit var binding: ShowCaptureActivityBinding

    /**
     * Path of the shown image; the save button updates it after a successful rename so later
     * renames, shares and downloads use the new file.
     */
    private var mediaFilePath: String = ""
    /**
     * Decides the back flow: false means a fresh capture that is kept or discarded, true means
     * only a changed name needs saving.
     */
    private var fromHome: Boolean = false
    /**
     * Set by any press of the save button; with fromHome false it marks the fresh capture as kept,
     * so back stops prompting.
     */
    private var clickSave: Boolean = false
    /**
     * Name without extension that the file has on disk, compared with the title text to detect an
     * unsaved rename.
     */
    private var originalFileName: String = ""
    internal var isLoadingRewardAd = false
    /**
     * Reset to false on every load; the load callback shows the ad only if this has become true by
     * then.
     */
    internal var clickWatchAd = false
    /**
     * Last requested action, "share" or "download", stored before the watch-ad popup opens.
     */
    var funcClick: String = ""
    private var countDownTimer: CountDownTimer? = null
    private val showRewardAdCallback: FullScreenContentCallback = ShowCaptureActivityShowRewardAdCallbackClosure(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowCaptureActivityBinding.inflate(layoutInflater)
        intent?.let {
            // A missing extra becomes the text "null" through toString(), so the path is never a
            // Kotlin null.
            this.mediaFilePath = it.getStringExtra("KEY_PATH_FILE").toString()
            this.fromHome = it.getStringExtra("KEY_FROM_ACTION").toString() == "home"
        }
        if (!fromHome) {
            // The fade transition is used only for fresh captures; finish applies the same one on
            // the way out.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        setContentView(binding.root)
        MyUtils.hideStatusBar(this)
        initView()
        controllerView()

        // loadData itself posts the image load 100 ms later on the main looper.
        lifecycleScope.launch {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        MyUtils.hideNavigationBar(this)
    }

    private fun controllerView() {
        if (fromHome) {
            binding.avaBtnSave.setBackgroundResource(R.drawable.ic_heart_fill)
        }
        binding.btnBackHeader.setOnClickListener { onBackPressed() }
        binding.btnSave.setOnClickListener {
            val newName = binding.textTitle.text.toString()
            // Name changed: rename to newName.jpg in the same folder. For example, /x/a.jpg with
            // title "b" becomes /x/b.jpg, and mediaFilePath and originalFileName follow. On
            // failure nothing is updated.
            if (originalFileName != newName) {
                if (renameFile(File(mediaFilePath), newName)) {
                    Toast.makeText(this, String.format(getString(R.string.save_s_success), newName), Toast.LENGTH_SHORT).show()
                    binding.avaBtnSave.setBackgroundResource(R.drawable.ic_heart_fill)
                    mediaFilePath = File(File(mediaFilePath).parentFile, "$newName.jpg").path
                    originalFileName = newName
                }
            } else if (!fromHome && !clickSave) {
                Toast.makeText(this, String.format(getString(R.string.save_s_success), newName), Toast.LENGTH_SHORT).show()
                binding.avaBtnSave.setBackgroundResource(R.drawable.ic_heart_fill)
            }
            // Set even when the rename fails.
            clickSave = true
        }

        binding.btnShare.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                showPopupWatchAd("share")
                FirebaseHelper.getInstance(this@ShowCaptureActivity).logEventToFirebase("android_click_image_share")
            }
        })

        binding.btnDownload.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                showPopupWatchAd("download")
                FirebaseHelper.getInstance(this@ShowCaptureActivity).logEventToFirebase("android_click_image_download")
            }
        })

        binding.textTitle.setOnClickListener { showPopupChangeName() }
        binding.btnDeleteText.setOnClickListener { showPopupChangeName() }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        showAds()
        // For example, "/x/img1.jpg" gives "img1".
        originalFileName = File(mediaFilePath).nameWithoutExtension
        binding.textTitle.setText(originalFileName)
        // May restart the reward timer before toggleAdView reads lastTimePassReward to pick label
        // visibility.
        checkRemainTimeForRewardAd()
        toggleAdView()
    }

    internal fun loadData() {
        // Memory and disk caching are skipped, so a file replaced at the same path is read fresh.
        Handler(Looper.getMainLooper()).postDelayed({
            Glide.with(this@ShowCaptureActivity).load(mediaFilePath)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(binding.imgCapture)
        }, 100)
    }

    private fun loadingRewardAd(func: String) {
        clickWatchAd = false
        binding.loadingView.visibility = View.VISIBLE
        // Detaching and re-adding loadingView to root makes it the last child, drawn above the
        // other views.
        if (binding.loadingView.parent != null) {
            (binding.loadingView.parent as ViewGroup).removeView(binding.loadingView)
        }
        binding.root.addView(binding.loadingView)
        // A reward ad is requested only for non-pro users who are online, with the remote flag on
        // and no ad already loaded.
        if (!SPF.isProApp(this) && NetworkUtils.isNetworkAvailable(this)
            && RemoteConfigs.getInstance().turnOn("android_reward_show_capture")
            && !AdsUtil.rewardAdAlready(this)
        ) {
            isLoadingRewardAd = true
            AdsUtil.createRewardAds(this, "YOUR_ADMOB_REWARD_AD_UNIT_ID") {
                isLoadingRewardAd = false
                if (!isFinishing) {
                    binding.loadingView.visibility = View.GONE
                }
                // The ad is shown when loading finishes only if the user has agreed to watch in
                // the meantime.
                if (clickWatchAd && !SPF.isProApp(this) && AdsUtil.rewardAdAlready(this)) {
                    showRewardAdsFor(func)
                }
            }
        }
    }

    private fun showPopupConfirm(title: String, text: String) {
        val popupConfirm = PopupConfirm.newInstance()
        popupConfirm.setCallback(object : PopupConfirm.ConfirmCallback {
            override fun clickPositive() {
                MyUtils.hideNavigationBar(this@ShowCaptureActivity)
                // Back reaches this only when the title differs from originalFileName, so a rename
                // is attempted. The interstitial follows whether or not it succeeds.
                if (fromHome) {
                    if (renameFile(File(mediaFilePath), binding.textTitle.text.toString())) {
                        Toast.makeText(this@ShowCaptureActivity, String.format(getString(R.string.save_s_success), binding.textTitle.text.toString()), Toast.LENGTH_SHORT).show()
                        binding.avaBtnSave.setBackgroundResource(R.drawable.ic_heart_fill)
                    }
                    showInterAds()
                }

                // Fresh capture kept: rename only if the title changed, then close without an
                // interstitial.
                if (!fromHome) {
                    if (binding.textTitle.text.toString() != originalFileName) {
                        if (renameFile(File(mediaFilePath), binding.textTitle.text.toString())) {
                            Toast.makeText(this@ShowCaptureActivity, String.format(getString(R.string.save_s_success), binding.textTitle.text.toString()), Toast.LENGTH_SHORT).show()
                            binding.avaBtnSave.setBackgroundResource(R.drawable.ic_heart_fill)
                        }
                    }
                    finish()
                }
            }

            // Discarding a fresh capture deletes its file and closes. From home, nothing changes
            // on disk.
            override fun clickNegative() {
                MyUtils.hideNavigationBar(this@ShowCaptureActivity)
                if (!fromHome) {
                    val file = File(mediaFilePath)
                    try {
                        file.delete()
                    } catch (e: IOException) {
                        finish()
                    } catch (e: NullPointerException) {
                        finish()
                    }
                    finish()
                } else {
                    showInterAds()
                }
            }
        })

        val bundle = Bundle()
        bundle.putString("KEY_TITLE_POPUP", title)
        bundle.putString("KEY_ACTION_POSITIVE", text)
        popupConfirm.arguments = bundle

        // The popup opens only if it is not already added. Any exception from show is swallowed,
        // so the popup simply does not appear.
        try {
            if (!popupConfirm.isAdded) {
                popupConfirm.show(supportFragmentManager, "")
            }
        } catch (ignored: Exception) {
        }
    }

    private fun showPopupChangeName() {
        val popupChangeName = PopupChangeName.newInstance()
        popupChangeName.setCallback(object : PopupChangeName.ChangeNameCallback {
            // Changes only the title and save icon; the file is renamed later by save or the
            // confirm popup.
            override fun updateName(newName: String) {
                binding.textTitle.setText(newName)
                updateFillSaveButton(newName)
            }
        })
        val bundle = Bundle()
        bundle.putString("KEY_PATH_FILE", mediaFilePath)
        bundle.putString("KEY_CURRENT_NAME", binding.textTitle.text.toString())
        popupChangeName.arguments = bundle

        try {
            if (!popupChangeName.isAdded) {
                popupChangeName.show(supportFragmentManager, "")
            }
        } catch (e: Exception) {
        }
    }

    private fun showPopupWatchAd(func: String) {
        // Pro users, or a reward still active, skip the popup and run the action directly.
        if (SPF.isProApp(this@ShowCaptureActivity) || passRewardAd) {
            performClick(func)
            return
        }

        funcClick = func
        // Loading starts before the popup opens, so the ad may be ready by the time the user
        // agrees.
        loadingRewardAd(func)
        val watchAd = PopupWatchAd.newInstance()
        watchAd.setCallback(ShowCaptureActivityShowPopupWatchAdClosure(this, watchAd, func))

        try {
            if (!watchAd.isAdded) watchAd.show(supportFragmentManager, "")
        } catch (e: Exception) {
        }
    }

    internal fun showRewardAdsFor(func: String) {
        binding.loadingView.visibility = View.VISIBLE
        // Shows the ad only for non-pro users with an ad loaded, consent accepted and at least
        // 60,000 ms since lastTimePassReward. A reward 30,000 ms old falls to the else branch.
        if (!SPF.isProApp(this) && AdsUtil.rewardAdAlready(this)
            && System.currentTimeMillis() - lastTimePassReward >= 60000L && Constants.Static.isAcceptConsent
        ) {
            AdsUtil.showRewardAds(this, showRewardAdCallback) { passRewardAd = true }
            ARRulerApp.ignoreOpenAd = true
        } else {
            // Otherwise the action runs only if a reward already passed, the user is pro or the
            // reward flag is off. In other cases the overlay hides after 2 s unless a reward
            // arrives.
            if (passRewardAd || SPF.isProApp(this)
                || !RemoteConfigs.getInstance().turnOn("android_reward_show_capture")
            ) {
                performClick(func)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                if (!passRewardAd) {
                    binding.loadingView.visibility = View.GONE
                }
            }, 2000L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled so it cannot tick after the activity is gone. finish does the
        // same.
        countDownTimer?.cancel()
    }

    override fun finish() {
        super.finish()
        countDownTimer?.cancel()
        if (!fromHome) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Prompts when a home image has an unsaved rename or a fresh capture was never saved.
        // Otherwise it goes to showInterAds, which finishes the activity in place of super.
        if ((fromHome && binding.textTitle.text.toString() != originalFileName) || (!fromHome && !clickSave)) {
            showPopupConfirm(getString(R.string.do_you_want_to_save_this_project), getString(R.string.save))
            return
        }
        showInterAds()
    }

    /**
     * Filled heart when a file with that name already exists, except for a fresh capture not yet
     * saved. Example: an unchanged home title matches its own file, so the heart is filled.
     */
    private fun updateFillSaveButton(newName: String) {
        val newFile = File(File(mediaFilePath).parentFile, "$newName.jpg")
        if (newFile.exists()) {
            binding.avaBtnSave.setBackgroundResource(R.drawable.ic_heart_fill)
            if (!fromHome && !clickSave) {
                binding.avaBtnSave.setBackgroundResource(R.drawable.ic_heart)
            }
        } else {
            binding.avaBtnSave.setBackgroundResource(R.drawable.ic_heart)
        }
    }

    /**
     * Returns false when the target exists (with a toast), the source is missing or renameTo
     * fails. The .jpg suffix is always added to newName.
     */
    private fun renameFile(file: File, newName: String): Boolean {
        try {
            val newFilePath = File(file.parentFile, "$newName.jpg")
            if (newFilePath.exists()) {
                Toast.makeText(
                    this@ShowCaptureActivity, String.format(getString(R.string.file_s_exist), newName),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            if (file.exists()) {
                return file.renameTo(newFilePath)
            }
        } catch (ignored: IOException) {
        } catch (e: NullPointerException) {
        }
        return false
    }

    /**
     * Hides the overlay, runs the chosen action, then refreshes the ad labels.
     */
    internal fun performClick(func: String) {
        binding.loadingView.visibility = View.GONE
        if (func == "share") {
            shareImage(mediaFilePath)
        }
        if (func == "download") {
            MyUtils.saveImageToGallery(this@ShowCaptureActivity, mediaFilePath)
        }
        toggleAdView()
    }

    /**
     * Pro users, the flag turned off or an active reward finish at once. Otherwise both callbacks
     * given to showInterAd call finish.
     */
    private fun showInterAds() {
        if (SPF.isProApp(this) || !RemoteConfigs.getInstance().turnOn("android_inter_show_capture") || passRewardAd) {
            finish()
            return
        }

        CSCAds.getInstance(this).showInterAd(this,
            null,
            { finish() },
            { finish() })
    }

    private fun showAds() {
        // The banner is hidden for pro users and when consent has not been accepted.
        if (SPF.isProApp(this@ShowCaptureActivity) || !Constants.Static.isAcceptConsent) {
            binding.bannerView.visibility = View.GONE
            return
        }

        if (RemoteConfigs.getInstance().turnOn("android_ad_banner_show_capture")) {
            AdsUtil.createBanner(this@ShowCaptureActivity, "YOUR_ADMOB_BANNER_AD_UNIT_ID", 2, binding.bannerView, null)
        }
    }

    companion object {
        /**
         * Static, so a reward earned here still applies the next time this screen opens within the
         * window.
         */
        var lastTimePassReward: Long = 0
        var passRewardAd = false
    }

    private fun shareImage(imagePath: String) {
        // FileProvider gives a content URI so the receiving app can read the file. The authority
        // must match the provider declared in the manifest.
        val uri = FileProvider.getUriForFile(this, "com.zalnovex.arruler.tapemeasure.provider", File(imagePath))
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(shareIntent)
    }

    /**
     * Any earlier timer is cancelled so only one runs.
     */
    internal fun makeCountDownTimer(totalTime: Long) {
        countDownTimer?.cancel()
        countDownTimer = ShowCaptureActivityMakeCountDownTimerClosure(totalTime, this)
        countDownTimer?.start()
    }

    private fun checkRemainTimeForRewardAd() {
        if (SPF.isProApp(this) || !passRewardAd) {
            return
        }

        // A reward 20,000 ms old gives a 40,000 ms timer. One 70,000 ms old clears passRewardAd.
        if ((System.currentTimeMillis() - lastTimePassReward) < 60000) {
            makeCountDownTimer(60000 - (System.currentTimeMillis() - lastTimePassReward))
        } else {
            passRewardAd = false
        }
    }

    internal fun toggleAdView() {
        // The threshold here is 59,000 ms against 60,000 ms elsewhere. At 59,500 ms the labels
        // return and passRewardAd clears, while showRewardAdsFor still declines a new ad.
        if (SPF.isProApp(this@ShowCaptureActivity) || (System.currentTimeMillis() - lastTimePassReward) < 59000) {
            binding.tvAdShare.visibility = View.GONE
            binding.tvAdDownload.visibility = View.GONE
        } else {
            binding.tvAdShare.visibility = View.VISIBLE
            binding.tvAdDownload.visibility = View.VISIBLE
            passRewardAd = false
        }
    }
}
