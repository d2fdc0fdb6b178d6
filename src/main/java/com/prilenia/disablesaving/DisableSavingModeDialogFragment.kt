/*
 * A bottom sheet that takes an Item from its arguments, hands it to its view model and binds the
 * view model to the inflated layout. It closes when the view model reports a close click or a
 * completed command, and only the completed command also calls the listener. Errors are only
 * logged. Callers build it with newInstance, which stores the Item for onViewCreated to read.
 */
package com.prilenia.disablesaving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.DisableSavingModeDialogFragmentBinding
import com.prilenia.setpoint.listener.SimpleCallback
import com.prilenia.ui.extensions.LiveDataExtensionsKt.observeNonNull
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.service.mios.ws.atom_device.Item

class DisableSavingModeDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DisableSavingModeDialogFragmentBinding
    private val viewModel: DisableSavingModeViewModel
            by viewModels { DisableSavingModeViewModelFactory() }
    /**
     * Kept only in this instance and not in arguments; when it is null, a completed command still
     * closes the sheet.
     */
    private var listener: SimpleCallback? = null

    fun setListener(listener: SimpleCallback) {
        this.listener = listener
    }

    private fun observeChanges() {
        // Both handlers ignore the emitted value, so any emission, even false, closes the sheet.
        viewModel.isCloseClicked.observe(viewLifecycleOwner, ::dismissOnCloseClicked)
        viewModel.commandCompleted.observe(viewLifecycleOwner, ::notifyListenerAndDismiss)
        observeNonNull(viewModel.error(), this) { error -> Logger.e(error) }
    }

    private fun dismissOnCloseClicked(closeClicked: Boolean?) {
        dismiss()
    }

    private fun notifyListenerAndDismiss(commandCompleted: Boolean?) {
        listener?.onCallback()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Makes the dialog window transparent, so only the inflated layout draws a background.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.disable_saving_mode_dialog_fragment,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the binding before the dialog is dismissed and the view is torn down.
        binding.unbind()
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, setItem is never called, but the observers are still
        // attached.
        arguments?.getParcelable<Item>(ARG_ITEM)?.let(viewModel::setItem)
        observeChanges()
    }

    companion object {
        private const val ARG_ITEM = "item"

        fun newInstance(item: Item): DisableSavingModeDialogFragment {
            return DisableSavingModeDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ITEM, item)
                }
            }
        }
    }
}
