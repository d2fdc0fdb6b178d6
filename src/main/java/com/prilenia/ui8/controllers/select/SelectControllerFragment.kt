/*
 * Lists the user's controllers and acts as the view for SelectControllerPresenter, which calls
 * back into the overridden methods here. The presenter pushes ControllerItemData through
 * showControllers, which wraps each item in a ControllerItemViewModel stored in
 * ControllerListViewModel. A LiveData observer then hands those items to the adapter. Other
 * callbacks open activities, confirmation dialogs or an alert: the last alert is tracked in
 * activeDialog and the logout chooser in choiceDialog. binding and adapter are lateinit and set in
 * onCreateView, so callbacks that touch them assume the view has been created.
 */
package com.prilenia.ui8.controllers.select

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.base.views.ChooseDialog
import com.prilenia.blehubdetails.BleHubDetailsDialogFragment
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.core.AppUtils
import com.prilenia.databinding.ControllerSelectBinding
import com.prilenia.dialog.MessageDisplay
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.permission.PermissionChecker
import com.prilenia.ui.toolbar.ToolbarFragment
import com.prilenia.ui8.controllerselection.SelectedControllerStorage
import com.prilenia.ui8.controllers.status.ControllerItemStatus
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerActivity
import com.prilenia.ui8.register.freemium.connecthub.HubTypesActivity
import com.prilenia.ui8.register.freemium.connecthub.addcontroller.SelectControllerAdapter
import com.prilenia.ui8.services.list.SelectMandatoryServiceActivity
import com.prilenia.ui8.videotutorial.VideoLinkUtils
import com.prilenia.ui8.welcome.WelcomeEnergyBundleActivity
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.prilenia.uipro.selectserviceprompt.SelectServiceActivity
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.info.VideoUrlResponse

class SelectControllerFragment : ToolbarFragment<ControllerSelectView>(), SelectControllerView {

    /**
     * The fragment gets an empty arguments Bundle, so it needs no construction parameters.
     */
    companion object FACTORY {
        fun newInstance(): SelectControllerFragment {
            val args = Bundle()
            val fragment = SelectControllerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first access; onCreateView hands it to the binding before setupRecyclerView reads
     * its diff callback and items, so both share one instance.
     */
    private val listViewModel: ControllerListViewModel by lazy {
        ControllerListViewModel()
    }

    private lateinit var binding : ControllerSelectBinding
    private lateinit var adapter : SelectControllerAdapter
    /**
     * Stays empty until showVideoUrls stores a list whose first entry has an Android video URL;
     * openTutorials and the tutorial menu item both check that it is non-empty.
     */
    private var videoTutorials = listOf<VideoUrlResponse>()
    /**
     * While this is null, the product guide menu item is hidden and openProductGuide does nothing.
     */
    private var productGuideUrl:String? = null
    private var choiceDialog: ChooseDialog? = null
    /**
     * Holds the alert from showProgressDialog or showControllerName so the next one can dismiss it
     * first, keeping one on screen.
     */
    private var activeDialog: Dialog? = null

    /**
     * Writes the list view model's loading observable, whereas setEmptyVisible sets the refresh
     * layout's spinner directly.
     */
    override fun setRefreshing(isVisible: Boolean) {
        listViewModel.getLoading().set(isVisible)
    }

    private fun launchIntentAndFinish(intent: Intent) {
        // The intent can arrive asynchronously from hideProgress after the fragment has left its
        // activity, and startActivity on an unattached fragment throws.
        if (isAdded && !isDetached) {
            startActivity(intent)
            activity?.finish()
        }
    }

    private fun showProgressDialog() {
        // The old dialog is dismissed before its reference is replaced; otherwise it would stay on
        // screen with nothing left to close it.
        activeDialog?.dismiss()
        activeDialog = AppUtils.showPermissionDeniedDialog(context)
    }

    /**
     * The throwable itself is not shown; the user sees the generic unexpected-error text in the
     * alert built by showControllerName.
     */
    private fun showUnexpectedError(error: Throwable) {
        showControllerName(getString(R.string.kUnexpectedErrorHappend))
    }

    private fun submitControllers(controllers: List<ControllerItemViewModel?>?) {
        adapter.submitList(controllers)
    }

    private fun onRefreshRequested() {
        // Pull-to-refresh only forwards to the presenter's showEmptyState, the same call refresh()
        // makes.
        presenter?.showEmptyState()
    }

    private fun onLogoutClicked(item: MenuItem?): Boolean {
        showLogoutDialog()
        return true
    }

    private fun openProductGuide() {
        productGuideUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    private fun openTutorials() {
        context?.let {
            if (videoTutorials.isNotEmpty())
                startActivity(VideoLinkUtils.createLaunchIntent(it, videoTutorials))
        }
    }


    private fun setupRecyclerView() {
        adapter = SelectControllerAdapter(listViewModel.getDiffCallback())
        binding.itemList.adapter = adapter
        (binding.itemList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        observeChanges()
    }
    private fun observeChanges() {

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack a second observer.
        listViewModel.getItems().observe(viewLifecycleOwner) {
            submitControllers(it)
        }
    }

    /**
     * The boolean resource tells the presenter whether the guide and video buttons exist in this
     * build's layout.
     */
    override fun createViewModel(): SelectControllerPresenter =
        SelectControllerPresenter(this, resources.getBoolean(R.bool.hasGuideAndVideoButtons))

    override fun hideProgress() {
        // On success the emitted start intent is launched and the host activity finished; on
        // failure the unexpected-error alert is shown. This is also reached after request 13
        // returns RESULT_OK.
        DashboardUtils.loadStartIntent(requireContext())
            .subscribe({ launchIntentAndFinish(it) }, { showUnexpectedError(it) })
    }

    override fun showDeviceId(preselectedServiceId: Long?) {
        activity?.let {
            // Request code 13 is matched in onActivityResult, where only RESULT_OK moves on to
            // hideProgress.
            it.startActivityForResult(SelectMandatoryServiceActivity.newIntent(it, preselectedServiceId), 13)

            // The slide transition is applied only when the layout has no bottom navigation.
            if (!it.resources.getBoolean(R.bool.hasBottomNavigation)) {
                it.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            }
        }
    }

    override fun showSceneId(preselectedServiceId: Long?) {
        activity?.let {
            // Unlike showDeviceId, this starts the activity without waiting for a result.
            it.startActivity(WelcomeEnergyBundleActivity.newIntent(it, preselectedServiceId))

            if (!it.resources.getBoolean(R.bool.hasBottomNavigation)) {
                it.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            }
        }
    }

    override fun showControllerName(text: String?) {
        activity?.let { parent ->
            if (!parent. isFinishing) {
                showProgressBar(false)
                activeDialog?.dismiss()

                val dialog = AlertMessageDialog(parent)
                dialog.show()
                // A null text falls back to the tunnels-failed message, under the warning title.
                dialog.setTitleAndMessage(
                    getString(R.string.ui7_warning),
                    text ?: getString(R.string.ui7_tunnels_failed_message))
                activeDialog = dialog
            }
        }
    }

    override fun setEmptyVisible(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    fun refresh() {
        presenter?.showEmptyState()
    }

    override fun showControllerDetails(
        controllerItem: ControllerItemData,
        controller: Controller.Simple
    ) {
        // A resource flag decides the flow: ask first, where the positive button calls
        // updateController with false, or call presenter.disconnect at once.
        if (resources.getBoolean(R.bool.isConfirmDisconnectUnitDialogDisplayed)) {
            MessageDisplay.MessageBuilder(context)
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setMessageRes(R.string.ui7_disconnect_unit)
                .setPositiveRes(R.string.ok)
                .setNegativeRes(R.string.ui8_m_cancel)
                .setTitleRes(R.string.ui7_are_you_sure)
                .setResultListener { button ->
                    onDisconnectConfirmed(controllerItem, controller, button)
                }
                .setCancelable(true)
                .show()
        } else {
            presenter?.disconnect()
        }
    }

    override fun setSaveEnabled(shouldShow: Boolean) {
        showProgressBar(shouldShow)
    }

    override fun showNoVideos() {
        // Adding a controller requires the basic permissions. A feature flag then picks
        // HubTypesActivity or AddControllerActivity, both launched with true. Without the
        // permissions, the permission-denied dialog is shown instead.
        if (PermissionChecker.hasAllBasicPermissions()) {
            if (FeatureFlags.isHubTypesFlowEnabled()) {
                startActivity(HubTypesActivity.newIntent(requireContext(), true))
            } else {
                startActivity(AddControllerActivity.createIntent(activity, true, null))
            }
        } else {
            showProgressDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 13 is handled here; every other request code goes to the superclass.
        if (requestCode == 13) {
            if (resultCode == Activity.RESULT_OK) {
                hideProgress()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.controller_list_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {

        // 31 is the binding variable id of the view model
        binding = FragmentUtils.inflateBinding<ControllerSelectBinding>(
            inflater,
            R.layout.fragment_select_controller_ui8,
            container,
            31,
            listViewModel
        )
            .apply {
                setNavigator(this@SelectControllerFragment.presenter)
                setViewModel(this@SelectControllerFragment.listViewModel)
                refreshLayout.setOnRefreshListener {
                onRefreshRequested()
            } }
        // Without this, the fragment is never asked to create or prepare the options menu.
        setHasOptionsMenu(true)
        // This must run after the binding exists, because setupRecyclerView reads binding.itemList
        // and observes viewLifecycleOwner.
        setupRecyclerView()


        return binding.getRoot()
    }

    override fun onDestroyView() {
        // Unbinding releases the binding's hold on views and variables before the view is
        // destroyed.
        binding.unbind()

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_see_tutorial -> {
                openTutorials()
                true
            }
            item.itemId == R.id.action_see_product_guide -> {
                openProductGuide()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The logout item is looked up without a null check, so the menu resource must contain it.
        // Its listener returns true to consume the click.
        menu.findItem(R.id.action_logout).setOnMenuItemClickListener {
            onLogoutClicked(it)
        }

        // Visibility is recomputed each time showVideoUrls invalidates the menu.
        menu.findItem(R.id.action_see_tutorial)?.let {
            it.isVisible = videoTutorials.isNotEmpty()
        }

        menu.findItem(R.id.action_see_product_guide)?.let {
            it.isVisible = productGuideUrl != null
        }
    }

    override fun onResume() {
        super.onResume()

        // After the optional flag-driven disconnect, the stored selection is cleared on every
        // resume.
        if (FeatureFlags.shouldDisconnectOnResume()) {
            presenter?.disconnect()
        }

        SelectedControllerStorage.clearController()
    }



    override fun handlesBackPress(): Boolean {
        // When the flag is on, service selection opens and the host finishes; the return value
        // still comes from the superclass.
        if (FeatureFlags.shouldOpenServiceSelectionOnBack()) {
            startActivity(SelectServiceActivity.newIntent(requireActivity()))
            activity?.finish()
        }

        return super.handlesBackPress()
    }


    override fun showStatusColor(pkDevice: Int) {

        // Asks for confirmation before a permanent removal; onRemoveConfirmed acts only on the
        // positive button.
        MessageDisplay.MessageBuilder(context)
            .setStyle(MessageDisplay.MessageStyle.DIALOG)
            .setMessageRes(R.string.ui8_permanently_remove_controller_details)
            .setPositiveRes(R.string.yes)
            .setNegativeRes(R.string.no)
            .setTitleRes(R.string.ui8_permanently_remove_controller)
            .setResultListener { button ->
                onRemoveConfirmed(pkDevice, button)
            }
            .setCancelable(true)
            .show<Any?>()
    }

    override fun showControllers(controllers: Collection<ControllerItemData>) {

        // The list is pre-sized to the input count. If presenter is null, each entry is added as
        // null, so the size still matches the input.
        val items: List<ControllerItemViewModel?> =
            ArrayList<ControllerItemViewModel?>(controllers.size).apply {
                for (data in controllers) {
                    val itemViewModel = presenter?.let {
                        presenter ->
                        ControllerItemViewModel(data.pkDevice, presenter).apply {
                            this.selectedIndex.set(data.position)
                            this.controllerName.set(data.controllerName)
                            this.controllerAddress.set(data.secondaryText)
                            this.colorStatus.set(data.colorStatus)
                            this.controllerId.set(data.statusMessage)

                            // A row is enabled only when the status is neither ONLINE nor
                            // UNIT_2G_NETWORK; an ONLINE controller gets isEnabled false.
                            val enabled = data.colorStatus != ControllerItemStatus.ONLINE
                                && data.colorStatus != ControllerItemStatus.UNIT_2G_NETWORK
                            this.isEnabled.set(enabled)
                        }
                    }
                    add(itemViewModel)
                }
            }
        listViewModel.setItems(items)
    }



    override fun showVideoUrls(videoTutorials: List<VideoUrlResponse>) {

        // Only the first response is inspected. The whole list is kept only if that entry has an
        // Android URL, and the guide URL also comes from it. Values found earlier remain when they
        // are missing now, and an empty list changes neither.
        videoTutorials.firstOrNull()?.let { videoUrlsResponse ->
            if (videoUrlsResponse.videoUrlAndroid != null) {
                this.videoTutorials = videoTutorials
            }

            videoUrlsResponse.productGuide?.link?.url?.let {
                this.productGuideUrl = it
            }
        }

        // Invalidating the menu makes onPrepareOptionsMenu re-evaluate item visibility with the
        // new values.
        activity?.invalidateOptionsMenu()
    }

    override fun showAddress(pkDevice: String) {
        
        // Looks up the controller by pkDevice in the discovery manager's map. The MAC is null when
        // the controller is absent, and the dialog is shown anyway.
        val manager = Injection.provideBleDiscoveryManager()
        val controller = manager.getBleControllers()[pkDevice]
        val mac = controller?.mac

        // No dialog is shown when the fragment has no activity.
        activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
            BleHubDetailsDialogFragment.create(pkDevice, mac).show(transaction, BleHubDetailsDialogFragment::class.java.simpleName)
        }
    }
    private fun onDisconnectConfirmed(
        controllerItemData: ControllerItemData,
        it: Controller.Simple,
        button: MessageDisplay.ButtonType
    ) {
        // Only the positive button acts; negative or cancel leaves the controller unchanged.
        if (button == MessageDisplay.ButtonType.POSITIVE) {
            presenter?.updateController(controllerItemData, it, false)
        }
    }

    private fun onRemoveConfirmed(pkDevice: Int, button: MessageDisplay.ButtonType) {
        if (button == MessageDisplay.ButtonType.POSITIVE) {
            // The Int device key is passed to the presenter as its decimal string.
            presenter?.deleteController(pkDevice.toString())
        }
    }

    private fun showLogoutDialog() {
        // A chooser that is still showing is dismissed and cleared before a new one replaces it.
        // Yes calls presenter.showConnectionError, and No does nothing.
        if (!isDetached) {
            choiceDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    choiceDialog = null
                }
            }

            val alertDialog = ChooseDialog(activity)
            choiceDialog = alertDialog
            alertDialog.show()
            alertDialog.setupValues(
                object : ChoiceCallback {
                    override fun chooseYes(which: Int) {
                        presenter?.showConnectionError()
                    }

                    override fun chooseNo(which: Int) = Unit
                },
                1,
                getString(R.string.ui7_exitDeviceInstalation),
                getString(R.string.ui7_logout)
            )
        }
    }
}
