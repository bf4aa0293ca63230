/*
 * Drives the AR ruler end to end under Robolectric. Each test opens it from Home as a user would
 * and picks a tool, then sets the ARCore session's camera pose and presses the point button
 * between frames it calls itself. Drawn labels are collected by swapping the surface's picture
 * renderer for Labels through reflection, and anchors are read the same way. Floor points are
 * placed by aiming, so expected lengths, areas and angles follow from the tapped coordinates. The
 * rest covers undo and redo, missing AR support, a refused camera, the tip slider's lifecycle and
 * the capture path.
 */
package com.zalnovex.arruler.tapemeasure

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Pose
import com.zalnovex.arruler.tapemeasure.helper.SessionHelper
import com.zalnovex.arruler.tapemeasure.model.AnchorModel
import com.zalnovex.arruler.tapemeasure.render.PictureRender
import com.zalnovex.arruler.tapemeasure.render.RenderConfig
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ArRulerSurface
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PopupChooseRuler
import com.zalnovex.arruler.tapemeasure.ui.PopupGotIt
import com.zalnovex.arruler.tapemeasure.ui.PopupSelectTools
import com.zalnovex.arruler.tapemeasure.ui.PopupSetupShort
import com.zalnovex.arruler.tapemeasure.ui.PopupTryTool
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** The AR ruler on the ARCore stand-in (a floor at y = 0); the test draws the surface's frames as its GL thread would. */
@RunWith(RobolectricTestRunner::class)
class ArRulerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var act: ArRulerActivity
    private lateinit var ctl: org.robolectric.android.controller.ActivityController<ArRulerActivity>
    private lateinit var gl: ArRulerSurface
    /**
     * Filled by Labels as frames draw; shown clears it before drawing its single frame.
     */
    private val labels = mutableListOf<String>()

    /** Keeps the text of every label the surface draws. */
    inner class Labels : PictureRender() {
        // Every upData overload calls the real one and then records its text, so labels are caught
        // whichever overload the surface uses.
        override fun upData(c: Context, s: FloatArray, e: FloatArray, v: FloatArray, p: FloatArray, t: String, l: Boolean) =
            super.upData(c, s, e, v, p, t, l).also { labels += t }
        override fun upData(c: Context, s: FloatArray, e: FloatArray, b: FloatArray, v: FloatArray, p: FloatArray, t: String, l: Boolean) =
            super.upData(c, s, e, b, v, p, t, l).also { labels += t }
        override fun upData(c: Context, s: FloatArray, e: FloatArray, v: FloatArray, p: FloatArray, t: String, st: Int, r: Int, l: Boolean) =
            super.upData(c, s, e, v, p, t, st, r, l).also { labels += t }
        override fun upData(c: Context, s: FloatArray, e: FloatArray, b: FloatArray, v: FloatArray, p: FloatArray, t: String, st: Int, r: Int, z: Int, l: Boolean) =
            super.upData(c, s, e, b, v, p, t, st, r, z, l).also { labels += t }
    }

    @Before
    fun reset() {
        // RenderConfig keeps the mode and circle type in static fields that outlive an activity,
        // so each test starts from mode 0.
        RenderConfig.mCurrentModeMeasure = 0
        RenderConfig.mCurrentCircleType = 0
        // Granted before each test; cameraDeniedForGoodLeaves denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun available() = ArCoreApk.setAvailability(ArCoreApk.Availability.SUPPORTED_INSTALLED)

    /**
     * Runs main-looper tasks due within the given time, so posted and delayed work happens without
     * real waiting.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The last added fragment of that type, which is the popup just shown.
     */
    private inline fun <reified T> popup(a: FragmentActivity): T = a.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * The 700 ms idle lets delayed work from popups and screens finish before the next step.
     */
    private fun click(v: View) { v.performClick(); idle(700) }
    private fun click(id: Int) = click(act.requireViewById<View>(id))

    /** From Home: the quick-measure button [quick] or, when null, the + button and the AR ruler in its chooser. */
    private fun open(quick: Int? = null) {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        if (quick != null) click(home.requireViewById<View>(quick)) else {
            click(home.requireViewById<View>(R.id.fab))
            click(popup<PopupChooseRuler>(home).requireView().requireViewById<View>(R.id.img_1))
        }
        // Starts the ruler with the exact intent Home sent, so its extras choose the tool.
        ctl = Robolectric.buildActivity(ArRulerActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        act = ctl.get()
        idle()
        gl = act.requireViewById(R.id.gl_ruler_show)
        // No GL thread runs under Robolectric, so the renderer callbacks are called here with null
        // GL objects and sized to the screen.
        gl.onSurfaceCreated(null, null)
        val m = app.resources.displayMetrics
        gl.onSurfaceChanged(null, m.widthPixels, m.heightPixels)
        // Set after the surface callbacks, so every later frame draws through Labels.
        ArRulerSurface::class.java.getDeclaredField("mPictureRender").apply { isAccessible = true }.set(gl, Labels())
    }

    /** The tool [pos] from the tools popup; a locked one through its try popup. */
    private fun pick(pos: Int) {
        val rc = popup<PopupSelectTools>(act).requireView().requireViewById<RecyclerView>(R.id.rc_tools)
        click(rc.findViewHolderForAdapterPosition(pos)!!.itemView)
        // Positions above 2 are locked and open a try popup, whose Try button unlocks the tool.
        if (pos > 2) click(popup<PopupTryTool>(act).requireView().requireViewById<View>(R.id.btn_try))
        // A tool's position in the list equals its measure mode.
        assertEquals(pos, RenderConfig.mCurrentModeMeasure)
    }

    /**
     * One frame, then a short idle for whatever the frame posts to the main thread.
     */
    private fun frame() { gl.onDrawFrame(null); idle(10) }

    /** Points the device (1.4 m up, pitched 45 degrees down) so that the screen centre is on the floor point (x, 0, z). */
    private fun aim(x: Float, z: Float) = aim(Pose(floatArrayOf(x, 1.4f, z + 1.4f), floatArrayOf(-0.38268343f, 0f, 0f, 0.9238795f)))
    /**
     * Sets the pose of the shared session that the surface reads when it draws.
     */
    private fun aim(pose: Pose) = SessionHelper.getInstance().getSession(app).setCameraPose(pose)

    /**
     * aim puts the device at (x, 1.4, z + 1.4) looking 45° down, so the centre ray drops 1.4 m
     * over 1.4 m and meets the floor at (x, 0, z). The press comes between frames drawn at that
     * aim.
     */
    private fun tap(x: Float, z: Float) { aim(x, z); frame(); frame(); click(R.id.btnPoint); frame() }

    private fun shown(): List<String> { labels.clear(); frame(); return labels.toList() }

    /**
     * The surface's private anchor list, read through reflection.
     */
    private fun points(): List<AnchorModel> = gl.javaClass.getDeclaredField("mAnchors").apply { isAccessible = true }.get(gl) as List<AnchorModel>

    @Test
    fun lineLengthInCmThenInches() {
        open(R.id.quick_line_height)
        assertEquals(View.GONE, act.requireViewById<View>(R.id.btn_unlock).visibility) // a free tool: no lock
        tap(0f, -1.4f)
        tap(0.5f, -1.4f)
        // Floor points (0, -1.4) and (0.5, -1.4) are 0.5 m apart, shown as 50.0 cm.
        assertTrue(shown().toString(), "50.0 cm" in shown())
        assertEquals(1, SessionHelper.getInstance().getSession(app).allAnchors.size) // each frame's aim anchor replaces the last
        click(R.id.settings_measure)
        // Item 3 selects inches: 50 / 2.54 = 19.685, shown as 19.7 in.
        popup<PopupSetupShort>(act).requireView().requireViewById<Spinner>(R.id.spinner_unit_view).setSelection(3)
        idle()
        assertTrue(shown().toString(), "19.7 in" in shown())
    }

    @Test
    fun rectangleArea() {
        open()
        // Position 4 is locked, so pick goes through its try popup.
        pick(4)
        // The sides are 0.5 m and 0.3 m: perimeter 2 × (50 + 30) = 160 cm, area 50 × 30 = 1500
        // cm².
        tap(0f, -1.4f); tap(0.5f, -1.4f); tap(0.5f, -1.7f)
        val l = shown()
        assertTrue(l.toString(), "P = 160.0 cm" in l && "1500.0 cm²" in l)
    }

    @Test
    fun cubeVolume() {
        open()
        pick(7)
        // The base is 40 by 30 cm; with the 20 cm height set below, 40 × 30 × 20 = 24000 cm³.
        tap(0f, -1.4f); tap(0.4f, -1.4f); tap(0.4f, -1.7f)
        aim(0f, -1.7f + 0.2f) // the aim crosses the upright over the last corner 0.2 m above the floor
        frame(); click(R.id.btnPoint); frame()
        val l = shown()
        assertTrue(l.toString(), "24000.0 cm³" in l && "H = 20.0 cm" in l)
    }

    @Test
    fun angleDegrees() {
        open()
        pick(1)
        // The second tap is the vertex. From (0, -1.4) the arms run (0.4, 0) and (0.3, -0.3),
        // which are 45° apart.
        tap(0.4f, -1.4f); tap(0f, -1.4f); tap(0.3f, -1.7f)
        assertTrue(shown().toString(), "45.0°" in shown())
    }

    @Test
    fun undoRedoRestoresPoint() {
        open(R.id.quick_line_height)
        tap(0f, -1.4f); tap(0.5f, -1.4f)
        val last = points()[1].xyz.toList()
        click(R.id.undo_measure)
        assertEquals(1, points().size)
        assertEquals(View.VISIBLE, act.requireViewById<View>(R.id.redo_measure).visibility)
        click(R.id.redo_measure)
        assertEquals(last, points()[1].xyz.toList())
        assertEquals(View.GONE, act.requireViewById<View>(R.id.redo_measure).visibility)
    }

    /** The point lands where the turned, tilted device aims, and the distance tool reads the camera's range to it. */
    @Test
    fun pointIsWhereTheCentreOfTheScreenAims() {
        open()
        pick(2)
        val yaw = Math.toRadians(30.0); val pitch = Math.toRadians(-60.0)
        // The product of a 30° turn about the vertical and a 60° downward tilt about the device's
        // own x axis.
        val q = floatArrayOf((cos(yaw / 2) * sin(pitch / 2)).toFloat(), (sin(yaw / 2) * cos(pitch / 2)).toFloat(),
            (-sin(yaw / 2) * sin(pitch / 2)).toFloat(), (cos(yaw / 2) * cos(pitch / 2)).toFloat())
        aim(Pose(floatArrayOf(1f, 1.2f, 1f), q))
        frame(); click(R.id.btnPoint); frame()
        // Height 1.2 over tan 60° = √3 gives about 0.693 m. Turned by 30°, that reach splits into
        // sin 30° = 0.5 of it along -x and cos 30° of it along -z.
        val ground = 1.2 / sqrt(3.0) // the aim meets the floor this far from below the device
        val p = points().single().xyz
        assertEquals(1 - ground * 0.5, p[0].toDouble(), 1e-4)
        assertEquals(0.0, p[1].toDouble(), 1e-4)
        assertEquals(1 - ground * cos(Math.toRadians(30.0)), p[2].toDouble(), 1e-4)
        // The range is 1.2 / sin 60° ≈ 1.3856 m, shown as 138.6 cm.
        assertTrue(shown().toString(), "138.6 cm" in shown())
    }

    @Test
    fun unavailableArShowsGotItWhichLeaves() {
        // Set before building, since the activity checks availability during setup.
        ArCoreApk.setAvailability(ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE)
        act = Robolectric.buildActivity(ArRulerActivity::class.java).setup().get()
        idle()
        click(popup<PopupGotIt>(act).requireView().requireViewById<View>(R.id.btn_positive))
        assertTrue(act.isFinishing)
    }

    @Test
    fun cameraDeniedForGoodLeaves() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        act = Robolectric.buildActivity(ArRulerActivity::class.java).setup().get()
        val asked = shadowOf(act).lastRequestedPermission
        // Replays the system's answer to the activity's own request, with the same request code
        // and permissions.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(act.isFinishing)
    }

    @Test
    fun promptSliderStopsWithTheRuler() {
        open(R.id.quick_line_height)
        aim(Pose(floatArrayOf(0f, 1.4f, 0f), floatArrayOf(0.38268343f, 0f, 0f, 0.9238795f))) // up at the ceiling: no floor
        frame(); idle(4000)
        val slider = act.requireViewById<ViewPager2>(R.id.slider)
        assertEquals(1, slider.currentItem) // the tips turn every 3.5 s
        // Pause, stop and destroy, as when leaving the screen; if the slider still ran, 8 s more
        // would turn the tips twice.
        ctl.pause().stop().destroy()
        idle(8000)
        assertEquals(1, slider.currentItem)
    }

    /** Under Robolectric a copy of the GL surface is black (about 3 KB); the code's own 40 KB rule judges it. */
    @Test
    fun captureSavesIntoArchive() {
        open(R.id.quick_line_height)
        click(R.id.btnCapture)
        var next: Intent? = null
        for (i in 0 until 200) { // the copy is saved on a thread of its own
            next = shadowOf(act).nextStartedActivity
            if (next != null || ShadowToast.shownToastCount() > 0) break
            Thread.sleep(10); idle(10)
        }
        val file = File(app.filesDir, "ARRuler").listFiles()!!.single()
        // Applies the activity's own size rule, so the test passes for a real image or a black
        // copy.
        if (file.length() / 1024 > 40) {
            assertEquals(ShowCaptureActivity::class.java.name, next!!.component!!.className)
            assertEquals(file.absolutePath, next.getStringExtra("KEY_PATH_FILE"))
        } else {
            assertNull(next)
            assertEquals(app.getString(R.string.failed_to_capture), ShadowToast.getTextOfLatestToast())
        }
    }
}
