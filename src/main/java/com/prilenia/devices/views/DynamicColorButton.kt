/*
 * Draws a filled circle in the color held by color, with a thin dark gray outline, sized to the
 * area inside the padding. Setting color updates the fill paint and triggers a redraw.
 */
package com.prilenia.devices.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.prilenia.ui.extensions.ColorExtensionsKt
import com.lordemex.android.R
import kotlin.math.min

class DynamicColorButton(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var color = 0
        set(value) {
            field = value
            fillPaint.color = value
            invalidate()
        }
    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()

    init {
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.color = color
        // With the FILL style this width does not affect drawing; onDraw only subtracts it to
        // shrink the radius.
        fillPaint.strokeWidth = 20f
        fillPaint.style = Paint.Style.FILL
        strokePaint.strokeWidth = 2f
        strokePaint.style = Paint.Style.STROKE
        // The outline color is read from resources once, at construction.
        strokePaint.color = ColorExtensionsKt.getColorCompat(resources, R.color.dark_gray_color)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val paddingWidth = width - paddingLeft - paddingRight
        val paddingHeight = height - paddingTop - paddingBottom
        val cx = paddingWidth * .5f
        val cy = paddingHeight * .5f
        // For a 100x80 view with no padding the center is (50, 40) and the radius is (80 - 20) / 2
        // = 30.
        val radius = (min(paddingWidth, paddingHeight) - fillPaint.strokeWidth) / 2
        canvas?.drawCircle(cx, cy, radius, fillPaint)
        canvas?.drawCircle(cx, cy, radius, strokePaint)
    }
}
