/*
 * Shows a delay as a choice between no delay and a custom hours, minutes and seconds value, and
 * reports every change to one OnDelayChangedListener. setDelay fills the picker, picks the radio
 * and stores the listener. After that, picker changes flow through onTimePicked into three text
 * labels and the listener. The clear option reports 0, 0, 0, and the custom option reveals the
 * picker. Both click handlers change the picker's visibility first and only then sync the radios
 * from it.
 */
package com.prilenia.uipro.scenes.editor.action.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.TimePickerWithSecondsBinding
import com.lordemex.android.R

class DelayPicker@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated and attached to this view at construction, so every binding field is ready before
     * init runs.
     */
    private val binding: TimePickerWithSecondsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.delay_picker_layout, this, true)
    private var listener: OnDelayChangedListener? = null

    init {
        // The picker starts hidden; only the custom option or a nonzero setDelay shows it.
        binding.optionsLayout.visibility = GONE
        binding.timePicker.setOnTimeChangedListener { _, hour, minute, second -> onTimePicked(hour, minute, second) }
        binding.option2Layout.setOnClickListener { onClearClicked(it) }
        binding.option1Layout.setOnClickListener { onCustomClicked(it) }
    }


    /**
     * Both radios are set from the picker visibility, so callers update the visibility
     * beforehand.
     */
    private fun toggleRadioButtons() {
        // The two radios always end up opposite: a hidden picker checks option2, a visible one
        // checks option1.
        binding.option2Radio.isChecked = binding.optionsLayout.visibility != VISIBLE
        binding.option1Radio.isChecked = binding.optionsLayout.visibility == VISIBLE
    }


    /**
     * Refreshes the three labels from the picker's values, then forwards them unchanged to the
     * listener, if one is set.
     */
    private fun onTimePicked(hour: Int, minutes: Int, seconds: Int) {
        binding.option1Value.text = formatHours(hour)
        binding.option2Value.text = formatMinutes(minutes)
        binding.footerText.text = formatSeconds(seconds)

        listener?.onDelayChanged(hour, minutes, seconds)
    }

    /**
     * Reports a zero delay without resetting the picker fields, so the hidden picker keeps its
     * last values.
     */
    private fun onClearClicked(view: View) {
        binding.optionsLayout.visibility = GONE
        listener?.onDelayChanged(0, 0, 0)
        toggleRadioButtons()
    }

    private fun onCustomClicked(view: View) {
        binding.optionsLayout.visibility = VISIBLE
        // Only the seconds field is set to 1; the hour and minute fields keep whatever they held.
        binding.timePicker.currentSecond = 1
        toggleRadioButtons()
    }


    /**
     * Uses one string for exactly 1 and another for every other value, including 0. For example, 1
     * gives "1 " plus the singular-style string, and 2 gives "2 " plus the plural one.
     */
    private fun formatHours(value: Int): String {
        val hourTitle = context.run {
            if (value == 1)
                context.getString(R.string.ui7_create_scene_schedule_interval_occurence_hour)
            else
                context.getString(R.string.ui7_general_ucase_hours)
        }

        return "$value $hourTitle"
    }

    private fun formatMinutes(value: Int): String {
        val minutesTitle = context.run {
            if (value == 1)
                context.getString(R.string.ui7_create_scene_schedule_interval_occurence_minute)
            else
                context.getString(R.string.ui7_general_ucase_minutes)
        }

        return "$value $minutesTitle"
    }

    private fun formatSeconds(value: Int): String {
        val secondsTitle = context.run {
            if (value == 1)
                context.getString(R.string.ui7_create_scene_schedule_interval_occurence_second)
            else
                context.getString(R.string.ui7_general_ucase_seconds)
        }

        return "$value $secondsTitle"
    }

    /**
     * Splits a delay given in seconds into picker fields. For example, 3725 gives hour
     * 3725/3600=1, minute (3725/60)%60=62%60=2 and second 3725%60=5. toggle() inverts a radio's
     * current state rather than setting it.
     */
    fun setDelay(delay: Int, is24HoursFormat: Boolean, listener: OnDelayChangedListener?) {
        if (delay == 0) {
            binding.option2Radio.toggle()
        } else {
            binding.option1Radio.toggle()
            binding.optionsLayout.visibility = VISIBLE

        }

        binding.timePicker.setIs24HourView(is24HoursFormat)
        binding.timePicker.currentHour = delay / 3600
        binding.timePicker.currentMinute = (delay / 60) % 60
        binding.timePicker.currentSecond = delay % 60


        // Stored after the picker fields are set, so any change callback raised by those setters
        // reaches the earlier listener, which is null on the first call.
        this.listener = listener
    }

    interface OnDelayChangedListener {
        fun onDelayChanged(hours: Int, minutes: Int, seconds: Int)
    }


}
