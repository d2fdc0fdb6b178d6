/*
 * Shows a bottom sheet listing preset modes and lets the user pick one, with the starting
 * selection passed in through the fragment arguments. newInstance stores the selected id.
 * onCreateView inflates the binding, and then onViewCreated reads that id, builds the adapter and
 * wires up the observers. The view model supplies the list, and it also raises close and
 * back-navigation events. Those events dismiss the sheet, and back navigation also opens
 * PresetModesActivity first.
 */
package com.prilenia.presetmodes.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.ItemListBinding
import com.prilenia.presetmodes.activities.PresetModesActivity
import com.lordemex.android.R

class PresetModesDialogFragment: BottomSheetDialogFragment() {

    private val viewModel by viewModels<PresetModesViewModel> {PresetModesViewModelFactory()}
    private lateinit var binding: ItemListBinding
    private lateinit var adapter: PresetModesAdapter

    companion object {
        fun newInstance(selectedHouseModeId: String): PresetModesDialogFragment {
            val fragment = PresetModesDialogFragment()
            val bundle = Bundle()
            // The key must match the one read in setUpViews, or the selection is lost.
            bundle.putString("SELECTED_HOUSE_MODE_ID_TAG", selectedHouseModeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun observeChanges() {
        viewModel.items.observe(viewLifecycleOwner) { modes ->
            adapter.submitList(modes)
        }

        viewModel.isCloseClicked.observe(viewLifecycleOwner) {
            dismiss()
        }

        // If the fragment has no context, no activity is started, but the sheet is still
        // dismissed.
        viewModel.navigationBack.observe(viewLifecycleOwner) {
            val intent = Intent(context, PresetModesActivity::class.java)
            context?.startActivity(intent)
            dismiss()
        }
    }

    private fun setUpViews() {
        // With no arguments the update is skipped; with arguments but no key, an empty id is
        // applied.
        arguments?.getString("SELECTED_HOUSE_MODE_ID_TAG", "")?.let {
            viewModel.updateSelectedMode(it)
        }
        // Each row click is routed to viewModel.selectMode, so the view model stays the single
        // source of the selection.
        adapter = PresetModesAdapter(viewModel.getDiffCallback(),
            viewModel.selectedModeId) {
            viewModel.selectMode(it)
        }

        binding.recyclerView.adapter = adapter
        // This must run after the adapter is assigned, because the items observer writes into it.
        observeChanges()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)
        binding = DataBindingUtil.inflate(inflater,R.layout.preset_modes_dialog_fragment, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        // Unbinding here drops the binding's hold on the view model once the view is gone.
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }
}
