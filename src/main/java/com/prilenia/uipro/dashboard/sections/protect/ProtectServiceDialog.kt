/*
 * Shows a panic dialog in which a long press on one of three rows calls startPanic. The footer row
 * sends POLICE, the buttons row FIRE and the status row MEDICAL. Ending a touch on any of these
 * rows calls cancelAlarm. The service state arrives as a serializable argument and is handed to
 * the view model in onCreate, which also builds the popup handler and the warning dialog.
 * onCreateView then wires the listeners and observers, which rely on those lateinit fields. A
 * non-null triggeredAlarm value opens the alarm popup, a null one shows the warning dialog, and a
 * true sendAlarmCompleted dismisses the fragment.
 */
package com.prilenia.uipro.dashboard.sections.protect

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.prilenia.models.AlarmItem
import com.prilenia.dashboard.home.AlarmPopupHandler
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.databinding.DialogFragmentProtectServiceBinding
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState

class ProtectServiceDialog : DialogFragment() {

    private lateinit var alarmPopupHandler: AlarmPopupHandler

    lateinit var binding: DialogFragmentProtectServiceBinding

    private val viewModel: ProtectViewModel by lazy {
        ViewModelProvider(this, ProtectViewModelFactory())
            .get(ProtectViewModel::class.java)
    }

    /**
     * Both ACTION_UP and ACTION_CANCEL end a press, so lifting the finger or an interrupted
     * gesture calls cancelAlarm. That also happens after a long click has already started an
     * alarm.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            viewModel.cancelAlarm()
        }
        // Returning false leaves the event unconsumed, so the view keeps its own press handling
        // and the long-click listener can still fire.
        return@OnTouchListener false
    }

    private lateinit var warningDialog: AlertMessageDialog

    /**
     * The same AlertMessageDialog instance from onCreate is reused, so a copy that is already
     * showing is dismissed before it is shown again.
     */
    private fun showWarningDialog() {
        if (!isDetached) {
            if (warningDialog.isShowing)
                warningDialog.dismiss()
        }
        warningDialog.show()
        warningDialog.setTitleAndMessage(
            getString(R.string.ui7_warning_protect),
            getString(R.string.ui7_Command_failed_protect)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)
        // All three rows share one touch listener and differ only in the alarm type their
        // long-click listener passes.
        binding.footerRow.setOnTouchListener(touchListener)
        binding.buttonsRow.setOnTouchListener(touchListener)
        binding.statusRow.setOnTouchListener(touchListener)

        binding.footerRow.setOnLongClickListener {
            viewModel.startPanic(AlarmItem.POLICE)
            // Returning false reports the long click as not consumed.
            return@setOnLongClickListener false
        }
        binding.buttonsRow.setOnLongClickListener {
            viewModel.startPanic(AlarmItem.FIRE)
            return@setOnLongClickListener false
        }
        binding.statusRow.setOnLongClickListener {
            viewModel.startPanic(AlarmItem.MEDICAL)
            return@setOnLongClickListener false
        }
    }

    private fun observeChanges() {
        viewModel.triggeredAlarm.observe(this) { handleAlarmState(it) }
        viewModel.sendAlarmCompleted.observe(this) { handleCloseRequest(it) }
    }

    private fun handleAlarmState(alarm: AlarmItem?) {
        // A null value shows the warning dialog with the failed-command texts instead of a popup.
        if (alarm != null) alarmPopupHandler.show(alarm)
        else showWarningDialog()
    }

    private fun handleCloseRequest(shouldCloseDialogFragment: Boolean?) {
        if (shouldCloseDialogFragment != null) {
            if (shouldCloseDialogFragment) dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog95)
        // The cast to a non-null type requires the argument that newInstance stores; without that
        // argument, the cast fails at runtime.
        val state = arguments?.getSerializable(
            SERVICE_STATUS_KEY
        ) as AdditionalServiceState
        viewModel.setAdditionalServiceState(state)
        // requireContext is usable here because onCreate runs only after the fragment is attached.
        alarmPopupHandler = AlarmPopupHandler(requireContext())
        warningDialog = AlertMessageDialog(activity, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_fragment_protect_service,
            container, false
        )
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setupListeners()
        observeChanges()
        return binding.root
    }

    companion object Factory {
        private const val SERVICE_STATUS_KEY = "SERVICE_STATUS_KEY"

        /**
         * putSerializable accepts the state only because AdditionalServiceState is Serializable.
         * onCreate reads it back under the same private key.
         */
        fun newInstance(serviceStatusState: AdditionalServiceState): ProtectServiceDialog {
            val args = Bundle()
            val fragment = ProtectServiceDialog()
            args.putSerializable(SERVICE_STATUS_KEY, serviceStatusState)
            fragment.arguments = args
            return fragment
        }
    }
}
