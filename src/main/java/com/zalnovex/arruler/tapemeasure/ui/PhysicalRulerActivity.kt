/*
 * Shows a straight ruler or a protractor on screen, chosen by one unit index from 0 to 4 that
 * drives the buttons, the check marks, the title and which ruler view is visible. Touches on the
 * protractor's overlay go to the angle view's drawPie, and that view reports the angle back
 * through onResult to fill the label. Each ruler view is built the first time its tool is shown
 * and reused afterwards. A banner is requested only for users without the pro version who have
 * accepted consent, when the remote flag is on.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat.requireViewById
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.render.RenderConfig
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.zalnovex.arruler.tapemeasure.view.AngleRulerView
import com.zalnovex.arruler.tapemeasure.view.LengthRulerView
import com.melvatra.ads.lib.AdsUtil

/**
 * Physical ruler and protractor. RenderConfig.mCurrentUnitManualRuler: 0 cm, 1 mm, 2 in (straight ruler),
 * 3 degrees, 4 radians (protractor). Home opens it with 0 (straight ruler) or 3 (protractor).
 */
class PhysicalRulerActivity : BaseActivity(), AngleRulerView.AngleResult {
    private lateinit var buttons: List<View>
    private lateinit var checks: List<View>
    private lateinit var tvAngle: TextView
    private lateinit var lineRuler: FrameLayout
    private lateinit var angleRuler: FrameLayout
    private lateinit var angleTouch: View
    private var lengthView: LengthRulerView? = null
    private var angleView: AngleRulerView? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_physical_ruler)
        MyUtils.hideStatusBar(this)
        tvAngle = requireViewById(this, R.id.tv_angle)
        lineRuler = requireViewById(this, R.id.line_ruler_view)
        angleRuler = requireViewById(this, R.id.angle_ruler_view)
        angleTouch = requireViewById(this, R.id.angle_touch_view)
        // Both lists follow unit order (cm, mm, in, degree, rad), so a list index is a unit
        // number; reordering either one breaks the mapping.
        buttons = listOf(R.id.btn_cm, R.id.btn_mm, R.id.btn_in, R.id.btn_degree, R.id.btn_rad).map { requireViewById<View>(this, it) }
        checks = listOf(R.id.check_cm, R.id.check_mm, R.id.check_in, R.id.check_degree, R.id.check_rad).map { requireViewById<View>(this, it) }
        buttons.forEachIndexed { unit, button -> button.setOnClickListener { showUnit(unit) } }
        requireViewById<View>(this, R.id.btn_back_header).setOnClickListener { finish() }
        // Returning true claims the whole gesture, so move events keep coming and the pie follows
        // the finger.
        angleTouch.setOnTouchListener { _, event ->
            angleView?.drawPie(event.x, event.y)
            true
        }
        // Starts with the unit the caller stored before opening the screen.
        showUnit(RenderConfig.mCurrentUnitManualRuler)
        showBanner()
    }

    private fun showUnit(unit: Int) {
        RenderConfig.mCurrentUnitManualRuler = unit
        val angle = unit >= 3
        // Only the current tool's buttons show: unit 1 (mm) shows cm, mm and in and hides degree
        // and rad.
        buttons.forEachIndexed { i, button -> button.visibility = if ((i >= 3) == angle) View.VISIBLE else View.GONE }
        // INVISIBLE keeps each check's space, so the rows do not shift.
        checks.forEachIndexed { i, check -> check.visibility = if (i == unit) View.VISIBLE else View.INVISIBLE }
        requireViewById<TextView>(this, R.id.title).setText(if (angle) R.string.protractor else R.string.straight_ruler)
        lineRuler.visibility = if (angle) View.GONE else View.VISIBLE
        for (view in listOf(angleRuler, angleTouch, tvAngle)) view.visibility = if (angle) View.VISIBLE else View.GONE
        if (angle) {
            // ydpi / 25.4 turns dots per inch into pixels per millimetre: 400 dpi gives about
            // 15.75.
            val view = angleView ?: AngleRulerView(this, resources.displayMetrics.ydpi / 25.4, unit, this).also {
                angleView = it
                angleRuler.addView(it)
            }
            // Set on every call, so a reused view switches between degrees and radians.
            view.mTypeAngle = unit
            view.invalidate()
        } else {
            val view = lengthView ?: LengthRulerView(this, unit).also {
                lengthView = it
                lineRuler.addView(it)
            }
            // A reused length view takes the new unit here and redraws.
            view.unit = unit
            view.invalidate()
        }
    }

    // Called from AngleRulerView.onDraw: only touch the label when its text changes.
    override fun onResult(angleRad: Float, armX: Float, armY: Float, viewWidth: Float, viewHeight: Float) {
        // Unit 4 gives radians to two places, any other unit degrees to one: 1.0472 rad shows as
        // "1.05 rad" or "60.0°".
        val text = if (RenderConfig.mCurrentUnitManualRuler == 4) "%.2f rad".format(angleRad)
        else "%.1f°".format(Math.toDegrees(angleRad.toDouble()))
        if (tvAngle.text.toString() != text) tvAngle.text = text
    }

    private fun showBanner() {
        val banner = requireViewById<FrameLayout>(this, R.id.banner_view)
        // The banner needs all three: not pro, consent accepted and the protractor banner flag on.
        if (!SPF.isProApp(this) && Constants.Static.isAcceptConsent && RemoteConfigs.getInstance()
                .turnOn(Constants.AdsKey.KEY_AD_BANNER_PROTRACTOR)
        ) {
            banner.visibility = View.VISIBLE
            // Type 1 asks for an adaptive banner, and no callback is given.
            AdsUtil.createBanner(this, "YOUR_BANNER_AD_UNIT_ID", 1, banner, null)
        } else {
            banner.visibility = View.GONE
        }
    }
}
