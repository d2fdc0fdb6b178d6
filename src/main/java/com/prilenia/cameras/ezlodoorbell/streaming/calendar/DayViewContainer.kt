/*
 * Binds one calendar day cell and reports taps on it as that cell's LocalDate. bind chooses
 * between three cases. Days outside the shown month are blanked and disabled. The selected day
 * gets the highlight and cannot be clicked. Other days are drawn fully opaque with a dot when
 * isEnabled is true, and dimmed without a dot when it is false.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.calendar

import android.view.View
import androidx.core.view.isVisible
import com.prilenia.databinding.CalendarDayViewBinding
import com.prilenia.ui.extensions.ColorExtensionsKt.setTextColorRes
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.lordemex.android.R
import java.time.LocalDate

class DayViewContainer(view: View, clickListener: (LocalDate) -> Unit) : ViewContainer(view) {
    /**
     * Set only when a current-month day is bound as enabled and unselected; later binds never
     * clear it.
     */
    private var day: LocalDate? = null
    private val binding = CalendarDayViewBinding.bind(view)

    init {
        binding.root.setOnClickListener {
            // Taps before any enabled bind do nothing, because day is still null.
            day?.let(clickListener)
        }
    }

    fun bind(
        day: CalendarDay,
        isEnabled: Boolean,
        isSelected: Boolean
    ) {
        when {
            day.owner != DayOwner.THIS_MONTH -> {
                binding.selectedBackground.isVisible = false
                setTextColorRes(binding.calendarDayText, R.color.transparent_color)
                // Disabling the root stops touch clicks from firing with a day left over from an
                // earlier bind of this container.
                binding.root.isEnabled = false
                binding.enableDot.isVisible = false
            }

            else -> {
                binding.calendarDayText.text = day.date.dayOfMonth.toString()

                when {
                    isSelected -> {
                        binding.selectedBackground.isVisible = true
                        setTextColorRes(binding.calendarDayText, R.color.white)
                        binding.root.isEnabled = false
                        binding.enableDot.isVisible = false
                    }
                    else -> {
                        // Disabled days are not stored, and their root is disabled below, so
                        // tapping them reports nothing.
                        if (isEnabled) { this.day = day.date }

                        binding.selectedBackground.isVisible = false
                        binding.calendarDayText.alpha = when {
                            isEnabled -> 1f
                            else -> 0.3f
                        }
                        setTextColorRes(binding.calendarDayText, R.color.ezlo_black)
                        binding.root.isEnabled = isEnabled
                        binding.enableDot.isVisible = isEnabled
                    }
                }
            }
        }
    }
}
