/*
 * Shows a blinds illustration around a VerticalSeekBar inflated from blinds_slider_view, and lets
 * callers read its progress or change it directly or in steps of five. The view listens to the
 * seekbar's changes itself and adds a touch listener that reports each finger lift through
 * OnStopTrackingListener. When attached, it insets the images to follow the seekbar's padding.
 */
package com.prilenia.devices.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.lordemex.android.R

@SuppressLint("ClickableViewAccessibility")
class BlindsSliderView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet), SeekBar.OnSeekBarChangeListener {
    val verticalSeekBar: VerticalSeekBar

    private var animator: ValueAnimator? = null

    private val blindsTopPart: ImageView
    private val topPartShadow: ImageView
    private val windowFrame: ImageView

    /**
     * Called from the seekbar's touch listener on every ACTION_UP, not from onStopTrackingTouch,
     * which is left empty.
     */
    fun interface OnStopTrackingListener {
        fun onStopTracking()
    }

    var listenerStopTracking: OnStopTrackingListener? = null

    init {
        val view: View = inflate(getContext(), R.layout.blinds_slider_view, this)
        verticalSeekBar = view.findViewById(R.id.verticalSeekBar)
        blindsTopPart = view.findViewById(R.id.blinds_top_part)
        topPartShadow = view.findViewById(R.id.top_part_shadow)
        windowFrame = view.findViewById(R.id.windowFrame)

        verticalSeekBar.setOnSeekBarChangeListener(this)
        // Returning false leaves the event unconsumed, so the seekbar still handles the touch and
        // updates its progress.
        verticalSeekBar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                listenerStopTracking?.onStopTracking()
            }

            false
        }
    }

    val blindsProgress: Int
        get() = verticalSeekBar.progress

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val windowFramePadding = resources.getDimension(R.dimen.blinds_window_frame_stroke_width).toInt()

        // The seekbar's left padding less the frame stroke width becomes the top inset, and its
        // right padding the bottom inset; for example 40 px of padding with a 4 px stroke gives 36
        // px.
        blindsTopPart.setPadding(0, verticalSeekBar.paddingLeft - windowFramePadding, 0, 0)

        topPartShadow.setPadding(
            0,
            verticalSeekBar.paddingLeft - windowFramePadding,
            0,
            verticalSeekBar.paddingRight - windowFramePadding
        )

        windowFrame.setPadding(0, verticalSeekBar.paddingLeft - windowFramePadding, 0, verticalSeekBar.paddingRight - windowFramePadding)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Once progress moves, parent views can no longer take over the gesture, so a scrolling
        // container does not steal the drag.
        requestDisallowInterceptTouchEvent(true)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    fun stepUp() {
        // SeekBar clamps the value to its range, so stepping past either end stops at the bound.
        verticalSeekBar.setProgress(verticalSeekBar.progress + 5)
    }

    fun stepDown() {
        verticalSeekBar.setProgress(verticalSeekBar.progress - 5)
    }

    fun setProgress(progress: Int) {
        verticalSeekBar.setProgress(progress)
    }

    fun cancelAnimation() {
        animator?.isRunning
        animator?.cancel()
    }
}
