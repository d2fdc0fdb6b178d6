/*
 * Bottom sheet that shows the edit-home list from EditHomeViewModel and turns the view model's
 * events into dismissal or navigation. newInstance stores the dashboard configuration in the
 * arguments. onCreateView inflates a data-bound layout tied to the view model, and onViewCreated
 * attaches the list adapter and starts observing. Each observer is bound to the view lifecycle, so
 * it stops when the view is destroyed.
 */
package com.prilenia.ui.edithome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.EditHomeDialogFragmentBinding
import com.prilenia.uipro.dashboard.DashboardActivity
import com.prilenia.uipro.dashboard.configuredashboard.ConfigureDashboardActivity
import com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigurationUIData
import com.lordemex.android.R

class SettingsInjectableTarget : BottomSheetDialogFragment() {

    private val viewModel: EditHomeViewModel by viewModels { EditHomeViewModelFactory() }
    private lateinit var binding: EditHomeDialogFragmentBinding
    private lateinit var adapter: EditHomeAdapter

    companion object {
        fun newInstance(dashboardConfigurationUIChanges: DashboardConfigurationUIData)
                : SettingsInjectableTarget {
            val fragment = SettingsInjectableTarget()
            val bundle = Bundle()
            // The sections navigation observer reads this value back under the same key.
            bundle.putParcelable("DASHBOARD_CONFIGURATION_TAG", dashboardConfigurationUIChanges)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)

        binding = DataBindingUtil.inflate(inflater, R.layout.edit_home_dialog_fragment, container, false)
        // The layout reads the view model through this binding variable.
        binding.listModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        // The binding is unbound before super runs, and dismiss is only called when a dialog
        // exists.
        binding.unbind()
        if (dialog != null) {
            dialog!!.dismiss()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        // Initialise list
        adapter = EditHomeAdapter(viewModel.diffCallback)
        binding.recyclerView.adapter = adapter
        observeChanges()
    }

    private fun observeChanges() {
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.isCloseClicked().observe(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.favoritesNavigation.observe(viewLifecycleOwner) {
            // Dismisses the sheet, finishes the current activity and starts the dashboard in edit
            // mode; CLEAR_TASK together with NEW_TASK makes the new activity the only one in its
            // task.
            dismiss()
            activity?.finish()
            val intent = DashboardActivity.createEditModeIntent(context, true)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            startActivity(intent)
        }

        viewModel.sectionsNavigation.observe(viewLifecycleOwner) {
            // Reads the configuration stored by newInstance; a missing value or one of another
            // type gives null.
            val data = arguments?.getParcelable("DASHBOARD_CONFIGURATION_TAG") as? DashboardConfigurationUIData
            startActivity(
                data?.let {
                    ConfigureDashboardActivity.createEditIntent(
                        requireContext(),
                        it,
                        isFromEditDashboard = true
                    )
                }
            )
        }
    }
}
