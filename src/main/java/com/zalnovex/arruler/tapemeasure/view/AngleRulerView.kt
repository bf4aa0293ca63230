/*
 * Draws a protractor whose centre sits on the view's left edge, with a draggable arm that measures
 * an angle from straight up, turning clockwise. The host passes touch points to drawPie. The next
 * onDraw then draws a degree scale (type 3) or a radian scale (type 4), then the shaded sector and
 * arm, and reports the arm to the AngleResult callback. The last angle is kept in
 * RenderConfig.mCurrentAngle, so a new view starts where the previous one stopped.
 */
package com.zalnovex.arruler.tapemeasure.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

import com.zalnovex.arruler.tapemeasure.render.MathUtil
import com.zalnovex.arruler.tapemeasure.render.RenderConfig
import com.zalnovex.arruler.tapemeasure.utils.DisplayUtils
import com.google.ar.sceneform.math.Vector3

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("ViewConstructor")
class AngleRulerView constructor(
    context: Context?,
    ydpmm: Double,
    typeAngle: Int,
    callback: AngleResult?
) : View(context) {
    var widthPx = 0.0
    private var heightPx = 0.0
    var angleDefault = 60f
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    private var startDefault = true
    var dpmm: Double = 0.0
    var textSize: Int = 0
    var lineWidth: Float = 0f
    private var mCallBack: AngleResult? = null
    var mTypeAngle = 0;
     /**
      * Stores the touch point and switches to touch mode for good, because nothing sets
      * startDefault back to true. The arm is recomputed from this point on the next draw.
      */
     fun drawPie(x: Float, y: Float) {
        touchX = x
        touchY = y
        startDefault = false
        invalidate()
    }

    init {
        this.dpmm = ydpmm
        textSize = DisplayUtils.spToPx(15f)
        lineWidth=(dpmm* 0.12).toFloat()
        mCallBack = callback
        mTypeAngle = typeAngle
        // Takes the last angle in degrees that drawAngle stored, so the arm keeps its position
        // when the view is rebuilt.
        angleDefault= RenderConfig.mCurrentAngle
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        heightPx = height.toDouble()
        widthPx = width.toDouble()

        // A new Paint is made on every draw, so stroke width and colour changes made by the draw
        // helpers never carry over to the next frame.
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = -535539
        paint.textSize =  DisplayUtils.spToPx(15f).toFloat()
        paint.strokeWidth=lineWidth

          // Any other type value draws only the sector and arm. drawAngle runs last, so the arm is
          // painted over the scale.
          if (mTypeAngle == 3) {
             drawAngleMeasureDeg(canvas, paint)
        }
      if (mTypeAngle == 4) {
            drawAngleMeasureRad(canvas, paint)
        }
        drawAngle(canvas, paint)


    }

    private fun drawAngle(canvas: Canvas, paint: Paint) {
        // The radius is width / 1.5, clamped so the top of the circle stays 15 mm of dpmm below
        // the view's top. For example, width 1080, height 1920 and dpmm 10 give 720 at first, with
        // a centre at 960 - 100 = 860. The limit is 860 - 150 = 710, so the radius becomes 710 and
        // the top is at y 150.
        var radiusPx = widthPx.toFloat() / 1.5f
        var heightANgle = (heightPx / 2).toFloat() - dpmm.toFloat() * 10
        val dif = 15f
        if (radiusPx > heightANgle - dpmm.toFloat() * dif) {
            radiusPx = heightANgle - dpmm.toFloat() * dif
            // The narrower line width only reaches the paint when onDraw sets strokeWidth on the
            // next frame.
            lineWidth=(dpmm* 0.10).toFloat()
        }
       if (startDefault) {

            paint.color = 1308087309
            // Android measures arc angles clockwise from 3 o'clock, so a start of 270 is straight
            // up. That matches the sin/cos arm below, where x = r·sin and y = centre − r·cos.
            canvas.drawArc(
                -radiusPx,
                heightANgle - radiusPx,
                radiusPx,
                heightANgle + radiusPx,
                270f,
                angleDefault,
                true,
                paint
            )
            paint.color = -535539
            paint.strokeWidth = (dpmm * 0.18).toFloat()
            // The arm is drawn 2.5 times the radius long, so it reaches past the scale.
            canvas.drawLine(
                0f,
                heightANgle,
                (radiusPx * sin(angleDefault * PI / 180) * 2.5).toFloat(),
                (heightANgle - radiusPx * cos(angleDefault * PI / 180) * 2.5).toFloat(),
                paint
            )
            // Called on every draw, with the angle in radians and a point on the arm 5 mm of dpmm
            // inside the radius, for example as an anchor for a label.
            mCallBack?.onResult(
                (angleDefault * PI / 180).toFloat(),
                (((radiusPx - dpmm * 5) * sin(angleDefault * PI / 180)).toFloat()),
                (heightANgle - (radiusPx - (dpmm * 5)) * cos(angleDefault * PI / 180)).toFloat(),
                widthPx.toFloat(),
                heightPx.toFloat()
            )

        } else {
            // Compares the vector from the centre (0, heightANgle) to the touch point with the
            // vector from the centre to the top edge. The result is treated as radians below.
            val angle = MathUtil.getAngleRadian(
                Vector3(touchX, (touchY - heightANgle), 0f),
                Vector3(0f, -heightANgle, 0f)
            )
            // Saved in degrees so that a later view's init can restore it as angleDefault.
            RenderConfig.mCurrentAngle=(180* angle / PI).toFloat()
            paint.color = 1308087309
            canvas.drawArc(
                -radiusPx,
                heightANgle - radiusPx,
                radiusPx,
                heightANgle + radiusPx,
                270f,
                (180* angle / PI).toFloat(),
                true,
                paint
            )
            paint.color = -535539
            paint.strokeWidth = (dpmm * 0.18).toFloat()
            canvas.drawLine(
                0f,
                heightANgle,
                (radiusPx * sin(angle) * 2.5).toFloat(),
                (heightANgle - radiusPx * cos(angle) * 2.5).toFloat(),
                paint
            )
            mCallBack?.onResult(
                angle.toFloat(),
                (((radiusPx - dpmm * 5) * sin(angle)).toFloat()),
                (heightANgle - (radiusPx - (dpmm * 5)) * cos(angle)).toFloat(),
                widthPx.toFloat(),
                heightPx.toFloat()
            )
        }
    }

    private fun drawAngleMeasureDeg(canvas: Canvas, paint: Paint) {
        var radius = widthPx.toFloat() / 1.5f
        var heightANgle = (heightPx / 2).toFloat() - dpmm.toFloat() * 10
        val dif = 15f
        if (radius > heightANgle - dpmm.toFloat() * dif) {
            radius = heightANgle - dpmm.toFloat() * dif
            lineWidth=(dpmm* 0.10).toFloat()
        }
         val path = Path()
        // These are the vertical diameter that the 0 and 180 ticks lie on, and the horizontal 90°
        // radius.
        canvas.drawLine(0f, heightANgle - radius, 0f, heightANgle + radius, paint)
         canvas.drawLine(0f, heightANgle, radius, heightANgle, paint)
        for (i in 0..180) {
            // one tick per degree, angle in radians
            val rad = (i * 0.017453292f).toDouble()
            // Ticks at every 10° are 8 dpmm long and labelled, ticks at other multiples of 5° are
            // 5 dpmm long, and all others are 3 dpmm long. Each tick runs outward from the circle
            // along the same sin/cos direction as the arm.
            if (i % 10 == 0) {

                    canvas.drawLine(radius * sin(rad).toFloat(),
                        (heightANgle - radius * cos(rad)).toFloat(),
                        ((dpmm * 8 + radius) * sin(rad)).toFloat(),
                        (heightANgle - (radius + dpmm * 8) * cos(rad)).toFloat(), paint)
                    // The ends are not labelled because they sit on the vertical line.
                    if (i != 0 && i != 180) {
                        // The label path is a short vertical segment just right of the tick's
                        // outer end. The text therefore reads downward and does not rotate with
                        // the angle.
                        path.reset()
                        path.moveTo(((dpmm * 8 + radius) * sin(rad) + textSize / 5f).toFloat(),
                            ((heightANgle - (radius + dpmm * 8) * cos(rad)) - textSize * 0.75).toFloat())
                        path.lineTo(
                            ((dpmm * 8 + radius) * sin(rad) + textSize / 5f).toFloat(),
                            ((heightANgle - (radius + dpmm * 8) * cos(rad)) + textSize * 0.6).toFloat()
                        )
                        canvas.drawTextOnPath("" + i, path, 0f, 0f, paint)

                    }

            } else if (i % 5 == 0) {

                    canvas.drawLine(radius * sin(rad).toFloat(),
                        (heightANgle - radius * cos(rad)).toFloat(),
                        ((dpmm * 5 + radius) * sin(rad)).toFloat(),
                        (heightANgle - (radius + dpmm * 5) * cos(rad)).toFloat(), paint)


            } else {

                canvas.drawLine(radius * sin(rad).toFloat(), (heightANgle-radius* cos(rad)).toFloat(),((dpmm*3 + radius)* sin(rad)).toFloat(), (heightANgle- (radius + dpmm*3)* cos(rad)).toFloat(), paint)

                  }
        }
    }
     private fun drawAngleMeasureRad(canvas: Canvas, paint: Paint) {
        var radius = widthPx.toFloat() / 1.5f
        var heightANgle = (heightPx / 2).toFloat() - dpmm.toFloat() * 10
        val dif = 15f
        if (radius > heightANgle - dpmm.toFloat() * dif) {
            radius =heightANgle - dpmm.toFloat() * dif

        }

        val path = Path()
        // pi / 48 radians between ticks
        val step = 0.06544985f
        val labels = arrayOf(
            "0",
            " π/12",
            " π/6 ",
            "π/4",
            " π/3",
            "5π/12",
            "π/2",
            "7π/12",
            " 2π/3",
            "3π/4",
            " 5π/6",
            "11π/12",
            "π"
        )
         canvas.drawLine(//t.cung
            0f,
            heightANgle - radius,
            0f,
            heightANgle + radius,
            paint
        )
         canvas.drawLine(0f, heightANgle, radius, heightANgle, paint)
        // 49 ticks cover 0 to π. Every 12th tick (a multiple of π/4) is 8 dpmm long, every 4th (a
        // multiple of π/12) is 5 dpmm long, and the rest are 3 dpmm long.
        for (i in 0..48) {
            val angle = step * i
            val rad = angle.toDouble()
            if (i % 12 == 0) {
                canvas.drawLine(radius * sin(rad).toFloat(),
                    (heightANgle - radius * cos(rad)).toFloat(),
                    ((dpmm * 8 + radius) * sin(rad)).toFloat(),
                    (heightANgle - (radius + dpmm * 8) * cos(rad)).toFloat(),
                    paint
                )
                // labels[i / 4] maps tick i to its multiple of π/12. For example, i = 12 gives
                // index 3 ("π/4") and i = 36 gives index 9 ("3π/4").
                if (i != 0 && i != 48) {
                    path.reset()
                    path.moveTo(
                        ((dpmm * 8 + radius) * sin(rad) + textSize / 5f).toFloat(),
                        ((heightANgle - (radius + dpmm * 8) * cos(rad)) - textSize * 0.85).toFloat()
                    )
                    path.lineTo(
                        ((dpmm * 8 + radius) * sin(rad) + textSize / 5f).toFloat(),
                        ((heightANgle - (radius + dpmm * 8) * cos(rad)) + textSize * 0.85).toFloat()
                    )
                    path.moveTo(
                        ((dpmm * 12 + radius) * sin(rad) + textSize / 5f).toFloat(),
                        ((heightANgle - (radius + dpmm * 12) * cos(rad)) - textSize * 0.85).toFloat()
                    )
                    // The rotation turns the downward text path through 90° − angle
                    // counterclockwise about the tick end. At 45° that makes the text run down and
                    // right, along the arc, and at 90° there is no turn. save/restore keeps the
                    // rotation off the later ticks.
                    canvas.save()
                    canvas.rotate(
                        -(90 - ((180 * angle) / PI).toFloat()), // góc quay
                        ((dpmm * 8 + radius) * sin(rad) + textSize / 5f).toFloat(),
                        (heightANgle - (radius + dpmm * 8) * cos(rad)).toFloat()
                    )
                    canvas.drawTextOnPath(labels[i / 4], path, 0f, 0f, paint)
                    canvas.restore()
                }
            } else if (i % 4 == 0) {
                canvas.drawLine(radius * sin(rad).toFloat(),
                    (heightANgle - radius * cos(rad)).toFloat(),
                    ((dpmm * 5 + radius) * sin(rad)).toFloat(),
                    (heightANgle - (radius + dpmm * 5) * cos(rad)).toFloat(),
                    paint
                )
                // Labels for the minor π/12 ticks use a longer path (±1.4 textSize) and a larger
                // sideways offset, with the same rotation as the major labels.
                path.reset()
                path.moveTo(
                    ((dpmm * 5 + radius) * sin(rad) + textSize / 4f).toFloat(),
                    ((heightANgle - (radius + dpmm * 5) * cos(rad)) - textSize * 1.4).toFloat()
                )
                path.lineTo(
                    ((dpmm * 5 + radius) * sin(rad) + textSize / 4f).toFloat(),
                    ((heightANgle - (radius + dpmm * 5) * cos(rad)) + textSize * 1.4).toFloat()
                )
                path.moveTo(
                    ((dpmm * 9 + radius) * sin(rad) + textSize / 4f).toFloat(),
                    ((heightANgle - (radius + dpmm * 9) * cos(rad)) - textSize * 1.4).toFloat()
                )
                canvas.save()
                canvas.rotate(
                    -(90 - ((180 * angle) / PI).toFloat()), // góc quay
                    ((dpmm * 5 + radius) * sin(rad) + textSize / 4f).toFloat(),
                    (heightANgle - (radius + dpmm * 5) * cos(rad)).toFloat()
                )
                canvas.drawTextOnPath(labels[i / 4], path, 0f, 0f, paint)
                canvas.restore()
            } else {
                canvas.drawLine(radius * sin(rad).toFloat(),
                    (heightANgle - radius * cos(rad)).toFloat(),
                    ((dpmm * 3 + radius) * sin(rad)).toFloat(),
                    (heightANgle - (radius + dpmm * 3) * cos(rad)).toFloat(),
                    paint
                )

            }
        }
    }

    /**
     * Gets the arm angle in radians, the arm's anchor point in view pixels, and the view size,
     * once per draw.
     */
    interface AngleResult {
        fun onResult(angleRad: Float, armX: Float, armY: Float, viewWidth: Float, viewHeight: Float)
    }
}
