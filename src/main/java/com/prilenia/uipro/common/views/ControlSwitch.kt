/*
 * Draws a tappable two-state switch from an inflated layout. The checked flag picks which image,
 * label text and label color are shown, and which of two icons is visible. The constructor
 * inflates the layout, reads the XML attributes into fields, renders once and then wires taps, in
 * that order, because rendering needs both the binding and the attribute values. Each setter
 * stores its field and redraws only the part it affects. setCheckedAndNotify redraws everything
 * and may call the listener.
 */
package com.prilenia.uipro.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.CardHeaderBinding
import com.lordemex.android.R

/** 1. Supports tap
2. Target colors
3. onCheckedListeners
4. Simple switch layout
 **/

class ControlSwitch : FrameLayout {

    private val binding: CardHeaderBinding
    private var checked: Boolean = false
    /**
     * The drawable and color fields hold resource ids, not resolved values. Colors are resolved
     * through resolveColor each time the text color is drawn.
     */
    private var backgroundOn: Int =R.drawable.switch_on_background
    private var backgroundOff: Int =R.drawable.switch_off_background
    private var textOn: String = ""
    private var textOff: String= ""
    private var textColorOn :Int=R.color.switch_on_text_color
    private var textColorOff :Int=R.color.text_dark_color
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.control_switch_layout, this, true)
        readAttributes(attrs)
        updateViews()
        setupClickListener()
    }

    private fun resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    private fun readAttributes(attrs: AttributeSet?){
        context.obtainStyledAttributes(attrs,R.styleable.ControlSwitch).apply {
            // Attributes are read by their position in the ControlSwitch styleable. When an
            // attribute is absent, each one falls back to the same default as its field.
            checked = getBoolean(2, false)
            backgroundOn = getResourceId(1, R.drawable.switch_on_background)
            backgroundOff = getResourceId(0, R.drawable.switch_off_background)
            textOn = getString(7) ?: ""
            textOff = getString(6) ?: ""
            textColorOn = getResourceId(5,R.color.switch_on_text_color)
            textColorOff = getResourceId(4,R.color.text_dark_color)
        }.recycle()
    }

    private fun setupClickListener(){
        // The listener is set on the whole FrameLayout, so a tap anywhere in it toggles the state
        // and reaches the listener through setCheckedAndNotify.
        setOnClickListener(::toggleOnClick)
    }

    private fun toggleOnClick(view: View) {
        setCheckedAndNotify(!checked)
    }

    private fun updateImages() {
        binding.iconThree.setImageResource(
            if (checked) backgroundOn
            else backgroundOff
        )
    }

    private fun updateViews(){
        updateText()
        updateTextColor()
        updateImages()
        binding.iconTwo.setVisibleOrGone(checked)
        binding.iconOne.setVisibleOrGone(!checked)
    }

    private fun updateText(){
        binding.titleText.text= if(checked) textOn else textOff
        // The title is hidden only when both texts are empty. With textOn "ON" and textOff "", the
        // unchecked state still shows a visible title with empty text.
        binding.titleText.setVisibleOrGone(textOn.isNotEmpty() || textOff.isNotEmpty())
    }
    private fun updateTextColor(){
        val textColor = resolveColor(if(checked) textColorOn else textColorOff)
        binding.titleText.setTextColor(textColor)
    }

    private fun View.setVisibleOrGone(state:Boolean){
        visibility = if(state) View.VISIBLE else View.GONE
    }

    fun isChecked(): Boolean {
        return checked
    }

    /**
     * This runs even when the new value equals the current one, so the listener can be called
     * without a real change. Pass false for shouldExecuteListener to update the views without
     * calling it.
     */
    fun setCheckedAndNotify(checked: Boolean, shouldExecuteListener:Boolean = true){
        this.checked=checked
        updateViews()
        if(shouldExecuteListener) onCheckedChangeListener?.onCheckedChanged(checked)
    }

    fun setBackgroundOff(backgroundOff: Int) {
        this.backgroundOff = backgroundOff
        updateImages()
    }

    fun setBackgroundOn(backgroundOn: Int) {
        this.backgroundOn = backgroundOn
        updateImages()
    }

    /**
     * Expects a color resource id, not a color int, because updateTextColor passes the value
     * through ContextCompat.getColor.
     */
    fun setTextColorOff(textColorOff: Int) {
        this.textColorOff = textColorOff
        updateTextColor()
    }

    fun setTextColorOn(textColorOn: Int) {
        this.textColorOn = textColorOn
        updateTextColor()
    }

    fun setTextOff(textOff: String) {
        this.textOff = textOff
        updateText()
    }

    fun setTextOn(textOn: String) {
        this.textOn = textOn
        updateText()
    }
}
