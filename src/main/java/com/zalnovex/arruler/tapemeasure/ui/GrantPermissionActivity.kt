/*
 * The accept button goes straight on when the camera permission is already granted; otherwise it
 * requests the permission. The result shows a granted or denied toast and goes on either way.
 * gotoNext clears the first-open flag, starts Home and then the subscription screen on top of it,
 * and finishes this activity. A native ad appears only for non-pro users who accepted consent
 * while the remote flag is on, and its handle is destroyed with the activity.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityCompat.requireViewById
import androidx.core.content.ContextCompat
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.melvatra.ads.lib.CSCAds
import com.melvatra.ads.lib.TemplateNativeView

// Last screen of the first run: asks for the camera, then ends the first run and opens Home.
class GrantPermissionActivity : BaseActivity() {
    /**
     * Stays null when the ad is hidden, so onDestroy has nothing to release.
     */
    private var currentNativeAd: TemplateNativeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grant_permission)
        MyUtils.hideStatusBar(this)
        requireViewById<View>(this, R.id.btn_accept).setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                gotoNext()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
        showAds()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA) return
        // An empty result array, which the platform returns when the request is interrupted,
        // counts as denied.
        val granted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        Toast.makeText(this, if (granted) R.string.camera_access_granted else R.string.camera_access_denied, Toast.LENGTH_SHORT).show()
        gotoNext()
    }

    // MyUtils.gotoSubscriptions leaves out the "click premium" event for this screen: the plans open from here.
    private fun gotoNext() {
        // Cleared before leaving, so SPF.isFirstOpenApp is false from now on.
        SPF.setFirstOpenApp(this, false)
        startActivity(Intent(this, HomeActivity::class.java))
        MyUtils.gotoSubscriptions(this)
        // finish removes this screen, so going back does not return to it.
        finish()
    }

    private fun showAds() {
        val adView = requireViewById<FrameLayout>(this, R.id.adView)
        if (!SPF.isProApp(this) && Constants.Static.isAcceptConsent && RemoteConfigs.getInstance()
                .turnOn(Constants.AdsKey.KEY_AD_NATIVE_GRANT_PERMISSION)
        ) {
            CSCAds.getInstance(this).showNativeAd(this, adView)
            // Reads whichever native ad the ads singleton now holds as current, right after asking
            // it to show one.
            currentNativeAd = CSCAds.getInstance(this).currentNativeAd
        } else {
            adView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        currentNativeAd?.destroyNativeAd()
    }

    companion object {
        private const val REQUEST_CAMERA = 1001
    }
}
