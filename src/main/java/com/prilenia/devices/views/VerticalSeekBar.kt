package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/**
 * A SeekBar turned a quarter clockwise: the start of its range is at the top, and its left and
 * right padding become the top and bottom insets. Touches move the progress along the height;
 * listeners get onProgressChanged, while the end of a drag is seen through an OnTouchListener.
 */
class VerticalSeekBar(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(90f)
        canvas.translate(0f, -width.toFloat())
        super.onDraw(canvas)
    }

    /**
     * The thumb is placed again for the turned size, since the base class places it by the
     * view's width.
     */
    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val available = height - paddingLeft - paddingRight
                if (available > 0) {
                    val y = (event.y - paddingLeft).coerceIn(0f, available.toFloat())
                    progress = (max * y / available).roundToInt()
                }
            }
        }
        return true
    }
}
