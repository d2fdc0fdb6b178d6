package com.prilenia.devices.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.prilenia.base.views.SliderSeekBar
import com.prilenia.geofencing.utils.GeofenceUtils
import com.prilenia.fragments.ActionCallback
import com.prilenia.fragments.SliderRange
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import java.util.Locale

/**
 * Horizontal slider used by the geofence screen.
 */
class GeofenceSliderHorizontalControl(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), SliderRange, TextView.OnEditorActionListener, SeekBar.OnSeekBarChangeListener, ActionCallback {

    private var minValue = 0
    private var seekBar: SliderSeekBar? = null
    private lateinit var seekTextView: TextView
    private var valueEditText: GeofenceSliderEditText? = null

    /**
     * Listens to focus changes on the value EditText. When focus is lost, the
     * typed value is applied to the seek bar.
     *
     * @param hasFocus true if the EditText gained focus, false if it lost it
     */
    private fun onEditFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            applyTypedValue()
        }
    }

    /**
     * Updates the floating value label to follow the thumb position and displays the
     * current progress next to the selected distance unit. Called on every SeekBar
     * progress change.
     */
    private fun updateDisplay() {
        if (seekBar != null) {
            // The seek bar stores progress starting at zero, so minValue is added back to get the
            // shown value; with minValue 10 and progress 5 the label reads 15.
            val currentValue: Int = seekBar!!.progress + minValue
            // Position the floating label at the current thumb location
            val layoutParams: LinearLayout.LayoutParams = seekTextView.layoutParams as LayoutParams
            layoutParams.leftMargin = seekBar!!.seekBarThumb.bounds.left
            // Compares the shifted value against the bar's max, so any nonzero minValue near the
            // top of the range moves the label left by the dimmer offset.
            if (currentValue > seekBar!!.max) {
                // Shift the label left when the value is beyond the bar's maximum
                layoutParams.leftMargin -= resources.getDimensionPixelOffset(R.dimen.dimmer_default_left)
            }
            seekTextView.layoutParams = layoutParams

            val currentSelectedDistanceUnit: String? = GeofenceUtils.getDistanceUnitLabel()

            // Format the label from the value and the selected distance unit
            seekTextView.text = String.format(Locale.getDefault(), Injection.provideContext().getString(R.string.geofence_slider_value_format), currentValue, currentSelectedDistanceUnit)
            // Writing the text here keeps the EditText in step with the thumb; it also runs on
            // every progress change caused by setCurrentValue.
            valueEditText?.setText(currentValue.toString())
        }
    }

    /**
     * Reads the value currently typed in the EditText, clamps it to the supported range,
     * and applies it to the seek bar. Falls back to 0 on parse errors.
     */
    private fun applyTypedValue() {
        val imm: Any? = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        val inputMethodManager: InputMethodManager = imm as InputMethodManager
        // The keyboard is hidden before parsing, so it closes even when the typed text is
        // rejected.
        inputMethodManager.hideSoftInputFromWindow(valueEditText?.windowToken, 0)

        // Parse the typed value, falling back to 0 on invalid input
        var realProgress: Int = try {
            // Empty text or non-digits throw NumberFormatException and become 0, which the clamp
            // below then raises to minValue.
            Integer.valueOf(valueEditText?.text.toString()).toInt()
        } catch (e: NumberFormatException) {
            0
        }

        // Clamp the value to [minValue, minValue + max]
        if (realProgress < minValue) {
            realProgress = minValue
        } else if (realProgress > minValue + (seekBar?.max ?: 0)) {
            realProgress = minValue + (seekBar?.max ?: 0)
        }
        // The clamped value is written back so a typed 999 over a max of 100 shows 100 rather than
        // the raw input.
        valueEditText?.setText(realProgress.toString())
        setCurrentValue(realProgress)
    }

    /**
     * Invoked through the seek bar's slider interface, so it applies whatever is currently typed.
     */
    override fun run() {
        applyTypedValue()
    }

    /**
     * Invoked from the EditText's back interface; it discards the typed text by redrawing from the
     * seek bar.
     */
    override fun reset() {
        updateDisplay()
    }

    fun initViews() {
        valueEditText = findViewById<GeofenceSliderEditText?>(R.id.valueEditText) as GeofenceSliderEditText?
        seekTextView = findViewById(R.id.seekTextView)
        seekBar = findViewById<SliderSeekBar?>(R.id.seekBar) as SliderSeekBar?
        if (valueEditText != null) {
            // minValue is reset to 0 here, so setMinValue only has effect if called after
            // inflation.
            minValue = 0

            valueEditText!!.setOnEditorActionListener(this)
            seekBar?.setSliderInterface(this)
            seekBar?.setOnSeekBarChangeListener(this)
            valueEditText!!.setBackInterface(this)
            valueEditText!!.setOnFocusChangeListener {view, hasFocus ->
                onEditFocusChanged(view, hasFocus)
            }
            // Uses max alone, not max plus minValue as setMaxValue does, so the two can set
            // different digit limits.
            setEditTextMaxLength(seekBar?.max ?: 0)
        }
    }

    fun getProgress(): Int {
        return (seekBar?.progress ?: 0) + minValue
    }

    /**
     * Always reports 0, independent of the minValue field used for offsets.
     */
    override fun getMinValue(): Int {
        return 0
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // "Done" action: apply the typed value
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            applyTypedValue()
            return true
        }
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        updateDisplay()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    fun setCurrentValue(currentValue: Int) {
        // Inverse of getProgress; values below minValue give negative progress, which SeekBar
        // limits to zero.
        val progress: Int = currentValue - minValue
        seekBar?.setProgress(   progress)
    }

    fun setMaxValue(maxValue: Int) {
        if (seekBar != null) {
            seekBar!!.max = maxValue
            // The digit limit covers the largest shown value, for example max 90 with minValue 10
            // allows 3 digits.
            setEditTextMaxLength(maxValue + minValue)
        }
    }

    fun setMinValue(minValue: Int) {
        this.minValue = minValue
    }

    /**
     * Limits the EditText to the number of digits needed to represent the given maximum
     * value, so the user cannot type more digits than the SeekBar range supports.
     *
     * @param maxProgress maximum value of the SeekBar range
     */
    private fun setEditTextMaxLength(maxProgress: Int) {
        // Only counts digits; a max of 50 still allows typing 99, which applyTypedValue clamps
        // afterwards.
        val filters: Array<InputFilter?>? = arrayOf(InputFilter.LengthFilter(maxProgress.toString().length))
        valueEditText?.setFilters(filters)
    }
}
