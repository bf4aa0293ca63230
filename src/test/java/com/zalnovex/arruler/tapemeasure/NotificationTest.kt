/*
 * Tests of what the splash sets up for later: the flash sale reminder and the update dialog. On a
 * first run, the splash stores the sale's start time in SPF and schedules an alarm for start +
 * FLASH_SALE_NOTIFY_TIME. Sending that alarm's PendingIntent makes the receiver post a
 * notification whose tap intent reopens Home with the best offer popup. On a later start with an
 * app-config JSON served, the splash shows an update dialog and waits for it: an optional update
 * can be put off so Home opens, while a forced one keeps only the store button. idleUntil polls
 * because the remote fetch finishes off the main thread.
 */
package com.zalnovex.arruler.tapemeasure

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.ui.Constants
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PopupBestOffer
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearServer() = FirebaseRemoteConfig.SERVER_VALUES.clear()

    /** Runs the main looper until [done] (the remote config is fetched on a background thread). */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds of a 20 ms real sleep plus a 100 ms looper step; the closing assert
        // fails if the condition never became true.
        repeat(100) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(done())
    }

    /**
     * Reads intents started through the application context and returns null when none is queued.
     */
    private fun startedClass() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun firstRunStartsFlashSaleAndItsReminderOpensTheOffer() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The sale start stays 0 until the splash stores it, so a non-zero value means the
        // first-run setup ran.
        idleUntil { SPF.getStartFlashSale(app) != 0L }
        val start = SPF.getStartFlashSale(app)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The reminder is due exactly FLASH_SALE_NOTIFY_TIME after the stored start.
        assertEquals(start + Constants.Static.FLASH_SALE_NOTIFY_TIME, alarm.triggerAtTime)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, home.binding.flashSaleTop.root.visibility)
        // While a sale runs, its banner replaces the premium button.
        assertEquals(View.GONE, home.binding.btnPremiumTop.root.visibility)
        // Only the leading digits are checked, since the seconds shown move with the clock.
        assertTrue(home.binding.flashSaleTop.tvTime.text.startsWith("00:5"))

        // the alarm fires: the manifest's receiver posts the reminder, whose tap opens Home with the offer
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        // The notification's channel must have been created for it.
        assertNotNull(manager.getNotificationChannel(posted[0].channelId))
        // savedIntent is the intent wrapped in the notification's tap PendingIntent.
        val open = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, open.component!!.className)
        assertEquals(Constants.Static.HOME_ACTION_FROM_NOTI_PUSH, open.action)
        val fromNoti = Robolectric.buildActivity(HomeActivity::class.java, open).setup().get()
        // The offer popup is shown through a posted step, hence the idle before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fromNoti.supportFragmentManager.fragments.any { it is PopupBestOffer })
    }

    /** A later start with android_appConfigs naming version 9.9; returns the update dialog. */
    private fun laterStartWithUpdate(forced: Boolean): AlertDialog {
        SPF.setFirstOpenApp(app, false)
        // Version 9.9 is served as the latest version, with the forced flag taken from the
        // argument.
        FirebaseRemoteConfig.SERVER_VALUES[Constants.AdsKey.KEY_APP_CONFIGS] =
            """{"lastVersion":"9.9","isForceUpdate":$forced,"isShowUpdate":true}"""
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits until the latest dialog the shadow has seen is an AlertDialog, which is the update
        // prompt.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // alertTitle is the appcompat view that holds an AlertDialog's title.
        assertEquals(app.getString(R.string.new_update_available), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        return dialog
    }

    @Test
    fun optionalUpdateRemindGoesOnToHome() {
        val dialog = laterStartWithUpdate(forced = false)
        // Twenty seconds of looper time pass with no answer given, and nothing is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertNull(startedClass()) // the splash waits for the answer
        // The negative button puts the update off, and the splash goes on to Home.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, startedClass())
    }

    @Test
    fun forcedUpdateHasOnlyTheStoreButton() {
        val dialog = laterStartWithUpdate(forced = true)
        // A forced update hides the negative button, leaving no way past the dialog.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().startsWith("market://details"))
    }
}
