/*
 * Shows a bottom sheet of add actions backed by AddElementsViewModel, whose item list fills a
 * RecyclerView and whose event LiveData fields each start another screen. onCreateView builds the
 * view model and the data binding, and onViewCreated then attaches the adapter and the observers,
 * so the view model must exist before setUpViews runs. Most events dismiss the sheet after
 * starting their activity, and for some of them HubState decides which activity opens. Callers get
 * instances from the Factory companion, where create() stores the dashboard configuration that the
 * sections event later reads back.
 */
package com.prilenia.addelements

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.DashboardAddElementsDialogFragmentBinding
import com.prilenia.scenes.activities.SceneStepActivity
import com.prilenia.ui8.account.users.details.UserDetailsActivity
import com.prilenia.ui8.adddevice.AddDeviceActivity
import com.prilenia.uipro.dashboard.DashboardActivity
import com.prilenia.uipro.dashboard.configuredashboard.ConfigureDashboardActivity
import com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigurationUIData
import com.prilenia.uipro.scenes.details.SceneDetailsActivity
import com.prilenia.uipro.settingsmenu.SettingsActivity
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceActivity
import com.prilenia.util.HubState
import com.lordemex.android.R

class AddElementsDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: AddElementsViewModel
    private lateinit var adapter: AddElementAdapter
    private lateinit var binding: DashboardAddElementsDialogFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Sets the dialog window background to the transparent_color resource; the safe calls skip
        // this when no dialog exists yet.
        dialog?.window?.setBackgroundDrawableResource(com.lordemex.android.R.color.transparent_color)
        viewModel = ViewModelProviders.of(this).get(AddElementsViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_add_elements_dialog_fragment, container, false)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update only while the fragment's view is alive.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // Unbinding before super releases the binding's references to the view model and its
        // observers while the view still exists.
        this.binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        // Runs from onViewCreated, after onCreateView has set viewModel and binding; calling it
        // any earlier would read an uninitialized lateinit property.
        this.adapter = AddElementAdapter(this.viewModel.diffCallback)
        this.binding.recyclerView.adapter = adapter
        observeChanges()
    }

    private fun observeChanges() {
        // Every observer uses viewLifecycleOwner, so it stops at onDestroyView and a recreated
        // view registers fresh observers instead of stacking old ones.
        this.viewModel.items.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        this.viewModel.isCloseClicked.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        this.viewModel.addDeviceEvent.observe(viewLifecycleOwner, Observer {
            // When HubState.isLocalConnection() is true the virtual device screen opens, otherwise
            // the regular add device screen.
            if (HubState.isLocalConnection())
                startActivity(Intent(context, AddVirtualDeviceActivity::class.java))
            else
                startActivity(Intent(context, AddDeviceActivity::class.java))
            dismiss()
        })

        this.viewModel.addSceneEvent.observe(viewLifecycleOwner, Observer {
            // This check uses isRemoteConnection: true starts the scene step flow at step 1 marked
            // as new, false starts SceneDetailsActivity through its factory.
            val intent = if (HubState.isRemoteConnection()) {
                Intent(activity, SceneStepActivity::class.java).also { intent ->
                    intent.putExtra("SceneIsNew", true)
                    intent.putExtra("SceneStep", 1)
                }
            } else {
                SceneDetailsActivity.IntentFactory.newIntent(context)
            }
            startActivity(intent)
            dismiss()
        })

        this.viewModel.addUserEvent.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(context, UserDetailsActivity::class.java))
            dismiss()
        })

        // Finishes the host activity and relaunches the dashboard in edit mode; NEW_TASK combined
        // with CLEAR_TASK clears the existing task before the new activity starts.
        this.viewModel.manageFavoritesEvent.observe(viewLifecycleOwner, Observer {
            dismiss()
            activity?.finish()
            DashboardActivity.createEditModeIntent(context, true).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(intent)
            }
        })

        this.viewModel.manageSectionsEvent.observe(viewLifecycleOwner, Observer {
            // Only an instance built by create() has this argument; with createEmpty() the
            // arguments are null, intent stays null and nothing starts.
            val intent: Intent? = arguments?.getParcelable<DashboardConfigurationUIData>("DASHBOARD_CONFIGURATION_TAG")?.let {
                ConfigureDashboardActivity.createEditIntent(requireContext(), it, true)
            }
            intent?.let { startActivity(it) }
        })

        this.viewModel.settingsEvent.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(context, SettingsActivity::class.java))
        })
    }

    companion object Factory {
        fun create(dashboardConfigurationUIChanges: DashboardConfigurationUIData): AddElementsDialogFragment {
            return AddElementsDialogFragment().also {
                val bundle = Bundle()
                // This key must match the one read in the manageSectionsEvent observer.
                bundle.putParcelable("DASHBOARD_CONFIGURATION_TAG", dashboardConfigurationUIChanges)
                it.arguments = bundle
            }
        }

        fun createEmpty(): AddElementsDialogFragment {
            return AddElementsDialogFragment()
        }
    }

}
