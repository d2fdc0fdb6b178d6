/*
 * Shows a cancelable dialog that lists toggle items passed in through its arguments, lets the user
 * filter them with a toolbar search view, and passes a selection callback on to its view model.
 * The view model is fetched in onAttach, bound in onCreateView, and given the items in
 * onViewCreated. After that, its list LiveData drives the adapter and its close LiveData dismisses
 * the dialog. The save menu item only asks the view model to confirm; the fragment never invokes
 * the callback itself.
 */
package com.prilenia.uipro.dashboard.sections.toggleitems

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilenia.databinding.ToggleItemsBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.injection.BaseDialogFragment
import com.prilenia.uipro.dashboard.DashboardViewModelFactory
import com.lordemex.android.R

class DashboardToggleItemsDialogFragment : BaseDialogFragment(),
    MenuItem.OnActionExpandListener,
    SearchView.OnQueryTextListener {

    private lateinit var viewModel: ToggleItemsViewModel
    private var searchView: SearchView? = null
    private var saveMenuItem: MenuItem? = null
    private lateinit var binding: ToggleItemsBinding

    private lateinit var adapter: DashboardToggleItemsAdapter
    /**
     * Set by showWithCallback and forwarded to the view model in onAttach, so it only reaches the
     * view model if it is set before the fragment attaches.
     */
    private var saveCallback: ((selectedIds: List<String>) -> Unit)? = null
    private var savedSoftInputMode:Int = 0

    fun getDialogTheme() = -1

    /**
     * Any emission from the close LiveData dismisses the dialog, whatever its Boolean value.
     * Allowing state loss avoids an exception if the fragment's state has already been saved.
     */
    private fun dismissOnClose(it: Boolean?) {
        dismissAllowingStateLoss()
    }

    private fun submitAdapterList(items: List<DashboardDialogItem<*>>?) {
        adapter.submitList(items)
    }

    private fun onSaveMenuItemClick(it: MenuItem?): Boolean {
        viewModel.onConfirm()
        return true
    }

    /**
     * With a null menu every lookup is null, and nothing gets wired up.
     */
    private fun setupSearchMenu(menu: Menu?) {
        val searchMenuItem = menu?.findItem(R.id.action_search)
        saveMenuItem = menu?.findItem(R.id.action_save)
        searchView = searchMenuItem?.actionView as SearchView?

        saveMenuItem?.setOnMenuItemClickListener { onSaveMenuItemClick(it) }

        // Lifts the search view's width cap so it can span the toolbar when expanded.
        searchView?.maxWidth = Integer.MAX_VALUE
        searchMenuItem?.setOnActionExpandListener(this)
        searchView?.setOnQueryTextListener(this)
        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager?

        val searchableInfo = searchManager?.getSearchableInfo(activity?.componentName)
        searchView?.setSearchableInfo(searchableInfo)
    }

    private fun observeChanges() {
        // The adapter must already exist at this point, because submitAdapterList writes to the
        // lateinit adapter and would throw if the list emitted first; this is why onViewCreated
        // calls setupRecyclerView before this method.
        viewModel.listItems.observe(this, Observer(this::submitAdapterList))
        viewModel.getCloseView().observe(this, Observer(this::dismissOnClose))
    }

    private fun setupRecyclerView(items: List<DashboardToggleItemViewData>) {
        adapter = DashboardToggleItemsAdapter(viewModel.diffCallback)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)

        viewModel.setToggleItems(items)
        ToggleItemsViewModel.updateFilter(viewModel, null, null, 3, null)
    }

    /**
     * The callback is stored before show, so onAttach, which runs when the show transaction
     * executes, can forward it.
     */
    fun showWithCallback(fragmentManager: FragmentManager, saveCallback: (selectedIds: List<String>) -> Unit) {
        this.saveCallback = saveCallback
        show(fragmentManager, TAG)
    }

    fun setSearchQuery(searchQuery: String?) {
        if (searchQuery != null) {
            // Passing true submits the query, which also calls onQueryTextSubmit and refilters.
            // Before the menu is set up, searchView is null and the call does nothing.
            searchView?.setQuery(searchQuery, true)
            searchView?.clearFocus()
            KeyboardUtils.hideKeyboard(view)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        ToggleItemsViewModel.updateFilter(viewModel, null, query, 1, null)
        KeyboardUtils.hideKeyboard(view)
        // Returning true marks the submit as handled, so the SearchView does not run its default
        // search action.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        ToggleItemsViewModel.updateFilter(viewModel, null, newText, 1, null)
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val factory = DashboardViewModelFactory()
        // Scoped to this fragment, so it survives configuration changes. onCreateView and
        // onViewCreated read it and depend on it being set here.
        viewModel = ViewModelProvider(this, factory).get(ToggleItemsViewModel::class.java)
        saveCallback?.let { viewModel.setSelectionCallback(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        isCancelable = true
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_toggle_items_dialog_fragment, container, false)
        // Lets LiveData used in the layout's binding expressions update the views while the
        // fragment is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.filterView.filterClickListener = viewModel

        binding.toolbar.inflateMenu(R.menu.menu_dashboard_toggle_search)
        setupSearchMenu(binding.toolbar.menu)

        return binding.root
    }

    override fun onDestroyView() {
        dialog?.window?.setSoftInputMode(savedSoftInputMode)
        super.onDestroyView()
    }

    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        saveMenuItem?.isVisible = true
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        // The save item is hidden while the search view is expanded and shown again when it
        // collapses.
        saveMenuItem?.isVisible = false
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize the dialog for the keyboard; the previous mode is restored in onDestroyView
        savedSoftInputMode = dialog?.window?.attributes?.softInputMode ?: 0
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Both the arguments bundle and the item list are required. newInstance supplies them, and
        // a fragment created any other way fails here.
        val args = arguments ?: throw RuntimeException("The arguments are required")
        val toggleItems = args.getParcelableArrayList<DashboardToggleItemViewData>(IN_ITEMS_KEY) ?: throw RuntimeException("The items cannot be null")
        // The title key can be absent, which gives a null label.
        val selectLabel = args.getString(IN_TITLE_KEY)
        val hasFilter = args.getBoolean(IN_HAS_FILTER_KEY)
        viewModel.selectLabel.set(selectLabel)
        viewModel.emptyVisible.value = hasFilter
        setupRecyclerView(toggleItems)
        observeChanges()
    }

    companion object {
        val TAG: String = DashboardToggleItemsDialogFragment::class.java.simpleName
        private const val IN_TITLE_KEY = "IN_TITLE_KEY"
        private const val IN_ITEMS_KEY = "IN_ITEMS_KEY"
        private const val IN_HAS_FILTER_KEY = "IN_HAS_FILTER_KEY"

        fun newInstance(
            title: String,
            items: List<DashboardToggleItemViewData>,
            hasFilter: Boolean
        ): DashboardToggleItemsDialogFragment {
            val fragment = DashboardToggleItemsDialogFragment()
            val arguments = Bundle()
            arguments.putString(IN_TITLE_KEY, title)
            arguments.putBoolean(IN_HAS_FILTER_KEY, hasFilter)
            // Copied into an ArrayList because Bundle only accepts that type for lists of
            // Parcelable items.
            arguments.putParcelableArrayList(IN_ITEMS_KEY, ArrayList(items))
            fragment.arguments = arguments
            return fragment
        }
    }
}
