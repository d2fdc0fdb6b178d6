/*
 * Binds the monthly schedule layout, and its title bar when present, to the
 * TimerScheduleViewModel. It shows a validating time picker whenever the widget-state LiveData
 * carries picker data, and null dismisses the dialog. A chosen hour and minute are sent to
 * setOffset. When the dialog reports a dismissal, null is posted back, so the state is cleared and
 * later observers do not reopen it. Observation starts in onViewCreated under the view lifecycle.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.pickers

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.prilenia.databinding.ScheduleMonthlyFragmentBinding
import com.prilenia.ui.extensions.ParentFragmentLookup
import com.prilenia.ui.extensions.ViewModelStoreLazy
import com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.ValidatingTimePickerDialog

class ScheduleTimeSwitchFragment: Fragment() {
    /**
     * Holds the picker currently on screen so that it can be dismissed on a null value or before a
     * replacement is shown.
     */
    private var timePickerDialog: TimePickerDialog? = null
    private val viewModel: TimerScheduleViewModel by createViewModelLazy(
        TimerScheduleViewModel::class,
        ViewModelStoreLazy(ParentFragmentLookup(this) { ScheduleFragment::class.java }),
        null
    )

    /**
     * A null value closes the dialog; any other value opens a new one built from that data.
     */
    private fun onPickerDataChanged(timePickerData: ValidatingTimePickerDialog.TimePickerData?) {
        if (timePickerData == null) {
            timePickerDialog?.dismiss()
        } else {
            showTimePicker(timePickerData)
        }
    }

    /**
     * Dismisses any open picker before creating the new one, then stores the new one as the
     * current dialog.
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
        viewModel.setOffset(hour, minute)
    }

    /**
     * Posting null clears the widget state, which keeps a re-observed LiveData from reopening the
     * picker.
     */
    private fun onTimeDismissed(dialogInterface: DialogInterface) {
        viewModel.postWidgetState(null)
    }

    private fun observeChanges() {
        viewModel.getWidgetStateLiveData().observe(viewLifecycleOwner) { state ->
            onPickerDataChanged(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = ScheduleMonthlyFragmentBinding.inflate(inflater)

        binding.setViewModel(viewModel)
        // titleBar is nullable in the binding, so the call is skipped for any layout variant that
        // lacks that view.
        binding.titleBar?.setItem(viewModel)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because viewLifecycleOwner cannot be read earlier.
        observeChanges()
    }
}
