/*
 * Shows the manual code-entry screen and sends the entered code on to device setup. onCreateView
 * inflates the data binding and hands it the view model, then onViewCreated sets up the toolbar,
 * the block list and the keyboard, and starts observing. When the view model emits a save event
 * carrying the dsk, the keyboard is hidden and navigation moves to setup with that value. When the
 * selected block changes, the list highlight moves and focus returns to the code input.
 * onDestroyView clears that focus and hides the keyboard.
 */
package com.prilenia.uipro.smartstart.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prilenia.databinding.ManualCodeBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.bindTitle
import com.prilenia.ui.extensions.ContextExtensionsKt.hideKeyboardForView
import com.prilenia.ui.extensions.ContextExtensionsKt.showKeyboard
import com.lordemex.android.R
import javax.inject.Inject

internal class ManualCodeFragment : BaseFragment() {

    /**
     * The factory lambda runs only when viewModel is first read, so viewModelFactory must already
     * be injected by the time onCreateView binds it.
     */
    private val viewModel: ManualCodeViewModel by viewModels { viewModelFactory }
    /**
     * Built on first use in initViews; a tap on a block forwards its position to
     * selectExistingBlock.
     */
    private val blocksAdapter by lazy { IndicatorAdapter(8) { viewModel.selectExistingBlock(it) } }
    @Inject internal lateinit var viewModelFactory: ManualCodeViewModelDelegate
    private lateinit var binding: ManualCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ManualCodeBinding.inflate(inflater)
        // Setting a lifecycle owner lets the binding observe LiveData exposed by the view model.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.codeInput.apply {
            focusView.clearFocus()
            hideKeyboardForView(this@ManualCodeFragment.context, this.focusView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The keyboard is hidden before navigating so it does not stay open over the next screen.
        viewModel.saveEvent.observe(viewLifecycleOwner) { dsk ->
            hideKeyboardForView(context, binding.codeInput.focusView)
            ManualCodeFragmentDirections.manualCodeToSetupDevice(dsk).also { directions ->
                findNavController().navigate(directions)
            }
        }
        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            blocksAdapter.setSelectedPosition(it)
            // Any focus held elsewhere is cleared first, so the code input can take focus for the
            // newly selected block.
            activity?.window?.currentFocus?.clearFocus()
            binding.codeInput.setEditTextFocus()
        }
    }

    private fun initViews() {
        binding.inputView.bindTitle(
            titleRes = R.string.ui8_smart_start_enter_dsk_code,
            onBackPressed = { findNavController().navigateUp() }
        )
        binding.recyclerView.adapter = blocksAdapter
        // The keyboard opens as soon as the screen is set up, so typing can start right away.
        showKeyboard(context, binding.codeInput.focusView)
    }
}
