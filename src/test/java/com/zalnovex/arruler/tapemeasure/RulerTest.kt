/*
 * Tests the physical ruler screen in both forms reached from Home: the protractor behind img_4 and
 * the straight ruler behind img_3. openFromHome goes through Home's fab and the chooser popup,
 * then builds the screen from the intent Home started, made visible so that its views are measured
 * and laid out. readout draws the whole window into a bitmap before reading the angle label,
 * because Robolectric has no display to draw frames. The straight ruler is checked by recording
 * the y of each line and each label text a Canvas subclass is asked to draw, at the screen's true
 * pixels per millimetre.
 */
package com.zalnovex.arruler.tapemeasure

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.PopupChooseRuler
import com.zalnovex.arruler.tapemeasure.view.AngleRulerView
import com.zalnovex.arruler.tapemeasure.view.LengthRulerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RulerTest {
    /**
     * Each call advances the main looper by 500 ms of looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Home's fab, the chooser's [img] (type 3 or 4), and the screen Home starts. */
    private fun openFromHome(img: Int): PhysicalRulerActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.fab).performClick()
        idle()
        val chooser = home.supportFragmentManager.fragments.filterIsInstance<PopupChooseRuler>().single()
        chooser.requireView().requireViewById<View>(img).performClick()
        idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PhysicalRulerActivity::class.java.name, intent.component!!.className)
        // visible() attaches the window, so views get real widths and heights for the geometry
        // below.
        return Robolectric.buildActivity(PhysicalRulerActivity::class.java, intent).setup().visible().get()
    }

    /** Lets the screen draw a frame (Robolectric has no display that draws), then reads the angle. */
    private fun readout(a: PhysicalRulerActivity): String {
        idle()
        val root = a.window.decorView
        // The bitmap matches the decor view's size, so the whole window is drawn once.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        return a.requireViewById<TextView>(R.id.tv_angle).text.toString()
    }

    @Test
    fun protractorFollowsTouchInDegreesAndRadians() {
        val a = openFromHome(R.id.img_4)
        val angle = a.requireViewById<FrameLayout>(R.id.angle_ruler_view).getChildAt(0) as AngleRulerView
        assertEquals("Protractor", a.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.check_degree).visibility)
        assertEquals(View.GONE, a.requireViewById<View>(R.id.line_ruler_view).visibility)
        // The pie's centre is at the left edge, 10 mm above the middle; a touch up and right by d is 45°.
        val cy = angle.height / 2f - angle.dpmm.toFloat() * 10
        // The centre lies on the left edge at x = 0, so a touch at (d, cy − d) is d right and d
        // up; atan(d / d) = 45°.
        val d = angle.width / 3f
        val t = SystemClock.uptimeMillis()
        a.requireViewById<View>(R.id.angle_touch_view)
            .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, d, cy - d, 0))
        assertEquals("45.0°", readout(a))
        a.requireViewById<View>(R.id.btn_rad).performClick()
        // 45° is π/4 ≈ 0.785 rad, shown with two decimals as 0.79.
        assertEquals("0.79 rad", readout(a))
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun straightRulerInCmAtTrueScale() {
        val a = openFromHome(R.id.img_3)
        assertEquals(View.GONE, a.requireViewById<View>(R.id.angle_ruler_view).visibility)
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.check_cm).visibility)
        val ruler = a.requireViewById<FrameLayout>(R.id.line_ruler_view).getChildAt(0) as LengthRulerView
        val ticks = ArrayList<Float>()
        val labels = ArrayList<String>()
        // The Canvas has no bitmap; the overrides only record what would be drawn, the first y of
        // each line and each label.
        ruler.draw(object : Canvas() {
            override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, p: Paint) { ticks += y0 }
            override fun drawText(s: String, x: Float, y: Float, p: Paint) { labels += s }
        })
        // ydpi / 25.4 gives pixels per millimetre; at 160 dpi that is about 6.299 px.
        val pxPerMm = a.resources.displayMetrics.ydpi / 25.4f
        // Adjacent ticks are 1 mm apart and tick 10 is 10 mm from tick 0, both within 0.001 px.
        assertEquals(pxPerMm, ticks[1] - ticks[0], 1e-3f)
        assertEquals(10 * pxPerMm, ticks[10] - ticks[0], 1e-3f)
        // The first two labels are the 1 cm and 2 cm marks.
        assertEquals(listOf("1", "2"), labels.take(2))
    }
}
