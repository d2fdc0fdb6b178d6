/*
 * Shows smart start items from SmartStartListViewModel in a RecyclerView, and lets the user filter
 * them from the action-bar search and confirm removal in a dialog. The binding is inflated in
 * onCreateView. Then onViewCreated builds the adapter before it registers the observers, because
 * every list observer writes to that adapter. Whether the dialog is shown is held in the view
 * model's deleteDialogVisible, and the dialog's buttons and its dismissal report back there. A
 * finished delete opens SmartStartActivity.
 */
package com.prilenia.uipro.smartstart.list

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.prilenia.base.views.ChooseDialog
import com.prilenia.databinding.SmartStartListFragmentBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.smartstart.SmartStartActivity
import com.prilenia.uipro.smartstart.details.DeviceDetailsActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartDevice

import javax.inject.Inject

class SmartStartListFragment : BaseFragment(), ChoiceCallback {

    @Inject
    lateinit var viewModelFactory: SmartStartListViewModelFactory

    /**
     * Created lazily with the injected factory, so viewModelFactory must be injected before the
     * first access in onCreateView.
     */
    private val viewModel: SmartStartListViewModel by viewModels { viewModelFactory }

    private lateinit var binding: SmartStartListFragmentBinding
    private var searchView: SearchView? = null
    private lateinit var adapter: SmartStartListAdapter
    /**
     * Kept so that toggleRemoveDialog(false) can dismiss the dialog it last created. It is null
     * until the dialog is first shown.
     */
    private var removeDialog: ChooseDialog? = null

    /**
     * The index is ignored, since the only dialog here is set up with index 0. Writing false makes
     * the deleteDialogVisible observer dismiss the dialog.
     */
    override fun chooseNo(index: Int) {
        viewModel.setDeleteDialogVisible(false)
    }

    /**
     * Only asks the view model to delete. A finished delete arrives through deleteCompletedEvent
     * and opens the smart start screen.
     */
    override fun chooseYes(index: Int) {
        viewModel.deleteDevice()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu runs and the search item is added.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_devices, menu)
        setupSearch(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SmartStartListFragmentBinding.inflate(inflater).apply {
            // Lets the layout's bindings to view model LiveData refresh as the values change.
            lifecycleOwner = this@SmartStartListFragment
            setViewModel(this@SmartStartListFragment.viewModel)
        }
        return binding.root
    }

    private fun showRemoveDialog() {
        removeDialog = ChooseDialog(context)
        removeDialog?.show()
        // The index 0 given here is the one passed back to chooseYes and chooseNo.
        removeDialog?.setupValues(this, 0, getString(R.string.ui8_smart_start_remove_device), getString(R.string.ui8_smart_start_remove_device_description))
        removeDialog?.setupButtons(getString(R.string.ui8_smart_start_remove), getString(R.string.ui8_smart_start_keep))
        // Any dismissal writes false back, so deleteDialogVisible does not stay true after the
        // dialog has closed.
        removeDialog?.setOnDismissListener { viewModel.setDeleteDialogVisible(false) }
        removeDialog?.show()
    }

    private fun setupSearch(menu: Menu) {
        val deleteButton = menu.findItem(R.id.action_delete)
        // The shared devices menu is reused here, and only its search item stays visible.
        menu.findItem(R.id.action_help).isVisible = false
        deleteButton.isVisible = false
        menu.findItem(R.id.action_info).isVisible = false

        val searchItem = menu.findItem(R.id.action_search)

        // The menu must declare the appcompat SearchView as this item's action view, or this cast
        // throws.
        searchView = searchItem.actionView as SearchView

        // Removes the default width cap so the expanded field spans the whole bar.
        searchView?.setMaxWidth(Int.MAX_VALUE)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting and typing both feed the same filter, whose results arrive through
                // filteredItemsLive. Submitting also hides the keyboard.
                viewModel.filter.filter(query)
                view?.let { KeyboardUtils.hideKeyboard(it) }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.filter.filter(newText)
                return true
            }
        })

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                beginTransition()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing puts the unfiltered items list back, since the adapter last held the
                // filtered results.
                refreshList()
                return true
            }

        })
        searchView?.clearAnimation()

        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // Reads the searchable configuration registered for the hosting activity.
        val searchableInfo = searchManager.getSearchableInfo(activity?.componentName)
        searchView?.setSearchableInfo(searchableInfo)
    }

    private fun beginTransition() {
        activity?.let { TransitionManager.beginDelayedTransition(it.findViewById<ViewGroup>(R.id.titleLayout), Fade(Fade.IN)) }
    }

    private fun refreshList() {
        activity?.let { TransitionManager.beginDelayedTransition(it.findViewById<ViewGroup>(R.id.titleLayout), Fade(Fade.IN)) }
        adapter.submitList(viewModel.items.value)
        // Forces a full rebind even when the submitted list equals the current one.
        adapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // registered once for each view.
        viewModel.deleteCompletedEvent.observe(viewLifecycleOwner, { openSmartStart() })
        // This event opens device details rather than a dialog.
        viewModel.infoRequests.observe(viewLifecycleOwner, { openDeviceDetails(it) })
        // items and filteredItemsLive both replace the whole adapter list, so whichever emits last
        // decides what is shown.
        viewModel.items.observe(viewLifecycleOwner, { submitDevices(it) })
        viewModel.filteredItemsLive.observe(viewLifecycleOwner, { submitSmartStarts(it) })
        viewModel.deleteDialogVisible.observe(viewLifecycleOwner, { toggleRemoveDialog(it) })
        viewModel.error().observe(viewLifecycleOwner, { showError(it) })
    }

    private fun openSmartStart() {
        startActivity(SmartStartActivity.newIntent(requireContext()))
    }

    private fun openDeviceDetails(smartStartDevice: SmartStartDevice) {
        startActivity(DeviceDetailsActivity.createIntent(context, smartStartDevice))
    }

    private fun submitDevices(devices: List<SmartStartItemViewData>) {
        adapter.submitList(devices)
        adapter.notifyDataSetChanged()
    }

    private fun submitSmartStarts(items: List<SmartStartItemViewData>) {
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Showing builds a new ChooseDialog every time. Hiding dismisses the last one, which fires its
     * dismiss listener and writes false again.
     */
    private fun toggleRemoveDialog(show: Boolean) {
        if (show) {
            showRemoveDialog()
        } else {
            removeDialog?.dismiss()
        }
    }

    private fun showError(error: String) {
        Logger.toaster.showError(error)
    }

    private fun setUpViews() {
        // Must run before observeViewModel, because the observers and refreshList write to this
        // lateinit adapter.
        adapter = SmartStartListAdapter(viewModel.diffCallback)
        binding.recyclerView.adapter = adapter
        // A change duration of zero makes item changes appear without the change animation.
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        observeViewModel()
    }
}
