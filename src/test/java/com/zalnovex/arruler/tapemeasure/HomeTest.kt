/*
 * Robolectric tests of Home: the list of saved captures with its search, opening and deleting, the
 * gating of premium tools, the ruler chooser behind the fab, and the settings tab. Captures are
 * jpg files of chosen size and modification time written into filesDir/ARRuler before Home starts
 * and reads them. rows() binds each position through the list's own adapter, so titles and row
 * views can be checked without a real layout pass. The search filter publishes its results from a
 * worker thread, so titles() polls until the row count matches. Each test starts from the XML
 * remote defaults, with no served values.
 */
package com.zalnovex.arruler.tapemeasure

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovex.arruler.tapemeasure.adapter.SearchProjectAdapter
import com.zalnovex.arruler.tapemeasure.render.RenderConfig
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.ui.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Folder that Home scans for saved captures; each test writes into it before Home is built.
     */
    private val dir = File(app.filesDir, "ARRuler")

    @Before
    fun defaults() { // what the splash does before Home: remote defaults in place, no server values
        FirebaseRemoteConfig.SERVER_VALUES.clear()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Advances the main looper by the given looper time, 1000 ms unless told otherwise.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
    /**
     * Writes kb × 1024 zero bytes, so 41 gives 41 984 bytes, then sets the modification time that
     * decides the list order.
     */
    private fun capture(name: String, kb: Int, time: Long) =
        File(dir, "$name.jpg").apply { dir.mkdirs(); writeBytes(ByteArray(kb * 1024)); setLastModified(time) }
    private fun <T : DialogFragment> HomeActivity.popup(c: Class<T>) =
        supportFragmentManager.fragments.filterIsInstance(c).single()
    /**
     * Takes the next intent Home started off the queue, or null if there is none.
     */
    private fun next(a: HomeActivity) = shadowOf(a).nextStartedActivity

    /** Rows the archive shows, in order, as (title, row view), bound by its own adapter. */
    private fun rows(a: HomeActivity): List<Pair<String, View>> {
        // Reads the list's current adapter state; nothing is laid out on screen.
        val rc = a.requireViewById<RecyclerView>(R.id.rc_project_list)
        val ad = rc.adapter as SearchProjectAdapter
        return (0 until ad.itemCount).map { i ->
            val vh = ad.createViewHolder(rc, 0).also { ad.bindViewHolder(it, i) }
            vh.binding.tvTitle.text.toString() to vh.binding.root
        }
    }

    private fun titles(a: HomeActivity, n: Int): List<String> { // Filter publishes from a worker thread
        // Up to 50 tries, each with a 20 ms sleep and a 20 ms looper step; if the count never
        // matches, the titles present are returned and the caller's assert fails on them.
        for (i in 0 until 50) { if (rows(a).size == n) break; Thread.sleep(20); idle(20) }
        return rows(a).map { it.first }
    }

    @Test
    fun archiveListsNewestFirstSearchesOpensAndDeletes() {
        // Modification times put kitchen oldest, window next and broken newest, but broken is only
        // 10 KB.
        val old = capture("kitchen", 41, 1_000_000_000_000)
        capture("window", 50, 1_700_000_000_000)
        val small = capture("broken", 10, 1_800_000_000_000)
        val a = home()
        // Newest first: window (1.7e12) comes before kitchen (1.0e12), and broken is gone.
        assertEquals(listOf("window", "kitchen"), rows(a).map { it.first })
        assertEquals(View.GONE, a.requireViewById<View>(R.id.tv_no_project).visibility)
        assertFalse(small.exists()) // under 40 KB is dropped

        // Setting the search text starts the filter, and "kitch" matches only kitchen.
        a.requireViewById<TextView>(R.id.edt_search).text = "kitch"
        assertEquals(listOf("kitchen"), titles(a, 1))

        // The one row left is kitchen's, and its view is used for both the open and the delete
        // below.
        val row = rows(a).single().second
        row.requireViewById<View>(R.id.root_item_view).performClick()
        val open = next(a)
        assertEquals(ShowCaptureActivity::class.java.name, open.component!!.className)
        // The row passes the full file path to the capture screen under KEY_PATH_FILE.
        assertEquals(old.absolutePath, open.getStringExtra("KEY_PATH_FILE"))

        // The row's delete button only opens a confirmation popup; the file is removed by that
        // popup's own delete button.
        row.requireViewById<View>(R.id.btn_delete).performClick(); idle()
        a.popup(PopupConfirmDelete::class.java).requireView().requireViewById<View>(R.id.btn_delete).performClick(); idle()
        assertFalse(old.exists())
        assertEquals(listOf<String>(), titles(a, 0)) // reloaded, still filtered by "kitch"
        a.requireViewById<View>(R.id.btn_delete_text).performClick() // clears the search
        assertEquals(listOf("window"), titles(a, 1))
    }

    @Test
    fun premiumToolWithTriesLeftAsksFirstAndLockedOneGoesStraightToRuler() {
        SPF.setTryRectangle(app, 2) // below android_try_tool_max (3): the Try popup comes first
        val a = home()
        a.requireViewById<View>(R.id.quick_rectangle).performClick(); idle()
        val pop = a.popup(PopupTryTool::class.java)
        // The "3 tries" in the text comes from the remote default read when the popup is built.
        assertEquals("Enjoy premium features with 3 tries only", pop.requireView().requireViewById<TextView>(R.id.tv_des).text)
        pop.requireView().requireViewById<View>(R.id.btn_try).performClick(); idle()
        assertEquals(ArRulerActivity::class.java.name, next(a).component!!.className)
        // Pressing Try also sets the measure mode that the ruler opens in.
        assertEquals(4, RenderConfig.mCurrentModeMeasure)

        SPF.setTryRectangle(app, 4) // past the limit: locked, the ruler opens without the popup and shows the lock
        val b = home()
        b.requireViewById<View>(R.id.quick_rectangle).performClick(); idle()
        assertTrue(b.supportFragmentManager.fragments.none { it is PopupTryTool })
        // Without the popup, the ruler is opened with the quickMeasure action.
        assertEquals("quickMeasure", next(b).action)
    }

    @Test
    fun plusChoosesArPhysicalAndAngleRuler() {
        val a = home()
        // Each triple is the chooser image, the screen it should start and the manual-ruler unit
        // it should set; -1 skips the unit check.
        val expected = listOf(
            Triple(R.id.img_1, ArRulerActivity::class.java, -1),
            Triple(R.id.img_3, PhysicalRulerActivity::class.java, 0),
            Triple(R.id.img_4, PhysicalRulerActivity::class.java, 3)
        )
        for ((img, screen, unit) in expected) {
            // The chooser closes after each choice, so the fab is tapped again on every round.
            a.requireViewById<View>(R.id.fab).performClick(); idle()
            a.popup(PopupChooseRuler::class.java).requireView().requireViewById<View>(img).performClick(); idle()
            assertEquals(screen.name, next(a).component!!.className)
            if (unit >= 0) assertEquals(unit, RenderConfig.mCurrentUnitManualRuler)
        }
    }

    @Test
    fun emptyArchiveThenSettingsRows() {
        val a = home()
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.tv_no_project).visibility)
        assertEquals("No project", a.requireViewById<TextView>(R.id.tv_no_project).text)
        // With no captures, the empty label is shown in place of the list.
        assertEquals(View.GONE, a.requireViewById<View>(R.id.rc_project_list).visibility)
        assertEquals(View.GONE, a.requireViewById<View>(R.id.flash_sale_top).visibility) // no sale runs

        a.requireViewById<View>(R.id.menu_settings).performClick(); idle()
        assertTrue(a.supportFragmentManager.fragments.any { it is SettingsFragment })
        a.requireViewById<View>(R.id.settings_language).performClick()
        val lang = next(a)
        assertEquals(ChangeLanguageActivity::class.java.name, lang.component!!.className)
        assertEquals("settings", lang.action)
        a.requireViewById<View>(R.id.settings_privacy).performClick()
        assertEquals("https://zalnovex.com/privacy", next(a).dataString)
        shadowOf(app).checkActivities(true) // no app opens the more-apps page; the system's chooser still answers
        // While checkActivities is on, any intent that resolves to nothing throws when started, so
        // the chooser intent is given a resolver here.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        a.requireViewById<View>(R.id.settings_more_app).performClick()
        assertEquals(Intent.ACTION_CHOOSER, next(a).action)
        // Turned off again so that the intents started later need no resolver.
        shadowOf(app).checkActivities(false)
        a.requireViewById<View>(R.id.bg_premium).performClick(); idle() // not pro, best offer on: the offer popup
        assertTrue(a.supportFragmentManager.fragments.any { it is PopupBestOffer })

        a.requireViewById<View>(R.id.settings_manual).performClick()
        val manual = next(a)
        assertEquals(ManualActivity::class.java.name, manual.component!!.className)
        // The manual screen is built from the exact intent Home started.
        val m = Robolectric.buildActivity(ManualActivity::class.java, manual).setup().get()
        val video = shadowOf(m.requireViewById<android.widget.VideoView>(R.id.video_view))
        // The video is played from the raw video_manual resource, whose id ends the URI.
        assertTrue(video.videoURIString.endsWith("/${R.raw.video_manual}"))
        // Playback has been started, not just prepared.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, video.currentVideoState)
    }
}
