/*
 * Shows a non-cancelable dialog bound to EcobeeUnlinkViewModel and reacts to two of its LiveData
 * events. A close request dismisses the dialog, and an unlink result asks the host to refresh. The
 * host callback is looked up when the fragment attaches. The observers are tied to the view
 * lifecycle, so they stop when the view is destroyed.
 */
package com.prilenia.ui8.ecobeeunlink

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.SceneActionBinding
import com.prilenia.fragments.RefreshCallback
import com.prilenia.ui8.dialog.BaseDialogFragment
import com.lordemex.android.BR
import com.lordemex.android.R

class EcobeeUnlinkDialog: BaseDialogFragment() {

    private val viewModel by viewModels<EcobeeUnlinkViewModel>(factoryProducer = ::NmaViewModelFactory)
    private var listener: RefreshCallback? = null

    fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the attaching context first, then the target fragment, then the parent; the first
        // RefreshCallback found wins, and if none is found, unlink results go unreported.
        listener = ((this.context as? RefreshCallback)
            ?: (targetFragment as? RefreshCallback)
            ?: (parentFragment as? RefreshCallback))
    }

    override fun onCreateView(
             inflater: LayoutInflater,
             container: ViewGroup?,
             savedInstanceState: Bundle?
    ): View? {
        val binding: SceneActionBinding = FragmentUtils.inflateBinding<SceneActionBinding>(
            inflater,
            R.layout.dialog_ecobee_unlink,
            null,
            BR.viewModel,
            viewModel
        )
        // Back presses and outside taps cannot close it, so only closeEvent dismisses it.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChanges()
    }

    private fun observeChanges() {
        with(viewModel) {
            // Each observer is bound to viewLifecycleOwner rather than the fragment, so a
            // recreated view does not stack duplicate observers.
            closeEvent.observe(viewLifecycleOwner) { onCloseEvent(it) }
            unlinkedEvent.observe(viewLifecycleOwner) { onUnlinkEvent(it) }
        }
    }

    private fun onCloseEvent(value: Boolean?) {
        dismissDialog()
    }

    private fun onUnlinkEvent(value: Boolean?) {
        // Runs for both true and false results, and the dialog stays open afterward.
        listener?.refresh()
    }

}
