/*
 * Robolectric tests that walk the app's launches screen by screen: the splash, the language
 * choice, onboarding with its rating popup, the unit choice, the camera permission and then Home.
 * They also cover a returning user, a language change made from Settings, and the remote config
 * values the splash loads. Each screen is built by start() from the intent that next() takes off
 * the previous screen, after next() has checked which class that intent names. SPF preferences
 * choose the branch: once the first-open flag is false, the splash and onboarding lead straight to
 * Home. The language static and the served remote values are reset around every test.
 */
package com.zalnovex.arruler.tapemeasure

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.ui.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    /**
     * Application context shared by every SPF read and write, so preferences persist across the
     * screens of one test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test, so a test that fails midway still cannot leave "de",
     * "ja" or served values for the next one.
     */
    @Before
    @After
    fun reset() {
        FirebaseRemoteConfig.SERVER_VALUES.clear()
        // CURRENT_LANG is a static that outlives the activities, so the tests that switch language
        // must have it set back here.
        Constants.Static.CURRENT_LANG = "en"
    }

    // The splash fetches remote config on a background thread; give it real time between looper steps.
    private fun run(ms: Long) = repeat((ms / 100).toInt()) { Thread.sleep(3); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    /**
     * setup() drives create, start and resume; the follow-up run(300) is three 100 ms looper
     * steps, since run(ms) steps ms / 100 times.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent? = null): T = Robolectric.buildActivity(c, i).setup().get().also { run(300) }
    /**
     * nextStartedActivity takes one intent off the shadow's queue, so each call reads a different
     * started intent and a second call never sees the first one again.
     */
    private fun next(a: Activity, c: Class<*>): Intent = shadowOf(a).nextStartedActivity.also { assertEquals(c.name, it.component!!.className) }
    /**
     * run(12000) gives the splash 120 looper steps, about 12 s of looper time, to fetch and
     * decide; it must be finishing by then, and the intent it started is returned unchecked.
     */
    private fun splash(): Intent { val s = start(SplashActivity::class.java); run(12000); assertTrue(s.isFinishing); return shadowOf(s).nextStartedActivity }
    /**
     * performClick returns true only when a click listener ran, so this also checks that the view
     * is wired.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id)!!.performClick())

    @Test
    fun firstRunGoesFromSplashThroughLanguageOnboardingUnitAndPermissionToHome() {
        assertEquals(ChangeLanguageActivity::class.java.name, splash().component!!.className)
        val lang = start(ChangeLanguageActivity::class.java)
        assertEquals(View.GONE, lang.findViewById<View>(R.id.btn_done)!!.visibility) // no choice yet
        lang.click(R.id.tv_germany)
        lang.click(R.id.btn_done)
        assertEquals("de", SPF.getLanguage(app))
        assertEquals("de", Constants.Static.CURRENT_LANG)

        val onboard = start(OnboardActivity::class.java, next(lang, OnboardActivity::class.java))
        assertEquals("de", onboard.resources.configuration.locales[0].language) // BaseActivity applies the choice
        onboard.click(R.id.btn_next)
        // One Next tap moves the slider from index 0 to index 1.
        assertEquals(1, onboard.findViewById<ViewPager2>(R.id.slider)!!.currentItem)
        // The rating popup has not been shown before the last slide is reached.
        assertFalse(SPF.isShownRatingApp(app))
        onboard.click(R.id.btn_next); run(300)
        // single() fails unless exactly one rating popup is attached.
        val rating = onboard.supportFragmentManager.fragments.filterIsInstance<PopupRating>().single() // on the last slide
        assertTrue(SPF.isShownRatingApp(app))
        // The negative button dismisses the popup, and the looper step lets the fragment be
        // removed.
        assertTrue(rating.requireView().findViewById<View>(R.id.btn_negative)!!.performClick()); run(300)
        assertFalse(rating.isAdded)
        // A third Next tap, made on the last slide, leaves onboarding.
        onboard.click(R.id.btn_next)

        val unit = start(SelectUnitFirstActivity::class.java, next(onboard, SelectUnitFirstActivity::class.java))
        // Choosing inches enables Next after only 500 ms of looper time, well before the plain
        // delay that unitNextIsDisabledUntilItsDelay waits out.
        unit.click(R.id.text_in); run(200)
        assertTrue(unit.findViewById<View>(R.id.btn_next)!!.isEnabled)
        unit.click(R.id.btn_next)
        // The inch choice is stored as unit 3.
        assertEquals(3, SPF.getCurrentUnit(app))

        val grant = start(GrantPermissionActivity::class.java, next(unit, GrantPermissionActivity::class.java))
        grant.click(R.id.btn_accept)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(grant).lastRequestedPermission.requestedPermissions)
        // The first-open flag stays true until the permission result arrives.
        assertTrue(SPF.isFirstOpenApp(app))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // the user allows it
        // The result callback is called by hand, using the code from the recorded request; the
        // shadow grant above makes the permission check agree with the result.
        grant.onRequestPermissionsResult(shadowOf(grant).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertFalse(SPF.isFirstOpenApp(app))
        assertTrue(grant.isFinishing)
        next(grant, SubscriptionsActivity::class.java) // the plans open over Home (not pro; newest first)
        // The second intent grant started is Home, and it is built to check that it starts.
        start(HomeActivity::class.java, next(grant, HomeActivity::class.java))
    }

    @Test
    fun returningUserLeavesOnboardingForHome() {
        SPF.setFirstOpenApp(app, false)
        val onboard = start(OnboardActivity::class.java)
        // Three Next taps: two move across the slides and the third leaves onboarding.
        repeat(3) { onboard.click(R.id.btn_next); run(300) }
        next(onboard, HomeActivity::class.java)
        assertTrue(onboard.isFinishing)
    }

    @Test
    fun laterStartGoesStraightToHome() {
        SPF.setFirstOpenApp(app, false)
        val home = splash()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // This action lets Home know it was opened by the splash on a later start.
        assertEquals("show_from_restart_app", home.action)
    }

    @Test
    fun languageChangedFromSettingsReturns1122AndHomeRestartsInIt() {
        SPF.setFirstOpenApp(app, false)
        val home = start(HomeActivity::class.java)
        // Choosing the settings item in the bottom navigation shows the settings tab that holds
        // the language row.
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)!!
            .selectedItemId = R.id.menu_settings
        run(1000)
        home.click(R.id.settings_language)
        val open = next(home, ChangeLanguageActivity::class.java)
        val lang = start(ChangeLanguageActivity::class.java, open)
        lang.click(R.id.tv_japan)
        lang.click(R.id.btn_done)
        // ChangeLanguageActivity finishes with result code 1122 when it was opened from Settings.
        assertEquals(1122, shadowOf(lang).resultCode)
        assertEquals("ja", SPF.getLanguage(app))

        // Delivering 1122 to Home's result handler makes Home finish itself and start a new Home.
        shadowOf(home).receiveResult(open, 1122, null)
        assertTrue(home.isFinishing)
        val again = start(HomeActivity::class.java, next(home, HomeActivity::class.java))
        assertEquals("ja", again.resources.configuration.locales[0].language)
        // A Japanese label on the new Home shows that its resources were reloaded in the chosen
        // locale.
        assertEquals("クイック測定", again.findViewById<android.widget.TextView>(R.id.tv_quick_measurement)!!.text.toString())
    }

    @Test
    fun unitNextIsDisabledUntilItsDelay() {
        // start() already ran 300 ms, so Next is still disabled at 1800 ms and enabled by 2100 ms;
        // the delay ends in that window.
        val unit = start(SelectUnitFirstActivity::class.java)
        val btn = unit.findViewById<View>(R.id.btn_next)!!
        assertFalse(btn.isEnabled)
        run(1500)
        assertFalse(btn.isEnabled)
        run(300)
        assertTrue(btn.isEnabled)
    }

    @Test
    fun remoteConfigReadsXmlDefaultsUnderFetchedValues() {
        // "15" is served in minutes; FLASH_SALE_TIME holds the same value in milliseconds, 15 × 60
        // 000 = 900 000.
        FirebaseRemoteConfig.SERVER_VALUES["android_flash_sale_duration"] = "15"
        SPF.setFirstOpenApp(app, false)
        splash()
        // Polls up to 100 times, each with a 20 ms real sleep and a 100 ms looper step, until the
        // fetched value reaches the static.
        for (i in 0 until 100) { if (Constants.Static.FLASH_SALE_TIME == 15L * 60_000) break; Thread.sleep(20); run(100) } // the fetch ends off the main thread
        val rc = RemoteConfigs.getInstance()
        assertEquals(15L, rc.getConfigValue("android_flash_sale_duration").asLong())
        assertEquals(15L * 60_000, Constants.Static.FLASH_SALE_TIME)
        assertEquals(30L * 60_000, Constants.Static.FLASH_SALE_NOTIFY_TIME) // from the XML
        assertEquals("all", rc.getConfigValue("android_try_tool_mode").asString())
        // turnOn reads boolean flags: the special sale flag is on and the native onboard flag is
        // off, with neither served in this test.
        assertTrue(rc.turnOn("android_turn_on_special_sale"))
        assertFalse(rc.turnOn("android_native_onboard"))
    }
}
