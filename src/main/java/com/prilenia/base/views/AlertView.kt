/*
 * Base class for banner alerts that slide in at the top of the window and slide out when
 * dismissed. Subclasses supply the title, silencing, option hiding and the container view that
 * gets positioned. On attach, the container is pinned to the top, padded below the status bar, and
 * given the enter animation. dismiss silences the alert, plays the exit animation, and when that
 * animation ends hides the view and removes it from its parent 100 ms later.
 */
package com.prilenia.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.lordemex.android.R
import timber.log.Timber

@SuppressLint("ViewConstructor")
abstract class AlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val enterAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.top_down)
    private val exitAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.top_up)

    /**
     * Going GONE first makes the view vanish at once; the removal is posted and runs 100 ms later.
     */
    private fun hide() {
        clearAnimation()
        visibility = View.GONE
        postDelayed({
            removeFromParent()
        }, 100L)
    }

    /**
     * Looks up the platform dimen by name and falls back to 0 when the identifier is not found.
     */
    private val statusBarHeight: Int
        get() {
            var result = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    fun dismiss() {
        silence()
        try {
            // The listener is set again on every dismiss because onDetachedFromWindow clears it.
            exitAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    hide()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            startAnimation(exitAnimation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val containerView = getContainerView()
        (containerView.layoutParams as LayoutParams).gravity = Gravity.TOP
        containerView.setPadding(0, statusBarHeight, 0, 0)
        this.setAnimation(enterAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the listener cleared, an exit animation finishing after detach no longer triggers
        // hide.
        exitAnimation.setAnimationListener(null)
    }

    abstract fun setTitle(title: String)
    abstract fun silence()
    abstract fun hideOptions()
    abstract fun getContainerView(): View

    private fun removeFromParent() {
        try {
            if (parent != null) {
                try {
                    (parent as ViewGroup).removeView(this)
                } catch (e: Exception) {
                    Timber.e("Cannot remove from parent layout")
                }
            }
        } catch (e: Exception) {
            Timber.i(e)
        }
    }
}
