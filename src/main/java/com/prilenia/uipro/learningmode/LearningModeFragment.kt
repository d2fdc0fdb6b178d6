/*
 * Shows the learning-mode controls bound to LearningModeViewModel and reacts to two of its
 * streams. A learn event opens the loading screen, and the disable-request flag shows or dismisses
 * a yes/no dialog. Answering or dismissing the dialog reports back to the view model, which keeps
 * the flag and the dialog in step. Injection must happen before the view model is first read, and
 * observers are attached only once the view exists.
 */
package com.prilenia.uipro.learningmode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.prilenia.base.views.ChooseDialog
import com.prilenia.databinding.BaseLearningModeBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.learningmode.loading.LearningModeLoadingActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class LearningModeFragment : Fragment(), ChoiceCallback {

    companion object {
    }

    @Inject
    lateinit var learningModeViewModelFactory: LearningModeFactory

    private lateinit var binding: BaseLearningModeBinding

    private val viewModel by viewModels<LearningModeViewModel> { learningModeViewModelFactory }

    private var dialog: ChooseDialog? = null

    /**
     * Fires on each learnInvoked event; the value itself is ignored.
     */
    private fun navigateToLoading(invoked: Boolean?) {
        with(LearningModeLoadingActivity) {
            startActivity(createIntent(requireContext()))
        }
    }

    /**
     * True opens the confirmation dialog; false closes any dialog still held and does nothing when
     * none was shown.
     */
    private fun updateDialog(request: Boolean) {
        if (request) {
            showDisableDialog()
        } else {
            dialog?.dismiss()
        }
    }

    private fun showDisableDialog() {
        dialog = ChooseDialog(context).apply {
            show()
            setNoButtonText(getString(R.string.kCancel))
            setYesButtonText(getString(R.string.ui7_general_ucase_disable))
            setupValues(this@LearningModeFragment, 0, getString(R.string.ui8_disable_learning_mode_question), getString(R.string.ui8_leave_current_network_remove_primary_controller))
            setOnDismissListener {
                onDialogDismissed(it)
            }
        }
        dialog?.show()
    }

    /**
     * Any dismissal, including one after a button press, resets the request to false, which routes
     * back into updateDialog and dismisses the already closed dialog.
     */
    private fun onDialogDismissed(dialogInterface: DialogInterface) {
        viewModel.postDisableRequest(false)
    }

    private fun observeChanges() {
        viewModel.learnInvoked.observe(viewLifecycleOwner, ::navigateToLoading)
        viewModel.disableRequest.observe(viewLifecycleOwner, ::updateDialog)
    }

    override fun chooseNo(choice: Int) {
        viewModel.postDisableRequest(false)
    }

    override fun chooseYes(choice: Int) {
        viewModel.onDeleteConfirmed()
        Logger.log("Deleting Controller")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection comes first because the lazy viewModel delegate reads
        // learningModeViewModelFactory on first access, and that access happens in setViewModel
        // below.
        DependencyProvider.instance.injector.inject(this)
        binding = BaseLearningModeBinding.inflate(inflater)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learning_mode, container, false)
        binding.run {
            lifecycleOwner = this@LearningModeFragment
            setViewModel(this@LearningModeFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing here ties both observers to viewLifecycleOwner, which is only available once
        // onCreateView has returned a view.
        observeChanges()
    }

}
