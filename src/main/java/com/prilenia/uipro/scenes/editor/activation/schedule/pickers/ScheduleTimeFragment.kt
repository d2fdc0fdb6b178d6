/*
 * Binds the day-time layout to the TimerScheduleViewModel through its item variable. It opens a
 * validating time picker whenever the widget-state LiveData holds picker data, and it dismisses
 * the picker when that value becomes null. A picked hour and minute go to setOffset. When the
 * dialog reports a dismissal, null is posted back, so the state always ends cleared. The observer
 * is tied to the view lifecycle and attached in onViewCreated.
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
import com.prilenia.databinding.ScheduleDayTimeBinding
import com.prilenia.ui.extensions.ParentFragmentLookup
import com.prilenia.ui.extensions.ViewModelStoreLazy
import com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.ValidatingTimePickerDialog

class ScheduleTimeFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScheduleDayTimeBinding
    private var timePickerDialog: TimePickerDialog? = null
    private val viewModel: TimerScheduleViewModel by createViewModelLazy(
        TimerScheduleViewModel::class,
        ViewModelStoreLazy(ParentFragmentLookup(this) { ScheduleFragment::class.java }),
        null
    )

    /**
     * Treats null as closing the current dialog and any other value as a request to show a fresh
     * one.
     */
    private fun onPickerDataChanged(timePickerData: ValidatingTimePickerDialog.TimePickerData?) {
        if (timePickerData == null) {
            timePickerDialog?.dismiss()
        } else {
            showTimePicker(timePickerData)
        }
    }

    /**
     * Dismissing the previous dialog first keeps at most one picker open and referenced.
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
     * Clearing the widget state keeps a re-observed LiveData from reopening the picker.
     */
    private fun onTimeDismissed(dialogInterface: DialogInterface) {
        viewModel.postWidgetState(null)
    }

    private fun observeChanges() {
        // Registered against viewLifecycleOwner, so the observer is removed when the view is
        // destroyed.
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

        // Passing the container with attachToRoot false resolves the root's layout params against
        // the parent but leaves attaching the view to the fragment manager.
        binding = ScheduleDayTimeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setItem(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in onViewCreated because viewLifecycleOwner throws if it is read before a view
        // exists.
        observeChanges()
    }
}
