/*
 * Presenter for the access point step: it loads the serial number of the device being set up, then
 * uses it to fetch the Wi‑Fi list and MAC address, pushing results or error messages to the
 * AccessPointListView. Every load starts in loadAccessPoints, whose success chains into
 * fetchAccessPoints and loadCameraInfo, with subscriptions registered in the base class. Two flags
 * defer work to onViewResumed: refreshPending re-runs the view's permission check and
 * refreshRequested reloads the list. Going back uses a go-to-step action that targets "2".
 */
package com.prilenia.ui8.adddevice.accesspoint

import android.text.TextUtils
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.AccessPoint
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction
import com.lordemex.data.utils.RxJavaUtils
import com.lordemex.domain.setup.HikVisionMacSource
import com.lordemex.domain.setup.HikVisionWifiListSource
import com.lordemex.domain.setup.WifiSsidSource
import rx.Subscription

/**
 * Fetch the access points list and react to its states.
 * It also opens the password dialog for a selected access point.
 */
class WifiListPresenter(
    view: AccessPointListView,
    wizardCommandsProvider: WizardCallbackHub,
    stepViewModel: BaseStepItem,
    private val isCellular: Boolean
) : BaseStepPresenter<AccessPointListView>(view, wizardCommandsProvider, stepViewModel),
    AccessPointsView {

    /**
     * Last fetched list, deduplicated by SSID; kept so showEmptyState can re-show it without a new
     * fetch.
     */
    private var accessPoints: List<AccessPoint> = listOf()
    /**
     * Only the list fetch is tracked here, so a new fetch can cancel one still running.
     */
    private var listSubscription: Subscription? = null
    /**
     * Set by setScanEnabled and consumed once on the next resume.
     */
    private var refreshPending = false
    /**
     * Set by showRetry and cleared only by showAccessPointsError; while true, every resume reloads
     * the list.
     */
    private var refreshRequested = false
    /**
     * Serial from the last successful load, empty until then; it is passed to the password dialog
     * on click.
     */
    var serialNumber: String = ""

    override fun showScanning() {
        wizardActions.onAction(
                VeraWizardCommandAction(
                        false,
                        VeraWizardCommandAction.WizardCommandActionType.ACTION_GO_TO_STEP.name,
                        "2"
                )
        )
    }

    /**
     * Does nothing when stepItem is null.
     */
    override fun showRefreshing() {
        stepItem?.run {
            wizardActions.showNextStep(stepId)
        }
    }

    override fun hideProgress() {
        loadAccessPoints()
    }

    /**
     * Before the first fetch this shows an empty list.
     */
    override fun showEmptyState() {
        if (isStarted()) {
            presenterView.showAccessPoints(accessPoints)
        }
    }

    override fun onViewResumed() {
        super.onViewResumed()

        if (refreshPending) {
            presenterView.showWifiList()
            refreshPending = false
        }
        if (refreshRequested) {
            loadAccessPoints()
        }
    }

    override fun showRetry() {
        refreshRequested = true

        loadAccessPoints()
    }

    /**
     * onErrorReturn replaces any failure with the error value, so a failed load reaches the
     * success branch and shows "no networks found" just like an empty serial; a non-empty serial
     * such as "ABC" starts both the list and MAC fetches with it.
     */
    private fun loadAccessPoints() {
        val error = ""
        val subscription = executeUseCaseWithLoading(WifiSsidSource(), true)
                .onErrorReturn { error }
                .subscribe({ s: String ->
                    serialNumber = s

                    if (!TextUtils.isEmpty(serialNumber)) {
                        fetchAccessPoints(serialNumber)
                        loadCameraInfo(serialNumber)
                    } else if (isStarted()) {
                        presenterView.showErrorMessage(R.string.ui7_vcam_702_no_networks_found)
                    }
                }) {
                    if (isStarted()) {
                        presenterView.showErrorMessage(R.string.ui7_vcam_702_no_networks_found)
                    }
                }

        addSubscription(subscription)
    }

    /**
     * A MAC address, when present, is handed to wizardActions.onText; errors are only printed.
     */
    private fun loadCameraInfo(serialNumber: String) {
        addDisposable(HikVisionMacSource(serialNumber).load()
                .subscribe({ response ->
                    response?.macAddress?.let {
                        wizardActions.onText(it)
                    }
                }, { it.printStackTrace() }))
    }

    /**
     * A running fetch is cancelled first, so an older response cannot overwrite a newer list.
     */
    private fun fetchAccessPoints(serialNumber: String) {
        if (RxJavaUtils.isSubscribed(listSubscription)) {
            RxJavaUtils.unSubscribe(listSubscription)
        }


        val subscription = executeUseCaseWithLoading(HikVisionWifiListSource(serialNumber), true)
                .subscribe({
                    // distinctBy keeps the first entry per SSID, e.g. [A, B, A] becomes [A, B]; a
                    // response without access points leaves the previous list in place.
                    it?.accessPoint?.let { wifis ->
                        accessPoints = (wifis as ArrayList<AccessPoint>).distinctBy { point -> point.ssid }
                    }
                    if (isStarted()) {
                        presenterView.setScanning(true)
                        presenterView.showAccessPoints(accessPoints)
                    }
                })
                { throwable ->
                    if (isStarted()) {
                        // The message depends on the connection type captured when the presenter
                        // was created.
                        when {
                            isCellular -> presenterView.showErrorMessage(R.string.ui8_atom_switch_off_mobile_data)
                            else -> presenterView.showErrorMessage(R.string.ui7_vcam_702_no_networks_found)
                        }
                    }
                }

        // Stored for cancellation by the next fetch and registered with the base class.
        listSubscription = subscription
        addSubscription(subscription)
    }

    override fun setScanEnabled(enabled: Boolean) {
        // Only records the request; the list is shown again on the next onViewResumed.
        refreshPending = enabled
    }

    /**
     * The serial number is empty if no load has succeeded yet.
     */
    override fun onAccessPointClick(item: AccessPoint) {
        //start passwordDialog
        presenterView.showPasswordDialog(item, serialNumber)
    }

    /**
     * Clearing refreshRequested stops later resumes from reloading before the wizard returns to
     * step "2".
     */
    override fun showAccessPointsError() {
        refreshRequested = false
        wizardActions.onAction(
                VeraWizardCommandAction(
                        false,
                        VeraWizardCommandAction.WizardCommandActionType.ACTION_GO_TO_STEP.name,
                        "2"
                )
        )
    }

    /**
     * Runs last during construction, after the properties above are initialized.
     */
    init {
        setDataActive(false)
    }
}
