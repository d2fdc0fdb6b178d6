/*
 * Inflates a title layout into this FrameLayout and reshapes it as an AppBarLayout collapses, but
 * only when the boolean resource hasControllerNameOnDashboard is true. onFinishInflate runs
 * setupViews, which measures the title's natural size and wires the click handlers. Once added to
 * an AppBarLayout, the public onOffsetChangedListener turns each offset into a fraction from 0
 * (expanded) to 1 (collapsed). That fraction drives the title's width, height, text size, corner
 * radius, translation, margins and paddings, and it fades the drawables, the buttons and any views
 * passed to addFadingViews. editModeActive becomes true on full collapse and false on full
 * expansion; setEditModeEnabled, refreshLayout and updateTitleWidth read it to keep a collapsed
 * title at full width with its drawables hidden.
 */
package com.prilenia.uipro.dashboard.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import com.prilenia.common.views.EditableTextWatcher
import com.prilenia.databinding.LoadingStatusBinding
import com.prilenia.ui.extensions.ViewExtensionsKt
import com.jakewharton.rxbinding3.view.clicks
import com.lordemex.android.R
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 *  This layoutView handles title behaviour depending on offset changes
 *
 */
class DashboardAppBarTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LoadingStatusBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dashboard_title,
            this,
            true
        )

    private val defaultTextSize = 12f
    private val expandedTextColorRes = R.color.client_color
    private val collapsedTextColorRes = R.color.dashboard_title
    private val maxTitleWidth: Int = getScreenWidth(context) // Title width when fully collapsed
    private val actionBarHeight: Int = getActionBarHeight(context)
    private var collapsedMargin = 0 // Side margin when fully collapsed

    private val largeTextSize: Float = dpToPx(24f)
    /**
     * 70% of the expanded size, so with 24dp the collapsed title is 16.8dp.
     */
    private val smallTextSize: Float = largeTextSize * 0.7f
    private var subtitleView: TextView? = null

    private val cornerRadius = dpToPx(12f)

    private val lateralPadding = context.resources.getDimension(R.dimen.small_padding_ui8).toInt()
    private val defaultMargin = context.resources.getDimension(R.dimen.default_margin_ui8).toInt()

    var onTitleClick: (() -> Unit)? = null
    var onChangeModeCancelClick: (() -> Unit)? = null
    var compactHeaderEnabled = false

    private var editModeActive = false

    private var currentOffset = -1f
    private var titleWidth: Int = 0
    private var titleHeight: Int = 0

    /**
     * compoundDrawables returns the left, top, right and bottom drawables, so indices 0 and 2 are
     * the left and right ones.
     */
    private val drawableStart: Drawable?
        get() {
            return binding.titleTV.compoundDrawables[0]
        }
    private val drawableEnd: Drawable?
        get() {
            return binding.titleTV.compoundDrawables[2]
        }

    val onOffsetChangedListener = createOffsetListener()

    private fun createOffsetListener() =
        AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, offset: Int ->
            // Measure the visible offset percentage between 0 (shown) and 1 (hidden).
            val offsetPercentage: Float = abs(offset.toFloat() / appBarLayout.totalScrollRange)
            // Repeated offsets are skipped; currentOffset starts at -1, so the first callback
            // always applies.
            if (currentOffset == offsetPercentage) return@OnOffsetChangedListener
            currentOffset = offsetPercentage

            var translationX = 0f
            var sideMargin: Int
            val textColorRes: Int

            // Every visual change below depends on this resource; when it is false the listener
            // only records the offset.
            if (resources.getBoolean(R.bool.hasControllerNameOnDashboard)) {
                // Interpolate the title size and the corner radius of its background.
                binding.titleTV.width =
                    (titleWidth + (maxTitleWidth - titleWidth) * offsetPercentage).roundToInt() + 9
                // Width goes linearly from titleWidth to the screen width, plus 9px; e.g.
                // titleWidth 300, screen 1080 and fraction 0.5 give 690 + 9 = 699. Height goes
                // from titleHeight to the action bar height, and the background corners shrink to
                // 0 at full collapse.
                binding.titleTV.height =
                    (titleHeight + (actionBarHeight - titleHeight) * offsetPercentage).roundToInt()
                (binding.progressLayout.background as GradientDrawable).cornerRadius = cornerRadius * (1 - offsetPercentage)

                // Apply title scaling.
                binding.titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize - (largeTextSize - smallTextSize) * offsetPercentage)

                // Fully collapsed: collapsed margin and text color, subtitle hidden.
                if (offsetPercentage == 1f) {
                    sideMargin = collapsedMargin
                    // The flag must be set before the call, so setEditModeEnabled only reapplies
                    // the full fade and leaves the end drawable in place.
                    editModeActive = true
                    setEditModeEnabled(false)
                    textColorRes = collapsedTextColorRes
                    subtitleView?.visibility = View.GONE
                    // Fully expanded: default margin.
                } else if (offsetPercentage == 0f) {
                    sideMargin = defaultMargin
                    // Clearing the flag first lets setEditModeEnabled restore the arrow when an
                    // end drawable was present, and its refreshLayout resets the width to
                    // titleWidth.
                    editModeActive = false
                    setEditModeEnabled(drawableEnd != null)
                    textColorRes = expandedTextColorRes
                    subtitleView?.visibility = View.VISIBLE
                } else {
                    // Moves the view by the fraction times the gap between half the screen width
                    // and half its current width, with both halves taken as integers before
                    // scaling; the margin shrinks from defaultMargin toward 0.
                    translationX = (maxTitleWidth / 2 - width / 2) * offsetPercentage
                    sideMargin = (defaultMargin * (1 - offsetPercentage)).toInt()
                    textColorRes = expandedTextColorRes
                    subtitleView?.visibility = View.VISIBLE
                }
                // Apply the translation and the side margins.
                applyTranslation(translationX, sideMargin)
                // Apply calculated alpha.
                applyAlpha(offsetPercentage)
                // Adjust the title paddings to fit properly.
                applyTitlePadding(offsetPercentage)
                // Change the text color just when the scrolling top is reached.
                val color = ContextCompat.getColor(context, textColorRes)
                binding.titleTV.setTextColor(color)
            }
        }

    private fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun getActionBarHeight(context: Context): Int {
        val tv = TypedValue()
        var actionBarHeight = 0
        // Falls back to 0 when the theme does not resolve actionBarSize.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        return actionBarHeight
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    /**
     * Views whose backgrounds fade with the collapse; a view without a background is unaffected.
     */
    private val fadingViews: MutableList<View> = mutableListOf()

    /**
     * Sets base configuration of this layout
     */
    private fun setupViews() {
        if (resources.getBoolean(R.bool.hasControllerNameOnDashboard)) {
            // Calculate title size
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            measure(0, 0)
            titleHeight = measuredHeight
            updateTitleWidth()

            binding.titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize)
            // Recomputes the title width whenever its text changes, for example through setTitle.
            binding.titleTV.addTextChangedListener(object : EditableTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    updateTitleWidth()
                }
            })
        }

        // throttleFirst lets only the first click in each one-second window reach onTitleClick.
        binding.titleTV.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe{
            this.onTitleClick?.invoke()
        }

        // The status and countdown texts both report to the same cancel callback.
        binding.statusText.setOnClickListener {
            this.onChangeModeCancelClick?.invoke()
        }

        binding.countdownText.setOnClickListener {
            this.onChangeModeCancelClick?.invoke()
        }
    }

    private fun updateTitleWidth() {
        if (resources.getBoolean(R.bool.hasControllerNameOnDashboard)) {
            // Calculate title width
            val compoundDrawableWidth = binding.titleTV.compoundDrawables.filterNotNull().sumBy {
                it.intrinsicWidth
            } + binding.titleTV.compoundDrawables.toList().size * binding.titleTV.compoundDrawablePadding
            val titletextWidth = binding.titleTV.paint.measureText(binding.titleTV.text.toString()).roundToInt()
            titleWidth = titletextWidth + compoundDrawableWidth + 2*lateralPadding
            // While collapsed, the title keeps the full screen width instead of fitting its
            // content.
            binding.titleTV.width = if(editModeActive) {
                maxTitleWidth
            } else {
                titleWidth
            }
        }
    }

    /**
     * Refresh layout
     */
    private fun refreshLayout() {
        updateTitleWidth()
        // Keeps newly set drawables hidden while collapsed.
        if(editModeActive) {
            applyAlpha(1f)
        }
    }

    /**
     * Apply calculated alpha.
     * @param offsetPercentage (between 0 (shown) and 1 (hidden).
     * **/
    private fun applyAlpha(offsetPercentage: Float) {
        // Maps the fraction to a 0..255 drawable alpha, so 0.5 gives 127 and 1 hides them
        // entirely; the buttons layout takes the float alpha directly.
        val alpha = ((1-offsetPercentage) * 255).toInt()
        for(view in fadingViews) {
            view.background?.alpha = alpha
        }
        for(drawable in binding.titleTV.compoundDrawables) {
            drawable?.alpha = alpha
        }
        binding.buttonsLayout.alpha = 1-offsetPercentage
    }

    /**
     * Adjust the title paddings to fit properly.
     * @param offsetPercentage (between 0 (shown) and 1 (hidden).
     * **/
    private fun applyTitlePadding(offsetPercentage: Float) {
        if (resources.getBoolean(R.bool.hasControllerNameOnDashboard)) {
            // Each side starts at lateralPadding and gains its drawable's width plus the drawable
            // padding, scaled by the fraction, so the full amount is added at full collapse.
            val paddingEnd = lateralPadding + if (drawableEnd != null) {
                ((drawableEnd?.intrinsicWidth!! + binding.titleTV.compoundDrawablePadding) * offsetPercentage).toInt()
            } else {
                0
            }

            val paddingStart = lateralPadding + if (drawableStart != null) {
                ((drawableStart?.intrinsicWidth!! + binding.titleTV.compoundDrawablePadding) * offsetPercentage).toInt()
            } else {
                0
            }
            binding.titleTV.setPadding(paddingEnd, paddingTop, paddingStart, paddingBottom)
        }
    }

    /**
     * Applies the horizontal translation and the side margins.
     * @param translationX Translating value. (between 0 (shown) and total translation distance (hidden).
     * @param sideMargin Horizontal margin.
     * **/
    private fun applyTranslation(translationX: Float, sideMargin: Int) {
        // The cast needs the current params to be FrameLayout.LayoutParams; reassigning them makes
        // the new margins request a layout pass.
        translationX.let { this.translationX = it }
        (layoutParams as LayoutParams).apply {
            marginStart = sideMargin
            marginEnd = sideMargin
            layoutParams = this
        }
    }

    /**
     * Adds given views to a list that should be faded on scroll.
     * @param views (vararg) collection of views.
     * **/
    fun addFadingViews(vararg views: View) {
        fadingViews.addAll(views)
    }

    /**
     * sets the subtitle to be hidden when the actionbar is in collapsed state
     * @param tv the subtitle textview
     */
    fun setSubtitleView(tv: TextView) {
        this.subtitleView = tv
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    fun setChangeModeViewsVisible(visible: Boolean?) {
        // The change-mode texts, countdown and progress bar change only when compactHeaderEnabled
        // is true; otherwise these calls do nothing.
        if(compactHeaderEnabled) {
            ViewExtensionsKt.setVisibleOrGone(binding.countdownText, visible)
            ViewExtensionsKt.setVisibleOrGone(binding.statusText, visible)
        }
    }

    fun setCountdownSeconds(seconds: String?) {
        if(compactHeaderEnabled) {
            // A null value leaves the current countdown text.
            if (seconds == null) return
            binding.countdownText.text = seconds
        }
    }

    /**
     * Set drawable end to title text
     */
    fun setEditModeEnabled(editModeEnabled: Boolean) {
        // While collapsed the argument is ignored and the drawables stay fully faded; otherwise
        // the end slot gets the arrow or is cleared, and the width is recomputed.
        if(editModeActive) {
            applyAlpha(1f)
        } else {
            val rightDrawable: Drawable? = if (editModeEnabled) ContextCompat.getDrawable(context, R.drawable.ic_dashboard_right_arrow) else null
            ViewExtensionsKt.setCompoundDrawablesDefault(binding.titleTV, null, null, rightDrawable, null, 11, null)
            refreshLayout()
        }
    }

    fun setModeProgressVisible(visible: Boolean?) {
        if(compactHeaderEnabled) {
            ViewExtensionsKt.setVisibleOrGone(binding.progressBar, visible)
        }
    }

    fun setTitle(title: String?) {
        binding.titleTV.text = title
    }

    fun setTitleDrawableStart(titleDrawableStart: Drawable?) {
        // refreshLayout then recomputes the width to include the new drawable and keeps it hidden
        // while collapsed.
        ViewExtensionsKt.setCompoundDrawablesDefault(binding.titleTV, titleDrawableStart, null, null, null, 14, null)
        refreshLayout()
    }
}
