/*
 * Shows the one-time schedule layout and drives two dialogs from the TimerScheduleViewModel. A
 * validating time picker follows the past-warning LiveData, and a date picker follows the
 * date-range LiveData. Each non-null value opens a fresh dialog, and a null value closes the
 * current one. Picks go back through setTime and setDate. Closing a dialog posts null to the
 * LiveData that opened it, so a later observer does not get the stale value and reopen the dialog.
 * Observers are registered only once the view exists.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.pickers

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.prilenia.databinding.ScheduleOnceFragmentBinding
import com.prilenia.ui.extensions.ParentFragmentLookup
import com.prilenia.ui.extensions.ViewModelStoreLazy
import com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.ValidatingTimePickerDialog
import java.time.ZonedDateTime

class ScheduleDateTimeFragment: Fragment() {
    /**
     * Holds the last time dialog shown, so that a new value or a null can dismiss it. At most one
     * is kept at a time.
     */
    private var timePickerDialog: TimePickerDialog? = null
    private var datePickerDialog: DatePickerDialog? = null
    private val viewModel: TimerScheduleViewModel by createViewModelLazy(
        TimerScheduleViewModel::class,
        ViewModelStoreLazy(ParentFragmentLookup(this) { ScheduleFragment::class.java }),
        null
    )

    /**
     * Any dialog still showing is dismissed before the new one is built, so repeated LiveData
     * values never stack time pickers.
     */
    private fun showTimePicker(timePickerData: ValidatingTimePickerDialog.TimePickerData) {
        timePickerDialog?.dismiss()

        val timePickerDialog = ValidatingTimePickerDialog(
            context,
            timePickerData,
            TimePickerDialog.OnTimeSetListener(this::onTimeSet),
            DialogInterface.OnDismissListener(this::onTimeDismissed)
        )
        timePickerDialog.show()

        this.timePickerDialog = timePickerDialog
    }

    private fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        viewModel.setTime(hour, minute)
    }

    /**
     * Clears the picker data whenever the dialog reports a dismissal, which keeps the LiveData in
     * step with what is on screen.
     */
    private fun onTimeDismissed(dialogInterface: DialogInterface) {
        viewModel.postPastWarning(null)
    }

    /**
     * A null value from the past-warning LiveData means no picker should be visible. Any other
     * value replaces whatever picker is open.
     */
    private fun onPickerDataChanged(timePickerData: ValidatingTimePickerDialog.TimePickerData?) {
        if (timePickerData == null) {
            timePickerDialog?.dismiss()
        } else {
            showTimePicker(timePickerData)
        }
    }

    private fun onDatePairChanged(datePair: Pair<ZonedDateTime, ZonedDateTime>?) {
        if (datePair == null) {
            datePickerDialog?.dismiss()
        } else {
            showDatePicker(datePair)
        }
    }

    /**
     * The pair is read positionally. The first date seeds the day the picker opens on, and the
     * second date becomes the earliest day that can be selected.
     */
    private fun showDatePicker(datePair: Pair<ZonedDateTime, ZonedDateTime>) {
        datePickerDialog?.dismiss()

        // When the fragment has no context, no dialog is built, although the previous one was
        // already dismissed above.
        val context = context ?: return

        val inputDate = datePair.first
        val outputDate = datePair.second

        val datePickerDialog = DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener(this::onDateSet),
            inputDate.year,
            // DatePickerDialog counts months from 0
            inputDate.monthValue - 1,
            inputDate.dayOfMonth
        )
        // Leaves the screen behind the date dialog undimmed.
        datePickerDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Days before the second date's instant are disabled. toEpochMilli supplies the
        // milliseconds since the epoch that the picker expects.
        datePickerDialog.datePicker.minDate = outputDate.toInstant().toEpochMilli()
        datePickerDialog.setOnDismissListener(this::onDateDismissed)
        datePickerDialog.show()

        this.datePickerDialog = datePickerDialog
    }

    /**
     * The month arrives zero-based from the dialog and is passed on unchanged. For example, a
     * March pick reaches setDate as 2.
     */
    private fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        viewModel.setDate(year, month, dayOfMonth)
    }

    /**
     * DatePickerDialog dismisses itself after a date is set, so this runs on a pick as well as on
     * a cancel. Either way, the range is cleared.
     */
    private fun onDateDismissed(dialogInterface: DialogInterface) {
        viewModel.postDateRange(null)
    }

    /**
     * Both observers are tied to viewLifecycleOwner. They stop when the view is destroyed and are
     * not doubled when the view is recreated.
     */
    private fun observeChanges() {
        viewModel.getPastWarningLiveData().observe(viewLifecycleOwner) { state ->
            onPickerDataChanged(state)
        }
        viewModel.getDateRangeLiveData().observe(viewLifecycleOwner) { range ->
            onDatePairChanged(range)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = ScheduleOnceFragmentBinding.inflate(inflater)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is called here rather than in onCreateView because viewLifecycleOwner can only be
        // read once the view has been created.
        observeChanges()
    }
}
