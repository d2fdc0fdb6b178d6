package com.prilenia.ui8.base.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView override that allows the caller to specify the progress of a
 * given SeekBar and automatically have this View align itself under the
 * thumb of the SeekBar.
 *
 */
class SeekBarTextView
/**
 * Default constructor used when inflating from XML.
 *
 * @param context any layout spawning context
 * @param attrs XML declared attributes
 */
(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val labelLayoutParams: RelativeLayout.LayoutParams

    private var measuredWidth: Int = 0

    init {

        this.labelLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * This method will align this TextView under the thumb of the given SeekBar
     *
     * @param associatedSeekBar seekBar reference for label alignment
     */
    fun alignToProgress(associatedSeekBar: SeekBar?) {
        val labelText = text.toString()

        if (!TextUtils.isEmpty(labelText) && associatedSeekBar != null) {
            val mLabelWidth = paint.measureText(labelText)

            // The label's own first measured width stands in for the track width, so the label
            // should span the seek bar horizontally.
            val thumbBounds = measuredWidth - associatedSeekBar.paddingLeft - associatedSeekBar.paddingRight
            val ratio = associatedSeekBar.progress * 1.0 / associatedSeekBar.max

            // This is the largest left margin that keeps the label's right edge inside the right
            // padding.
            var maxMargin = (measuredWidth - mLabelWidth - associatedSeekBar.paddingRight).toInt()

            val minMargin = associatedSeekBar.paddingLeft
            // Centres the label on the thumb. With width 500, paddings 20/20, progress 50 of 100
            // and a 60px label: 460 * 0.5 - 30 + 20 = 220, inside the range 20 to 420, so the
            // margin is 220.
            val leftMarginOffset = (thumbBounds.toFloat() * ratio.toFloat() - mLabelWidth / 2.0).toInt() + associatedSeekBar.paddingLeft

            if (leftMarginOffset <= minMargin) {
                maxMargin = minMargin
            } else if (leftMarginOffset < maxMargin) {
                maxMargin = leftMarginOffset
            }

            labelLayoutParams.setMargins(maxMargin, 0, 0, 0)
            layoutParams = labelLayoutParams
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only the first non-zero width is kept, so later margin changes cannot feed back into the
        // width used for alignment.
        if (measuredWidth == 0) {
            measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        }
    }
}
