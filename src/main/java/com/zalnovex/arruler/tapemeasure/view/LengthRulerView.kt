package com.zalnovex.arruler.tapemeasure.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.zalnovex.arruler.tapemeasure.utils.DisplayUtils

/**
 * Straight ruler at true scale along the left screen edge, zero at the top.
 * unit: 0 cm, 1 mm (ticks every mm, label every 10 mm), 2 in (ticks every 1/8 inch, label every inch).
 */
@SuppressLint("ViewConstructor")
class LengthRulerView(context: Context, var unit: Int) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = -535539
        textSize = DisplayUtils.spToPx(15f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dpi = resources.displayMetrics.ydpi
        val pxPerMm = dpi / 25.4f
        val inch = unit == 2
        val perLabel = if (inch) 8 else 10
        val step = if (inch) dpi / 8 else pxPerMm
        paint.strokeWidth = pxPerMm * 0.15f
        var i = 0
        while (i * step <= height) {
            val y = i * step
            val mm = when {
                i % perLabel == 0 -> 10f
                i % (perLabel / 2) == 0 -> 7f
                inch && i % 2 == 0 -> 5f
                inch -> 3f
                else -> 4f
            }
            canvas.drawLine(0f, y, mm * pxPerMm, y, paint)
            if (i > 0 && i % perLabel == 0) {
                val label = if (unit == 1) "$i" else "${i / perLabel}"
                canvas.drawText(label, 12 * pxPerMm, y + paint.textSize / 3, paint)
            }
            i++
        }
    }
}
