/*
 * Base activity that applies a saved app language to each screen built on it, offers an update
 * prompt driven by remote configuration, and supplies navigation helpers. The locale is set in
 * attachBaseContext, before the activity is created, so its resources resolve in the chosen
 * language. checkShowUpdate reads the remote app configs and builds either a blocking
 * forced-update dialog or an optional one. Its buttons come from listener factories in the
 * companion object, which notify an optional UpdatePopupCallback and open the store. Each time the
 * activity resumes, the navigation bar is hidden.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * Hooks notified when the user picks update or remind; callers may pass null to skip
     * notification.
     */
    interface UpdatePopupCallback {
        fun clickUpdate()
        fun clickRemind()
    }

    /**
     * The language comes from the saved preference, or CURRENT_LANG when none is stored.
     * Locale.setDefault changes the default for the whole process, not only this activity.
     */
    public override fun attachBaseContext(base: Context) {
        val lang = SPF.getLanguage(base) ?: Constants.Static.CURRENT_LANG
        val resources = base.resources
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)

        super.attachBaseContext(base.createConfigurationContext(configuration))
    }


    /**
     * Returns true only when a dialog was actually shown. It returns false when lastVersion equals
     * the fixed string, when neither flag asks for a prompt, when the activity is finishing, or
     * when any exception is thrown.
     */
    open fun checkShowUpdate(
        context: Context, callback: UpdatePopupCallback?
    ): Boolean {
        try {

            val currentVersion = RemoteConfigs.getInstance().appConfigs.lastVersion
            println("devlog checkShowUpdate ---- $currentVersion")

            val versionRI = "1.3.1"

            if (currentVersion == versionRI) {
                return false
            }


            // The forced flag takes precedence: when isForceUpdate is true, isShowUpdate is never
            // checked.
            val isForcedUpdate = RemoteConfigs.getInstance().appConfigs.isForceUpdate
            val showUpdate = RemoteConfigs.getInstance().appConfigs.isShowUpdate

            println("devlog checkShowUpdate showUpdate---- $showUpdate")

            val builder = AlertDialog.Builder(context)
                .setTitle(getString(R.string.new_update_available))

            if (isForcedUpdate) {
                // The dialog cannot be cancelled and has a single button, so the update action is
                // the only way to leave it.
                builder.setMessage(getString(R.string.update_for_new_features_and_best_performance))
                    .setCancelable(false).setPositiveButton(
                        getString(
                            R.string.update
                        ), onForcedUpdateClick(callback, context)
                    )
                val alert = builder.create()
                // No window is shown for a finishing activity; in that case control falls through
                // to return false.
                if (!isFinishing) {
                    alert.show()
                    return true
                }
            } else {
                if (showUpdate) {
                    builder.setMessage(getString(R.string.update_for_new_features_and_best_performance))
                        .setCancelable(true).setPositiveButton(
                            getString(
                                R.string.update
                            ), onUpdateClick(callback, context)
                        ).setNegativeButton(
                            getString(R.string.remind), onRemindClick(callback)
                        ).setOnCancelListener(onRemindCancel(callback))
                    val alert = builder.create()
                    if (!isFinishing) {
                        alert.show()
                        return true
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return false
    }

    companion object {
        @JvmStatic
        private fun onRemindCancel(callback: UpdatePopupCallback?): DialogInterface.OnCancelListener? {
            return DialogInterface.OnCancelListener {
                callback?.clickRemind()
            }
        }

        @JvmStatic
        private fun onForcedUpdateClick(
            callback: UpdatePopupCallback?, context: Context,
        ): DialogInterface.OnClickListener? {
            // The callback runs first, then the store is opened, then the dialog is dismissed;
            // onUpdateClick has the same body.
            return DialogInterface.OnClickListener { dialog: DialogInterface, id: Int ->
                callback?.clickUpdate()
                MyUtils.gotoStore(context, false)
                dialog.dismiss()
            }
        }

        @JvmStatic
        private fun onUpdateClick(
            callback: UpdatePopupCallback?, context: Context,
        ): DialogInterface.OnClickListener? {
            return DialogInterface.OnClickListener { dialog: DialogInterface, id: Int ->
                callback?.clickUpdate()
                MyUtils.gotoStore(context, false)
                dialog.dismiss()
            }
        }

        @JvmStatic
        private fun onRemindClick(callback: UpdatePopupCallback?): DialogInterface.OnClickListener? {
            return DialogInterface.OnClickListener { dialog: DialogInterface, id: Int ->
                callback?.clickRemind()
                dialog.dismiss()
            }
        }
    }


    fun gotoHomeActivity() {
        startActivity(Intent(this@BaseActivity, HomeActivity::class.java))
    }

    fun gotoOnBoard() {
        startActivity(Intent(this@BaseActivity, OnboardActivity::class.java))
    }

    public override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so the bar is hidden again after each
        // pause.
        MyUtils.hideNavigationBar(this)
    }
}
