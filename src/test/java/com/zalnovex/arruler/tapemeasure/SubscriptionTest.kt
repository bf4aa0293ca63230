/*
 * Tests of the premium screens: the plans screen, how a pro user's state shows in Home and
 * Settings, and the best offer popup with its callback. home() serves the given remote flags, sets
 * the XML defaults and fetches before Home is built, then can switch to the settings tab. No
 * billing connection is made in these tests, so starting a plan ends in a toast and the pro flag
 * stays false. The pro state is set in SPF before Home is built, so Home reads it when it starts.
 */
package com.zalnovex.arruler.tapemeasure

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.ui.BestOfferCallback
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PopupBestOffer
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * 2.5 s of looper time, long enough for the posted UI steps that follow clicks and tab
     * switches.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))

    private fun text(v: View, id: Int) = v.requireViewById<TextView>(id).text.toString()

    /** Home as the app opens it, with the remote flags [flags] served; [settings] switches to the Settings tab. */
    private fun home(settings: Boolean = false, vararg flags: Pair<String, String>): HomeActivity {
        // Flags are served before the defaults and the fetch, so the fetch activates them over the
        // XML defaults.
        FirebaseRemoteConfig.SERVER_VALUES.putAll(flags)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        if (settings) {
            home.requireViewById<View>(R.id.menu_settings).performClick()
            idle()
        }
        return home
    }

    @After
    fun clearServer() = FirebaseRemoteConfig.SERVER_VALUES.clear()

    @Test
    fun premiumButtonOpensPlansAndStaysUnpaid() {
        val home = home()
        home.requireViewById<View>(R.id.btn_premium_top).performClick()
        // The premium button opens the plans screen directly, with no popup in between.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SubscriptionsActivity::class.java.name, intent.component!!.className)
        val subs = Robolectric.buildActivity(SubscriptionsActivity::class.java, intent).setup().get()
        idle()
        val root = subs.window.decorView
        assertEquals("Yearly plan", text(root, R.id.tv_yearly))
        assertEquals("Monthly plan", text(root, R.id.tv_monthly))
        assertEquals("Lifetime", text(root, R.id.tv_lifetime))
        root.requireViewById<View>(R.id.btn_monthly).performClick()
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.tick_monthly).visibility)
        // Choosing monthly moves the tick from the yearly plan to the monthly one.
        assertEquals(View.INVISIBLE, root.requireViewById<View>(R.id.tick_yearly).visibility)
        root.requireViewById<View>(R.id.btn_start_plan).performClick()
        idle()
        // With billing not connected, starting a plan shows this toast and buys nothing.
        assertEquals(app.getString(R.string.billing_is_not_connected_please_try_again), ShadowToast.getTextOfLatestToast())
        assertFalse(SPF.isProApp(app))
        // The plans screen stays open after the failed attempt.
        assertFalse(subs.isFinishing)
    }

    @Test
    fun proStateShowsInHomeAndSettings() {
        SPF.setProApp(app, true)
        // The stored product id is shown in Settings as the plan's name, "Yearly plan".
        SPF.setCurrentSub(app, "com.zalnovex.arruler.yearlyplan")
        val home = home(settings = true)
        assertEquals(View.GONE, home.requireViewById<View>(R.id.btn_premium_top).visibility)
        assertEquals(View.GONE, home.requireViewById<View>(R.id.flash_sale_top).visibility)
        val settings = home.requireViewById<View>(R.id.container_fragment_layout)
        assertEquals(app.getString(R.string.you_are_already_a_Premium_Member), text(settings, R.id.tv_title_premium))
        assertEquals("Registered package: Yearly plan", text(settings, R.id.tv_premium_2))
        settings.requireViewById<View>(R.id.bg_premium).performClick()
        // For a pro user, neither the premium row nor gotoSubscriptions starts an activity.
        MyUtils.gotoSubscriptions(home)
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun bestOfferFromSettingsAndItsClose() {
        // settings is passed by position; the two flags turn on the special sale and the best
        // offer.
        val home = home(true, "android_turn_on_special_sale" to "true", "android_showBestOffer" to "true")
        home.requireViewById<View>(R.id.container_fragment_layout).requireViewById<View>(R.id.bg_premium).performClick()
        idle()
        val popup = home.supportFragmentManager.fragments.filterIsInstance<PopupBestOffer>().single()
        assertTrue(popup.isAdded)
        // The offer opens as a popup over Home, not as a new activity.
        assertNull(shadowOf(home).nextStartedActivity)
        popup.requireView().requireViewById<View>(R.id.btn_close_header).performClick()
        idle()
        assertFalse(popup.isAdded)
        // The AR ruler's form: the callback hears that the popup showed and that it closed.
        val heard = ArrayList<String>()
        // This form takes a callback that hears when the popup shows, when it closes and when a
        // purchase completes.
        MyUtils.gotoBestOffer(home, object : BestOfferCallback {
            override fun onBestOfferClosed() { heard += "closed" }
            override fun onBestOfferShown() { heard += "shown" }
            override fun onPurchaseCompleted() { heard += "bought" }
        })
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<PopupBestOffer>().single()
            .requireView().requireViewById<View>(R.id.btn_close_header).performClick()
        // Only shown and closed are heard, in that order, and no purchase is reported.
        assertEquals(listOf("shown", "closed"), heard)
        assertFalse(SPF.isProApp(app))
    }
}
