/*
 * Shows the device list in a RecyclerView fed by DeviceListViewModel, with a toolbar menu for
 * search, a help header, a guide link and an add-device wizard. The fragment enables its options
 * menu in onCreate, binds the view model in onCreateView, sets the initial filter and the LiveData
 * observers in onViewCreated, and reloads devices on every onStart. Search text is debounced,
 * normalized and passed to deviceListUseCase as a filter. Expanding or collapsing the search hides
 * or restores the other menu items and rebuilds the list from statusUseCase. The fields
 * showHeader, hasInfo, guideUrl and optionsMenu carry state between the menu callbacks and the
 * observers.
 */
package com.prilenia.devices.list

import android.annotation.SuppressLint
import android.app.SearchManager
import android.app.SearchableInfo
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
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
import com.prilenia.base.views.AlertMessageDialog as BaseDialog
import com.prilenia.databinding.DevicesFragmentBinding
import com.prilenia.devices.components.DeviceTypeComponent
import com.prilenia.models.FilterType
import com.prilenia.devicemodes.DeviceFilter
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.devicegroups.ViewModeToggle
import com.prilenia.devicegroups.SearchViews
import com.prilenia.permission.PermissionChecker
import com.prilenia.dropdown.ComponentRecyclerAdapter
import com.prilenia.common.roomitems.EmptyDeviceComponent
import com.prilenia.common.roomitems.HelpComponent
import com.prilenia.common.roomitems.ListComponent
import com.prilenia.core.AppUtils
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.extensions.LiveDataExtensionsKt
import com.prilenia.ui8.adddevice.AddDeviceActivity
import com.prilenia.ui8.adddevice.WizardParameters
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceActivity
import com.prilenia.util.HubState
import com.jakewharton.rxbinding3.view.clicks
import com.lordemex.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DevicesFragment : BaseFragment() {

    private lateinit var binding: DevicesFragmentBinding

    /**
     * The factory lambda reads the injected devicesViewModelFactory, so injection must be done
     * before the first access, which happens in onCreateView.
     */
    private val devicesViewModel: DeviceListViewModel by viewModels(factoryProducer = { devicesViewModelFactory })

    @Inject
    lateinit var devicesViewModelFactory: DevicesViewModelFactory

    /**
     * One adapter per fragment instance, kept across view recreation and configuration changes and
     * reattached in initViews and onConfigurationChanged.
     */
    private val devicesAdapter: ComponentRecyclerAdapter by lazy {
        ComponentRecyclerAdapter()
    }

    private var progressDialog: BaseDialog? = null
    /**
     * Set only by updateGuideUrl; until then the info item does nothing.
     */
    private var guideUrl: String? = null
    /**
     * Flipped by the help item; when true, a HelpComponent is put at position 0.
     */
    private var showHeader: Boolean = false
    private var hasInfo: Boolean = false
    private var searchView: SearchView? = null
    /**
     * Kept so the deviceList observer can update the help item's visibility after the menu exists.
     */
    private var optionsMenu: Menu? = null


    // region Overrides

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DevicesFragmentBinding.inflate(inflater)
        // Lets data-binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.setViewModel(devicesViewModel)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and search, help, info and delete are
        // unavailable.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_devices, menu)
        optionsMenu = menu
        setupOptionsMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is reloaded after returning from the add-device
        // screens.
        devicesViewModel.reloadDevices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Setting the same adapter again makes the RecyclerView drop and rebind its item views, so
        // they use resources for the new configuration.
        binding.devicesList.adapter = devicesAdapter
    }

    // endregion

    private fun setupOptionsMenu(menu: Menu) {
        val deleteItem = menu.findItem(R.id.action_delete)
        // Help and info start hidden unless their conditions already hold; updateGuideUrl
        // re-creates the menu to re-evaluate them.
        val helpItem = menu.findItem(R.id.action_help).apply {
            isVisible = isHelpVisible()
        }
        val infoItem = menu.findItem(R.id.action_info).apply {
            isVisible = hasInfo
        }
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        this.searchView = searchView
        // Lets the expanded search field take the whole toolbar width.
        this.searchView?.maxWidth = Int.MAX_VALUE

        // Each menu creation yields a new SearchView, including after invalidateOptionsMenu, so
        // the query stream is subscribed again on it.
        observeSearchQuery()

        searchItem.setOnActionExpandListener(
            object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    devicesViewModel.setInitialized(false)
                    onSearchCollapsed(helpItem, infoItem, deleteItem)
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    devicesViewModel.setInitialized(true)
                    onSearchExpanded(helpItem, infoItem, deleteItem)
                    return true
                }
            }
        )
        searchView.clearAnimation()
        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchable: SearchableInfo? = searchManager.getSearchableInfo(activity?.componentName)
        this.searchView?.setSearchableInfo(searchable)
        // The wizard steps arrive later through wizardParams, whose observer opens
        // AddDeviceActivity.
        bindThrottledClick(deleteItem) { devicesViewModel.loadWizardSteps() }
        bindThrottledClick(helpItem) { toggleHeader() }
        bindThrottledClick(infoItem) {
            guideUrl?.let { url ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context?.startActivity(intent)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun bindThrottledClick(menuItem: MenuItem, onClick: () -> Unit) {
        // throttleFirst passes the first click and drops the ones in the next 2 seconds: taps at 0
        // s, 1 s and 2.5 s run onClick at 0 s and 2.5 s.
        menuItem.clicks()
            .throttleFirst(2L, TimeUnit.SECONDS)
            .subscribe { onClick() }
    }

    /**
     * While searching, only the search field stays in the toolbar and the empty view is hidden;
     * the list is then rebuilt in search mode.
     */
    private fun onSearchExpanded(
        helpItem: MenuItem,
        infoItem: MenuItem,
        deleteItem: MenuItem
    ) {
        helpItem.isVisible = false
        infoItem.isVisible = false
        deleteItem.isVisible = false
        binding.emptyView.container.visibility = View.GONE
        devicesViewModel.deviceListUseCase.setSearchActive(true)
        activity?.let {
            // Fades the toolbar change instead of letting the items disappear at once.
            TransitionManager.beginDelayedTransition(
                it.findViewById(R.id.devices_toolbar),
                Fade(Fade.IN)
            )
        }
        refreshDevices()
    }

    private fun onSearchCollapsed(
        helpItem: MenuItem,
        infoItem: MenuItem,
        deleteItem: MenuItem
    ) {
        activity?.let {
            TransitionManager.beginDelayedTransition(
                it.findViewById(R.id.devices_toolbar),
                Fade(Fade.IN)
            )
        }
        // Restores the same visibility rules as setupOptionsMenu; delete is always shown again.
        helpItem.isVisible = isHelpVisible()
        infoItem.isVisible = hasInfo
        deleteItem.isVisible = true
        binding.emptyView.container.visibility = View.VISIBLE
        devicesViewModel.deviceListUseCase.setSearchActive(false)
        refreshDevices()
    }

    private fun toggleHeader() {
        showHeader = !showHeader
        devicesViewModel.deviceListUseCase.setHeaderShown(showHeader)
        // Copies the current device list and puts the header first when shown; a null list gives
        // an empty one. No EmptyDeviceComponent is added on this path.
        devicesAdapter.submitList(devicesViewModel.deviceList.value?.toMutableList()?.apply {
            if (showHeader) add(0, HelpComponent())
        } ?: listOf())
        // Scrolls up so the newly inserted header is in view.
        if (showHeader) binding.devicesList.smoothScrollToPosition(0)
    }

    private fun initViews() {
        val toggler = ViewModeToggle(devicesViewModel.deviceListUseCase, view)

        // The drawer is locked only on layouts that have bottom navigation.
        if (resources.getBoolean(R.bool.hasBottomNavigation))
            view?.let {
                KeyboardUtils.lockDrawer(it)
            }

        // Initial filter and action may be passed through the activity's extras
        var filter: FilterType? = FilterType.ROOM
        // With extras present, the ROOM default is replaced: a missing or non-FilterType "Value"
        // makes filter null, not ROOM. An "Action" DeviceFilter becomes the use case's
        // deviceController.
        activity?.intent?.extras?.let {
            filter = it.getSerializable("Value") as? FilterType
            (it.getSerializable("Action") as? DeviceFilter)?.let { filter ->
                devicesViewModel.deviceListUseCase.deviceController = filter
            }
        }
        toggler.bind(filter)

        binding.devicesList.adapter = devicesAdapter
    }

    private fun launchAddDevice(wizard: WizardParameters, deleteStep: Int) {
        activity?.let { AddDeviceActivity.startWithWizard(it, wizard, deleteStep) }
    }

    /**
     * invalidateOptionsMenu re-creates the menu, so setupOptionsMenu shows the info item now that
     * hasInfo is true.
     */
    private fun updateGuideUrl(guideUrl: String) {
        this.guideUrl = guideUrl
        hasInfo = true
        activity?.invalidateOptionsMenu()
    }

    private fun refreshDevices() {
        devicesViewModel.statusUseCase.rebuild()
        // apply adds the EmptyDeviceComponent to the list that items returns, not to a copy made
        // here; a null items gives an empty list.
        devicesAdapter.submitList(devicesViewModel.statusUseCase.items?.apply {
            if (resources.getBoolean(R.bool.hasBottomNavigation))
                add(EmptyDeviceComponent())
        } ?: listOf())
        // Forces a full rebind on top of the diff from submitList.
        binding.devicesList.adapter?.notifyDataSetChanged()
    }

    /**
     * Case and surrounding spaces are ignored: "  Lamp " becomes "lamp".
     */
    private fun normalizeQuery(text: String): String {
        return text
            .lowercase(Locale.getDefault())
            .trim()
    }

    private fun observeSearchQuery() {
        // Text is passed only after 400 ms without typing; distinctUntilChanged then drops a
        // repeat, so "Lamp" followed by "lamp " sets the filter once.
        SearchViews.queryTextChanges(searchView)
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { normalizeQuery(it) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    view?.let { currentView ->
                        KeyboardUtils.hideKeyboard(currentView)
                    }
                    // Subscribe again once the query stream completes
                    observeSearchQuery()
                },
                onNext = {
                    devicesViewModel.deviceListUseCase.setFilter(it)
                }
            )
    }

    private fun observeViewModel() {
        devicesViewModel.subscribeToBroadcasts()
        // Only a true value rebuilds the list; false is ignored.
        LiveDataExtensionsKt.observeNonNull(devicesViewModel.guideVisible, viewLifecycleOwner) {
            if (it) refreshDevices()
        }
        LiveDataExtensionsKt.observeNonNull(devicesViewModel.guideUrl, viewLifecycleOwner) {
            updateGuideUrl(it)
        }
        LiveDataExtensionsKt.observeNonNull(devicesViewModel.wizardParams, viewLifecycleOwner) {
            launchAddDevice(it.first, it.second)
        }
        // The list is copied before EmptyDeviceComponent is appended, so the LiveData value itself
        // is left unchanged.
        LiveDataExtensionsKt.observeNonNull(devicesViewModel.deviceList, viewLifecycleOwner) { deviceList ->
            devicesAdapter.submitList(deviceList.toMutableList().apply {
                if (resources.getBoolean(R.bool.hasBottomNavigation))
                    add(EmptyDeviceComponent())
            })
            // Help visibility depends on the rooms, which can change with each new list.
            optionsMenu?.let {
                it.findItem(R.id.action_help).isVisible = isHelpVisible()
            }
        }
        LiveDataExtensionsKt.observeNonNull(devicesViewModel.wizardRequested, viewLifecycleOwner) {
            // Permissions are checked first; with them, a local hub connection opens the
            // virtual-device screen and any other state opens AddDeviceActivity.
            if (!PermissionChecker.hasAllBasicPermissions()) {
                showProgressDialog()
            } else if (HubState.isLocalConnection()) {
                val intent = AddVirtualDeviceActivity.newInstance(requireContext())
                startActivity(intent)
            } else {
                val intent = Intent(context, AddDeviceActivity::class.java)
                startActivity(intent)
            }
        }
        LiveDataExtensionsKt.observeNonNull(devicesViewModel.selectedDeviceId, viewLifecycleOwner) { deviceId ->
            findDevicePosition(deviceId)?.let {
                devicesAdapter.notifyItemChanged(it)
            }
        }
    }

    private fun isHelpVisible(): Boolean {
        // All three must hold: list grouping, at least one room, and a layout that includes the
        // help resource.
        return devicesViewModel.deviceListUseCase.groupMode == FilterType.LIST
                && devicesViewModel.deviceListUseCase.hasRooms()
                && resources.getBoolean(R.bool.has_devices_help_layout)
    }

    private fun showProgressDialog() {
        // Dismisses a dialog still showing before another one replaces the reference.
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
        progressDialog = AppUtils.showPermissionDeniedDialog(context)
    }

    fun reloadDevices() {
        // Calls onLoadingDone on the view model, not reloadDevices as onStart does.
        devicesViewModel.onLoadingDone()
    }

    fun scrollToTop() {
        binding.devicesList.smoothScrollToPosition(0)
    }

    fun setSearchQuery(query: CharSequence?) {
        // Fills in the query without submitting it, then hides the keyboard.
        searchView?.setQuery(query, false)
        view?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }

    private fun findDevicePosition(deviceId: String): Int? {
        // Searches two levels: top-level ListComponents holding an ArrayList, then inner
        // ListComponents holding a DeviceTypeComponent. If the device sits in the second group,
        // the result is 1, the top-level index, not its place inside the group.
        devicesAdapter.currentList.forEachIndexed { index, component ->
            if (component is ListComponent &&
                component.value is ArrayList<*>
            ) {
                val innerComponent = component.value as List<*>
                innerComponent.forEach { innerItem ->
                    if (innerItem is ListComponent &&
                        innerItem.value is DeviceTypeComponent
                    ) {
                        var value: DeviceTypeComponent = innerItem.value as DeviceTypeComponent
                        if (value.deviceWithStaticData.device.idPK.contentEquals(deviceId)) {
                            // item found, refresh its device data and return position
                            devicesViewModel.deviceRepository.deviceList?.find {
                                it.device.idPK.contentEquals(deviceId)
                            }?.let { dev ->
                                value.updateDeviceWithStaticData(dev)
                            }
                            return index
                        }
                    }
                }
            }
        }
        // Null when no group holds the id; the caller then notifies nothing.
        return null;
    }
}
