/*
 * Drives a horizontal timeline that scrolls in step with video playback and snaps to item edges
 * when the user lets go. Touches stop playback on press, and on release they snap the list and
 * call the jump-to-start listener. Scroll callbacks turn the layout manager's centre-based offset
 * into a live flag and a current item index. startScrolling needs setItemScrollingSpeed to have
 * been called first, because the smooth scroller reads the speed and duration it stores.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.lordemex.android.R
import java.util.Objects
import kotlin.math.absoluteValue
import kotlinx.coroutines.delay

@SuppressLint("ClickableViewAccessibility")
class TimelineRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var timelineItemChangedListener: ((Int) -> Unit)? = null

    private var isLiveStreamListener: ((Boolean) -> Unit)? = null

    private var jumpToStartListener: (() -> Unit)? = null

    private var stopPlayingListener: (() -> Unit)? = null

    private var itemScrollingSpeed: Float? = null

    private var videoDuration: Long = 0

    private val itemWidth = resources.getDimensionPixelSize(R.dimen.timeline_item_width)

    private val itemMargin = resources.getDimensionPixelSize(R.dimen.timeline_item_margin)

    private val itemWidthWithMargin = itemWidth + itemMargin

    private var isDragging: Boolean = false

    init {
        // The touch listener returns the detector's result, and a fling reports true, so the
        // listener consumes that event and the view's own touch handling does not run for it.
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return true
            }
        })

        setOnTouchListener { _, event ->
            val currentOffset = computeHorizontalScrollOffset()
            if (event.action == MotionEvent.ACTION_UP) {
                // Snap example with itemWidth 100 and margin 10: an offset of 250 gives itemIndex
                // 249 / 110 = 2 and itemOffset 3 * 100 + 2 * 10 = 320, so the list scrolls by -70.
                // An offset of 0 gives itemIndex 0, because integer division truncates -1 / 110
                // toward zero.
                val offset = if (currentOffset >= 0) {
                    // Get current item - exclude margin
                    val itemIndex = (currentOffset - 1) / itemWidthWithMargin

                    val itemOffset = (itemIndex + 1) * itemWidth + (itemIndex * itemMargin)

                    currentOffset - itemOffset
                } else {
                    currentOffset + itemMargin
                }

                scrollBy(offset, 0)
                jumpToStartListener?.invoke()

                isDragging = false
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                isDragging = true
                stopPlayingListener?.invoke()
            }

            gestureDetector.onTouchEvent(event)
        }
    }

    private val linearSmoothScroller = object : LinearSmoothScroller(context) {
        // requireNonNull throws if setItemScrollingSpeed was never called, so the smooth scroller
        // cannot start without a speed.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return Objects.requireNonNull<Float>(
                itemScrollingSpeed,
                "itemScrollingSpeed must be set to a positive value!")
        }

        override fun onTargetFound(targetView: View, state: State, action: Action) {
            Objects.requireNonNull(
                itemScrollingSpeed,
                "itemScrollingSpeed must be set to a positive value!")

            val dy = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            // Duration in ms is the pixel distance times the per-pixel speed. For example, 300 px
            // at 25 ms per pixel gives 7500 ms.
            val time = (dy * itemScrollingSpeed!!).absoluteValue.toInt()

            action.update(-dy, 0, time, mLinearInterpolator)
        }
    }

    /**
     * Calculates current item
     *
     * @return current item (position)
     */
    private fun getCurrentItem(): Int {
        // Integer division, so an offset of 250 with 110-px slots gives item 2. Negative offsets
        // round toward zero.
        return computeHorizontalScrollOffset() / itemWidthWithMargin
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        // A negative offset means the list start is still past the screen centre, and that
        // position is reported as live.
        isLiveStreamListener?.invoke(computeHorizontalScrollOffset() < 0)

        if (computeHorizontalScrollOffset() > 0) {
            val currentItem = getCurrentItem()

            timelineItemChangedListener?.invoke(currentItem)
        } else if (!isDragging) {
            // When the offset is zero or negative and no drag is active, the list nudges by one
            // margin, which fires onScrolled again.
            scrollBy(itemMargin, 0)
        }
    }

    suspend fun jumpToNextItem() {
        smoothScrollBy(itemMargin, 0)
        // Suspends the calling coroutine for 200 ms after the scroll starts, so repeated calls are
        // spaced apart.
        delay(200)
    }

    fun scrollToStart() {
        if (childCount == 1) {
            // With one child, scrolling by the current offset brings it back toward offset 0.
            smoothScrollBy(computeHorizontalScrollOffset(), 0)
        } else {
            smoothScrollToPosition(0)
        }
    }

    fun setIsLiveStreamListener(listener: (Boolean) -> Unit) {
        isLiveStreamListener = listener
    }

    fun setItemScrollingSpeed(videoDuration: Long) {
        this.videoDuration = videoDuration
        // Example: a 10000 ms duration at 480 dpi gives 10000 * 1.246 / 480, about 25.96 ms per
        // pixel.
        itemScrollingSpeed = videoDuration * 1.246f / resources.displayMetrics.densityDpi
    }

    fun setJumpToStartListener(listener: () -> Unit) {
        jumpToStartListener = listener
    }

    fun setStopPlayingListener(listener: () -> Unit) {
        stopPlayingListener = listener
    }

    fun setTimelineItemChangedListener(listener: (Int) -> Unit) {
        timelineItemChangedListener = listener
    }

    fun startScrolling() {
        if (childCount == 1) {
            // With one child, the list scrolls linearly by the whole offset over videoDuration ms,
            // and it does not use linearSmoothScroller.
            smoothScrollBy(
                computeHorizontalScrollOffset(),
                0,
                LinearInterpolator(),
                videoDuration.toInt()
            )
        } else {
            linearSmoothScroller.targetPosition = 0

            layoutManager?.startSmoothScroll(linearSmoothScroller)
        }
    }

    fun stopScrolling() {
        stopScroll()
    }
}
