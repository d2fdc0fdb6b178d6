/*
 * Runs a dashboard screen: it binds a data-binding layout to a DashboardViewModel and turns the
 * view model's LiveData into UI changes, including section configuration, edit mode, the app bar
 * title and countdown, location and timezone prompts, panic alarms and navigation to other
 * activities. onCreateView inflates and binds the layout. onViewCreated then reads launch extras
 * from the host activity's intent, wires the listeners and registers the observers. User input
 * such as clicks, long presses, back presses and dialog callbacks calls view model methods, and
 * their results come back through the observed LiveData. Dashboard edits made in
 * ConfigureDashboardActivity come back through onActivityResult under request code 1.
 */
package com.prilenia.uipro.dashboard

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.prilenia.alerts.activities.AlertsActivity
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.core.AppUtils
import com.prilenia.databinding.DashboardBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.dialog.MessageDisplay
import com.prilenia.activities.BaseActivity
import com.prilenia.models.AlarmItem
import com.prilenia.dashboard.home.AlarmPopupHandler
import com.prilenia.permission.PermissionChecker
import com.prilenia.permission.UserRoleChecker
import com.prilenia.addelements.AddElementsDialogFragment
import com.prilenia.presetmodes.fragment.PresetModesDialogFragment
import com.prilenia.ui.edithome.SettingsInjectableTarget
import com.prilenia.ui8.controllers.ControllersListActivity
import com.prilenia.ui8.init.ServiceStatusHelper
import com.prilenia.ui8.services.list.SelectMandatoryServiceActivity
import com.prilenia.ui8.unitsettings.UnitSettingsActivity
import com.prilenia.ui8.welcome.WelcomeEnergyBundleActivity
import com.prilenia.uipro.dashboard.configuredashboard.ConfigureDashboardActivity
import com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigurationUIData
import com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareDialog
import com.prilenia.uipro.dashboard.sections.presetmode.PresetModeDialog
import com.prilenia.uipro.dashboard.sections.presetmode.PresetModeListener
import com.prilenia.uipro.dashboard.sections.protect.ProtectServiceDialog
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.prilenia.uipro.dashboardsettings.DashboardSettingsActivity
import com.prilenia.uipro.selectserviceprompt.SelectServiceActivity
import com.prilenia.util.FeatureFlags
import com.jakewharton.rxbinding3.view.clicks
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration
import com.lordemex.data.service.mios.models.configuration.Identity
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.domain.housemode.config.HouseModeConfig
import rx.functions.Func1
import java.util.concurrent.TimeUnit

/**
 * Implements PresetModeListener so that PresetModeDialog, which is built with this fragment as its
 * listener, can report the chosen house mode through onModeSelected.
 */
class DashboardFragment : Fragment(), PresetModeListener {

    /**
     * Assigned in onCreateView; every other member reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: DashboardBinding
    /**
     * Assigned in onViewCreated, after initViews and observeChanges, and read only by
     * onAlarmChanged.
     */
    private lateinit var alarmPopupHandler: AlarmPopupHandler
    /**
     * One dialog instance is created in onViewCreated and reused by every showWarningDialog call.
     */
    private lateinit var warningDialog: AlertMessageDialog

    /**
     * Holds the last permission-denied dialog so that showAlertDialog can dismiss it before
     * opening another.
     */
    private var progressDialog: AlertMessageDialog? = null
    /**
     * Holds the last location or timezone dialog so that a new prompt replaces it instead of
     * stacking on top of it.
     */
    private var locationDialog: AlertMessageDialog? = null
    /**
     * Scoped to this fragment and built lazily by DashboardViewModelFactory on first access.
     */
    private val viewModel: DashboardViewModel by viewModels { DashboardViewModelFactory() }
    /**
     * Func1<Long, Void> requires a Void result, so the target methods return Void? and always give
     * back null. Both callbacks are handed to ServiceStatusHelper.navigateByPrompt in
     * checkConnectionAndStart.
     */
    private val mandatoryServiceCallback = Func1<Long, Void> { openMandatoryService(it) }
    private val welcomeBundleCallback = Func1<Long, Void> { openWelcomeBundle(it) }
    /**
     * One listener instance is shared by the police, fire and medical layouts and routes every
     * touch to onTouchEvent.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { v, event -> onTouchEvent(v, event) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false for attachToRoot leaves attaching the root view to the fragment manager,
        // which adds the returned view to the container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_fragment_uipro, container, false) as DashboardBinding
        // A lifecycle owner is needed so that LiveData expressions in the layout refresh
        // automatically while this fragment is active.
        this.binding.setLifecycleOwner(this)
        this.binding.setViewModel(this.viewModel)
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another activity re-checks firmware and reloads
        // the general alerts.
        viewModel.checkLatestFirmware()
        binding.generalAlertsSection.refreshAlerts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When launched from the dashboard editor, the configuration carried in the intent is
        // handed to the view model before the views and observers are set up.
        if (activity?.intent?.hasExtra("IS_FROM_EDIT_DASHBOARD") == true) {
            val dashboardConfiguration = activity?.intent?.getParcelableExtra<DashboardConfigurationUIData>("IN_OUT_DASHBOARD_CONFIGURATION_KEY")
            viewModel.setDashboardUIData(dashboardConfiguration)
            if (FeatureFlags.isAddElementsEnabled() || FeatureFlags.isEditDashboardEnabled()) {
                viewModel.updatePendingNavigation(true)
            }
        }
        // initViews runs before the IS_IN_EDIT_MODE extra is cleared below, so setupAppBarTitle
        // still sees it as true and picks the edit-mode subtitle and fading views.
        initViews()
        observeChanges()
        alarmPopupHandler = AlarmPopupHandler(requireContext())
        warningDialog = AlertMessageDialog(activity, true)
        viewModel.showCongratulationsOnLaunch()
        // The extra is reset on the activity's intent so that a later onViewCreated on the same
        // activity does not enter edit mode again. Edit mode is forced off first so that the
        // toggle starts from a known state.
        if (activity?.intent?.getBooleanExtra("IS_IN_EDIT_MODE", false) == true) {
            activity?.intent?.putExtra("IS_IN_EDIT_MODE", false)
            viewModel.setEditMode(false)
            viewModel.toggleEditMode()
        }

        // On layouts with bottom navigation, the drawer is locked so that it cannot be opened from
        // this screen.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            KeyboardUtils.lockDrawer(view)
        }
    }

    fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Returns true when the back press was handled here, which happens only in edit mode, where
     * pending changes are discarded; false lets the caller handle the press.
     */
    fun handleBackPressed(): Boolean {
        return if (viewModel.editMode.value == true) {
            viewModel.discardChanges()
            true
        } else {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the startActivityForResult call in openConfigureDashboard. A
        // cancelled result leaves the configuration unchanged, while RESULT_OK with no data passes
        // null on to the view model.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val dashboardConfiguration = data?.getParcelableExtra<DashboardConfigurationUIData>("IN_OUT_DASHBOARD_CONFIGURATION_KEY")
            viewModel.setDashboardUIData(dashboardConfiguration)
        }
    }

    override fun onModeSelected(modeType: HouseMode.ModeType) {
        viewModel.changeHouseModeSelection(modeType)
    }

    @SuppressLint("CheckResult")
    private fun setupClickListeners() {
        // The two boolean resources steer the services check, whose result comes back through
        // servicesStatusLiveData to openSelectService.
        viewModel.checkServicesStatus(resources.getBoolean(R.bool.isCMSCardWithStatusCheck), resources.getBoolean(R.bool.isCMSCardAvailable))
        binding.homeFrame.setOnClickListener { openSectionsDialog(it) }
        // With panic buttons enabled, the bottom frame gets no click listener, so the
        // protect-service dialog cannot be opened from it.
        if (FeatureFlags.isPanicButtonsEnabled().not())
            binding.bottomFrame.setOnClickListener { openProtectService(it) }
        // throttleFirst passes the first tap and drops any tap in the next 2 seconds: taps at 0 s,
        // 1.5 s and 2.5 s open alerts twice, at 0 s and 2.5 s.
        binding.alertsLayout.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe { openAlerts(it) }
    }

    private fun checkConnectionAndStart() {
        // Without an internet connection, nothing is prompted and the mandatory-service and
        // welcome-bundle screens are not opened.
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) return
        ServiceStatusHelper.navigateByPrompt(null, mandatoryServiceCallback, welcomeBundleCallback) { noOp() }
    }

    private fun noOp() {
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again on the next onViewCreated.
     */
    private fun observeChanges() {
        viewModel.dashboardConfigurationLiveData.observe(viewLifecycleOwner) { onConfigurationChanged(it) }
        viewModel.showCongratulationsLiveData.observe(viewLifecycleOwner) { onConnectionRequired(it) }
        viewModel.dashboardConfigSaveDataLiveData.observe(viewLifecycleOwner) { openConfigureDashboard(it) }
        viewModel.editMode.observe(viewLifecycleOwner) { onEditModeChanged(it) }
        viewModel.editModeToggledLiveData.observe(viewLifecycleOwner) { onConfigurationRollbackRequested(it) }
        // locationCheckedLiveData has two observers: true opens the preset modes dialog, false
        // opens the location prompt, and null does neither.
        viewModel.locationCheckedLiveData.observe(viewLifecycleOwner) { showPresetsDialogIfEnabled(it) }
        viewModel.notificationPromptLiveData.observe(viewLifecycleOwner) { showUnitTimezoneDialog(it) }
        viewModel.configurationSavedLiveData.observe(viewLifecycleOwner) { onRefreshRequested(it) }
        viewModel.showHubNotificationLiveData.observe(viewLifecycleOwner) { onGeneralAlertsChanged(it) }
        viewModel.addElementsRequests.observe(viewLifecycleOwner) { onPermissionsChanged(it) }
        viewModel.editHomeScreenRequests.observe(viewLifecycleOwner) { showUpdateDashboardDialog(it) }
        viewModel.fullScreenEnabled.observe(viewLifecycleOwner) { updateScreenMode(it) }
        viewModel.isBackPressed().observe(viewLifecycleOwner) { onBackButtonRequested(it) }
        viewModel.getCloseView().observe(viewLifecycleOwner) { onCloseButtonRequested(it) }
        viewModel.servicesStatusLiveData.observe(viewLifecycleOwner) { openSelectService(it) }
        viewModel.startedLiveData.observe(viewLifecycleOwner) { onAlarmChanged(it) }
        viewModel.locationCheckedLiveData.observe(viewLifecycleOwner) { onLocationAvailabilityChanged(it) }
        viewModel.customLocationMismatchPromptLiveData.observe(viewLifecycleOwner) { showTimezoneDialog(it) }
        // When the controller is reported as not supported, the task is cleared and replaced by
        // ControllersListActivity, and the current activity is finished.
        viewModel.notSupportedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                val intent = Intent(context, ControllersListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    private fun initViews() {
        setupAppBarTitle()
        setupClickListeners()
        // A LayoutTransition animates sections as they are added to or removed from
        // sectionsLayout.
        binding.sectionsLayout.layoutTransition = LayoutTransition()
        binding.generalAlertsSection.initView()

        // With panic buttons on, the police, fire and medical layouts serve as panic
        // triggers. A long press starts a countdown and the touch listener cancels it on
        // release.
        if (FeatureFlags.isPanicButtonsEnabled()) {
            binding.policeLayout.setOnTouchListener(touchListener)
            binding.fireLayout.setOnTouchListener(touchListener)
            binding.medicalLayout.setOnTouchListener(touchListener)

            binding.policeLayout.setOnLongClickListener { onPoliceLongClick(it) }
            binding.fireLayout.setOnLongClickListener { onFireLongClick(it) }
            binding.medicalLayout.setOnLongClickListener { onMedicalLongClick(it) }
        }

        // Called last, after the listeners exist, so that any prompt the helper opens appears over
        // a fully set-up dashboard.
        checkConnectionAndStart()
    }

    private fun setupAppBarTitle() {
        // Inside this block, unqualified calls such as addFadingViews, setSubtitleView and
        // onTitleClick go to appBarTitleLayout.
        with(binding.appBarTitleLayout) {

            if (resources.getBoolean(R.bool.hasCollapsableDashboardTitle)) {
                binding.appBar.addOnOffsetChangedListener(onOffsetChangedListener)
            }
            // When hasControllerNameOnDashboard is false, both the unit name and the house mode
            // label write the same title, and whichever emits last is shown.
            viewModel.unitNameLiveData.observe(viewLifecycleOwner) { bindTitle(it) }
            if(!resources.getBoolean(R.bool.hasControllerNameOnDashboard)){
                viewModel.stringHouseModeLabelLiveData.observe(viewLifecycleOwner) { bindTitle(it) }
            }
            viewModel.headerIconLiveData.observe(viewLifecycleOwner) { updateTitleDrawable(it) }
            viewModel.countdownActive.observe(viewLifecycleOwner) { bindChangeModeViews(it) }
            viewModel.houseModeLoading.observe(viewLifecycleOwner) { bindModeProgress(it) }
            viewModel.countdownText.observe(viewLifecycleOwner) { bindCountdown(it) }
            viewModel.compactHeaderVisible.observe(viewLifecycleOwner) { bindCompactHeader(it) }

            addFadingViews(
                binding.menuButton,
                binding.searchIcon
            )

            if (FeatureFlags.isBottomNavigationLayout()) {
                setSubtitleView(binding.titleTextView)
                addFadingViews(
                    binding.menuIcon,
                    binding.titleText
                )

                if (activity?.intent?.getBooleanExtra("IS_IN_EDIT_MODE", false) == true) {
                    setSubtitleView(binding.editTV)
                    addFadingViews(binding.headerImage, binding.toolbarTitle)
                }
            }

            // Without a collapsing title, the title text is fixed to the dashboard string.
            if (!resources.getBoolean(R.bool.hasCollapsableDashboardTitle)) {
                binding.titleTextView.text = resources.getText(R.string.ui8_dashboard_title)
                addFadingViews(
                    binding.headerImage,
                    binding.toolbarTitle,
                    binding.editTV,
                    binding.titleTextView
                )
            }

            // Title taps and countdown cancellation are forwarded to the view model as plain
            // lambdas.
            onTitleClick = { viewModel.onHeaderClicked() }
            onChangeModeCancelClick = { viewModel.rollbackHouseModeNow() }
        }
    }


    /**
     * A null id changes nothing and 0 removes the start drawable. Any other id is loaded through
     * the title layout's context.
     */
    private fun updateTitleDrawable(@DrawableRes iconResId: Int?) {
        if (iconResId == null) return
        binding.appBarTitleLayout.setTitleDrawableStart(
            if (iconResId != 0) {
                binding.appBarTitleLayout.context?.getDrawable(iconResId)
            } else {
                null
            }
        )
    }

    private fun onConfigurationChanged(dashboardConfiguration: DashboardConfiguration?) {
        if (dashboardConfiguration == null) return
        // A missing edit-mode value is treated as false.
        binding.sectionsView.setConfiguration(dashboardConfiguration, viewModel.editMode.value ?: false)
    }

    private fun onConnectionRequired(showCongratulationsDialog: Boolean?) {
        if (showCongratulationsDialog == true) {
            showSetupCongratulationsDialog()
        }
    }

    /**
     * The context check keeps startActivity from running once the fragment has detached.
     */
    private fun openMandatoryService(serviceId: Long?): Void? {
        if (context != null) {
            startActivity(SelectMandatoryServiceActivity.newIntent(context, serviceId))
        }
        return null
    }

    private fun openWelcomeBundle(serviceId: Long?): Void? {
        if (context != null) {
            startActivity(WelcomeEnergyBundleActivity.newIntent(requireContext(), serviceId))
        }
        return null
    }

    private fun showSetupCongratulationsDialog() {
        MessageDisplay.MessageBuilder(context)
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setTitleRes(R.string.ui8_m_congratulations)
                .setMessageRes(R.string.ui7_house_modes_notSetUpTitle_p1)
                .setPositiveRes(R.string.ok)
                .setCancelable(false)
                .show<Any>()
    }

    /**
     * A null value, meaning nothing to configure, opens nothing.
     */
    private fun openConfigureDashboard(dashboardUiData: DashboardConfigurationUIData?) {
        if (dashboardUiData == null) return
        startActivityForResult(
            ConfigureDashboardActivity.createIntent(requireContext(), dashboardUiData),
            1
        )
    }

    private fun onEditModeChanged(isEditModeEnabled: Boolean?) {
        if (isEditModeEnabled == null) return
        // Only entering edit mode hides the bottom navigation; leaving it does not show it again.
        if (isEditModeEnabled && FeatureFlags.isBottomNavigationLayout()) {
            (activity as BaseActivity).setBottomNavigationVisibility(View.GONE)
        }
        // The delayed transition must begin before the views change, because it records their
        // current state and slides from top to the new layout.
        TransitionManager.beginDelayedTransition(
            binding.actionsLayout,
            Slide(Gravity.TOP)
        )
        binding.sectionsView.setEditMode(isEditModeEnabled)
        binding.generalAlertsSection.setEditMode(isEditModeEnabled)
        binding.appBarTitleLayout.setEditModeEnabled(isEditModeEnabled)
    }

    /**
     * This observes editModeToggledLiveData; any non-null value saves the configuration currently held
     * by the sections view.
     */
    private fun onConfigurationRollbackRequested(saveRequested: Boolean?) {
        if (saveRequested == null) return
        // The value itself is ignored; only its arrival triggers the save of sectionsView's
        // current configuration.
        viewModel.saveDashboardConfiguration(binding.sectionsView.getUpdatedConfiguration())
    }

    private fun bindChangeModeViews(visible: Boolean?) {
        binding.appBarTitleLayout.setChangeModeViewsVisible(visible)
    }

    private fun bindModeProgress(visible: Boolean?) {
        binding.appBarTitleLayout.setModeProgressVisible(visible)
    }

    private fun bindCompactHeader(visible: Boolean?) {
        // The value is inverted: true disables the compact header, while false or null enables it.
        binding.appBarTitleLayout.compactHeaderEnabled = visible != true
    }

    private fun bindCountdown(text: String?) {
        binding.appBarTitleLayout.setCountdownSeconds(text)
    }

    private fun showPresetsDialogIfEnabled(shouldShowDialog: Boolean?) {
        // Without a context, or when the value is not true, no dialog is shown.
        context?.let {
            if (shouldShowDialog == true) {
                // The showPresetModesDialog resource picks between the PresetModeDialog view and
                // PresetModesDialogFragment. With no house mode config loaded, the fragment's
                // argument becomes the string "null".
                if (resources.getBoolean(R.bool.showPresetModesDialog)) {
                    PresetModeDialog(it, this, viewModel.houseModeLiveData.value as HouseModeConfig?).show()
                } else {
                    activity?.supportFragmentManager?.beginTransaction()?.let { fr ->
                        PresetModesDialogFragment.newInstance((viewModel.houseModeLiveData.value as HouseModeConfig?)?.currentHouseMode?.value.toString()).show(fr, PresetModesDialogFragment::class.java.simpleName)
                    }
                }
            }
        }
    }

    private fun showUnitTimezoneDialog(showNotificationPrompt: Boolean?) {
        // A true value opens the permission-denied dialog through showAlertDialog.
        if (showNotificationPrompt == true) showAlertDialog()
    }

    private fun onLocationAvailabilityChanged(locationAvailable: Boolean?) {
        // Only an explicit false opens the prompt; null is ignored.
        if (locationAvailable == false) showLocationOrTimezoneDialog(true)
    }

    private fun showTimezoneDialog(shouldShow: Boolean?) {
        if (shouldShow == true) showLocationOrTimezoneDialog(false)
    }

    private fun showLocationOrTimezoneDialog(isLocation: Boolean) {
        locationDialog?.dismiss()
        // Not cancelable, so it stays until confirmed. Confirming opens UnitSettingsActivity.
        // isLocation picks either the location title and message or the timezone pair.
        locationDialog = AlertMessageDialog(context, true).apply {
            setCancelable(false)
            show()
            setTitleAndMessage(
                getString(if (isLocation) R.string.ui7_general_location else R.string.ui8_timezone_unit_settings),
                getString(if (isLocation) R.string.ui8_location_request_message else R.string.ui8_timezone_request_message)
            )
            setConfirmListener { openUnitSettings() }
        }
    }

    private fun openUnitSettings() {
        val openSettingsIntent = Intent(context, UnitSettingsActivity::class.java)
        context?.startActivity(openSettingsIntent)
    }

    private fun onRefreshRequested(menuRefreshEvent: Boolean?) {
        viewModel.refreshCompactHeader()
        // The menu fragment's unit name is refreshed only when the host is a BaseActivity.
        if (activity is BaseActivity) {
            (activity as BaseActivity).getMenuFragment()?.refreshUnitName()
        }
    }

    private fun bindTitle(title: String?) {
        binding.appBarTitleLayout.setTitle(title)
    }

    private fun onGeneralAlertsChanged(showGeneralAlerts: Boolean?) {
        if (showGeneralAlerts == null) return
        binding.generalAlertsSection.shouldShow = showGeneralAlerts
    }

    private fun showWarningDialog() {
        // An open dialog is closed before show so that it is shown again fresh. Title and message
        // are set after show on the reused instance.
        if (!isDetached && warningDialog.isShowing) {
            warningDialog.dismiss()
        }
        warningDialog.show()
        warningDialog.setTitleAndMessage(
            getString(R.string.ui7_warning_protect),
            getString(R.string.ui7_Command_failed_protect)
        )
        warningDialog.setConfirmListener { onWarningRetry() }
    }

    private fun onWarningRetry() {
        // The dialog's confirm button clears the panic result flag in the view model.
        viewModel.setShowPanicResult(false)
    }

    private fun onTouchEvent(v: View, event: MotionEvent): Boolean {
        // Lifting the finger or a cancelled gesture stops the alarm that the long press started.
        // Other actions are ignored.
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL
                 -> {
                viewModel.stopAlarm()
            }
        }
        // Returning false leaves the event to the view, so its long-click detection keeps working.
        return false
    }

    private fun showAlertDialog() {
        progressDialog?.dismiss()
        progressDialog = AppUtils.showPermissionDeniedDialog(context)
    }

    private fun openProtectService(view: View) {
        val serviceFragmentTransaction = childFragmentManager.beginTransaction()
        ProtectServiceDialog.newInstance(viewModel.additionalServiceStateValue).show(serviceFragmentTransaction, ProtectServiceDialog::class.java.name)
    }

    private fun openAlerts(v: Unit) {
        val alertsIntent = Intent(activity, AlertsActivity::class.java)
        startActivity(alertsIntent)
    }

    private fun openSectionsDialog(view: View) {
        val serviceFragmentTransaction = childFragmentManager.beginTransaction()
        UpdateFirmwareDialog.newInstance(viewModel.firmwareResponse).show(serviceFragmentTransaction, UpdateFirmwareDialog::class.java.name)
    }

    private fun openSelectService(showServicesPrompt: Boolean?) {
        if (showServicesPrompt != true) return
        startActivity(SelectServiceActivity.newIntent(requireContext()))
    }

    /**
     * Returning false leaves the long press unconsumed. The same applies to the fire and medical
     * handlers below.
     */
    private fun onPoliceLongClick(v: View): Boolean {
        viewModel.startAlarm(AlarmItem.POLICE)
        return false
    }

    private fun onFireLongClick(v: View): Boolean {
        viewModel.startAlarm(AlarmItem.FIRE)
        return false
    }

    private fun onMedicalLongClick(v: View): Boolean {
        viewModel.startAlarm(AlarmItem.MEDICAL)
        return false
    }

    private fun onAlarmChanged(selectedAlarm: AlarmItem?) {
        // Runs only once panic has finished. A non-null alarm, such as FIRE, shows the alarm
        // popup, while null shows the protect warning dialog.
        if (viewModel.panicFinishedLiveData.value == true) {
            if (selectedAlarm != null) {
                alarmPopupHandler.show(selectedAlarm)
            } else {
                showWarningDialog()
            }
        }
    }

    private fun onCloseButtonRequested(event: Boolean?) {
        // When the edit-home screen is enabled, close does nothing here; otherwise the activity
        // finishes.
        if (!resources.getBoolean(R.bool.showEditHomeScreen)) {
            activity?.finish()
        }
    }

    private fun onBackButtonRequested(event: Boolean?) {
        // With the edit-home screen enabled, back discards pending changes and tells sectionsView
        // about the back press instead of leaving.
        if (resources.getBoolean(R.bool.showEditHomeScreen)) {
            viewModel.discardChanges()
            binding.sectionsView.setIsBackClicked(true)
        } else {
            activity?.finish()
        }
    }

    /**
     * Each mode sets its own window flag and clears the opposite one, so only one of FULLSCREEN
     * and FORCE_NOT_FULLSCREEN is set at a time.
     */
    private fun updateScreenMode(isFullScreen: Boolean) {
        if (isFullScreen) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            // Passing the same flag as both value and mask sets only that bit and leaves the other
            // window flags alone.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
        }
    }

    private fun onPermissionsChanged(showSetupPrompt: Boolean?) {
        // Any one condition is enough: an owner, an administrator, a user with the end-user
        // permission, or an enabled dashboard opens an empty add-elements dialog. Any other user
        // gets the permission-denied dialog.
        val hasPermissions = (PermissionChecker.isOwner() ||
                PermissionChecker.isAdministrator() ||
                UserRoleChecker.hasPermission(Identity.Permission.UserPermissionEndUser)) || DashboardUtils.isDashboardEnabled()
        if (hasPermissions)
            activity
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.let { AddElementsDialogFragment.createEmpty().show(it, AddElementsDialogFragment::class.java.simpleName) }
        else showAlertDialog()
    }

    private fun showUpdateDashboardDialog(showDashboardUpdated: Boolean?) {
        // && binds tighter than ||, so DashboardUtils.isDashboardEnabled() alone passes this check
        // even when showEditHomeScreen is false.
        if (resources.getBoolean(R.bool.showEditHomeScreen) &&
                (PermissionChecker.isOwner() ||
                        PermissionChecker.isAdministrator() ||
                        UserRoleChecker.hasPermission(Identity.Permission.UserPermissionEndUser)) ||
                DashboardUtils.isDashboardEnabled()) {
            activity
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.let {
                    // With no update data in the view model, the check passes but no dialog is
                    // shown.
                    val data = viewModel.dashboardConfigUpdateLiveData.value as DashboardConfigurationUIData?
                    if (data != null) {
                        // The add-elements flag chooses AddElementsDialogFragment over
                        // SettingsInjectableTarget for the same data.
                        if (FeatureFlags.isAddElementsEnabled()) {
                            AddElementsDialogFragment.create(data)
                                    .show(it, AddElementsDialogFragment::class.java.simpleName)
                        } else {
                            SettingsInjectableTarget.newInstance(data)
                                    .show(it, SettingsInjectableTarget::class.java.simpleName)
                        }
                    }
                }
        } else {
            // When the check fails, the add-elements flag decides between the permission-denied
            // dialog and DashboardSettingsActivity.
            if (FeatureFlags.isAddElementsEnabled()) showAlertDialog()
            else startActivity(DashboardSettingsActivity.createIntent(requireContext(), true))
        }
    }
}
