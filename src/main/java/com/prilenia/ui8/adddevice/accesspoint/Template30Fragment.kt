/*
 * Wizard step screen that lists Wi‑Fi access points reported for the device being added and lets
 * the user pick one to enter its password. createViewModel builds a WifiListPresenter, and
 * showStep binds the step view model made from that presenter. User and lifecycle events (pull to
 * refresh, permission results, dialog callbacks) are forwarded to the presenter, which calls back
 * into showAccessPoints, showErrorMessage and showPasswordDialog. Location access is checked
 * before each listing attempt; without it a warning is shown, and confirming it starts the
 * permission request. Dialogs are kept in fields so onStop can dismiss them while the activity is
 * still alive.
 */
package com.prilenia.ui8.adddevice.accesspoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.core.viewmodel.AdapterUtils
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.AddDeviceSwipeListBinding
import com.prilenia.fragments.ConfirmListener
import com.prilenia.ui8.adddevice.devicename.WifiPasswordDialog
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper
import com.prilenia.ui8.utils.permissions.LocationPermissionView
import com.prilenia.ui8.utils.permissions.PermissionGrantedCallback
import com.prilenia.util.DialogHelper
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.models.controller.AccessPoint
import com.lordemex.data.utils.NetworkConnection
import rx.Subscription

/**
 * A wizard step fragment that shows a refreshable list of access points.
 */
class Template30Fragment : BaseStepFragment<AccessPointsView>(), AccessPointListView, LocationPermissionView,
        PermissionGrantedCallback, WifiPasswordDialog.Listener, ConfirmListener {
    /**
     * Set in onCreate only when an activity is attached; confirmAction uses it, so it must not be
     * called before onCreate has run.
     */
    private lateinit var handlerPermission: LocationPermissionHelper
    /**
     * Holds the subscription returned by AdapterUtils.updateListWithProgress; each
     * showAccessPoints call replaces it.
     */
    private var listSubscription: Subscription? = null
    /**
     * Created in showStep and cleared in unbindViews; showAccessPoints dereferences it with !!, so
     * lists must arrive after showStep and before the view is destroyed.
     */
    private var accessPointsModel: AccessPointsStepViewModel? = null
    /**
     * The password dialog currently in use; showPasswordDialog dismisses any earlier one first,
     * and showErrorMessage shows no error popup while it is visible.
     */
    var passwordDialog: WifiPasswordDialog? = null
        private set
    private lateinit var binding: AddDeviceSwipeListBinding
    /**
     * Message dialog from showErrorMessage; each new error replaces it, and onStop dismisses it.
     */
    private var progressDialog: AlertMessageDialog? = null
    private val passwordDialogTag = "tagPasswordDialog"

    /**
     * Without location access the warning uses this fragment as ConfirmListener, so confirming
     * leads to confirmAction and the permission request; with access the presenter marks a refresh
     * as requested and loads the list.
     */
    override fun showWifiList() {
        if (!LocationPermissionHelper.hasLocationAccess(requireActivity())) {
            DialogHelper.showLocationWarning(activity, this)
        } else {
            presenter?.showRetry()
        }
    }


    /**
     * The factory result is cast to AccessPointsStepViewModel; presenter must be non-null, i.e.
     * createViewModel found a WizardCallbackHub, and binding must already exist from onCreateView.
     */
    override fun showStep(baseStepItem: BaseStepItem) {
        activity?.let {
            accessPointsModel = WizardStepItemFactory.createStep(it, baseStepItem, presenter!!) as AccessPointsStepViewModel
            binding.setPresenter(accessPointsModel)
        }
    }



    /**
     * The scanning flag is set to true whatever value is passed.
     */
    override fun setScanning(isConnectToHickVison: Boolean) {
        accessPointsModel?.scanning?.set(true)
    }

    /**
     * Closing the password dialog re-shows the cached list; the presenter pushes it only while
     * started.
     */
    override fun onDialogDismissed() {
        presenter?.showEmptyState()
    }

    /**
     * Returns null when no WizardCallbackHub is found among parents or context; the cellular check
     * is taken once here, so later error messages follow the connection type at creation time.
     */
    override fun createViewModel(): AccessPointsView? {
        val listener = FragmentUtils.findParentOrContext(this, WizardCallbackHub::class.java, false)
        return if (listener != null) {
            val networkConnection = Injection.provideNetworkConnectionUpdates().networkConnection
            WifiListPresenter(this, listener, stepItem, networkConnection == NetworkConnection.Cellular)
        } else {
            null
        }
    }

    /**
     * This fragment acts as both the permission view and the granted callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            handlerPermission = LocationPermissionHelper(requireActivity(), this, this)
        }
    }


    /**
     * Pulling to refresh calls hideProgress, which reloads the list in the presenter; showWifiList
     * runs on every view creation, so the permission check and first load repeat whenever the view
     * is rebuilt.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_add_device_step_template30, container, false)
        binding.refreshLayout.setOnRefreshListener {
            presenter?.hideProgress()
        }

        showWifiList()

        return binding.root
    }

    override fun onDestroyView() {
        unbindViews()
        super.onDestroyView()
    }

    override fun onDestroy() {
        unbindViews()
        super.onDestroy()
    }

    /**
     * Dialogs are dismissed only while the activity is alive and not finishing.
     */
    override fun onStop() {
        val activity = activity
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            progressDialog?.takeIf { it.isShowing }?.run { dismiss() }

            passwordDialog?.takeIf { it.isDialogShowing }?.run { dismiss() }
        }
        super.onStop()
    }

    /**
     * The presenter advances the wizard past this step's id.
     */
    override fun onClosed() {
        presenter?.showRefreshing()
    }

    override fun updateCountdown(minutes: Int, seconds: Int) {
    }

    /**
     * The presenter sends the wizard to step "2".
     */
    override fun onCancelled() {
        presenter?.showScanning();
    }

    override fun confirmAction() {
        handlerPermission.startLocationPermissionRequest(false)
    }

    /**
     * The presenter clears its pending reload and routes back to step "2" before the message is
     * toasted.
     */
    override fun showPermissionMessage(message: String?) {
        presenter?.showAccessPointsError()
        Logger.toaster.showMessage(message)
    }

    override fun onPermissionFlowCompleted() {
        presenter?.showRetry()
    }

    /**
     * Only records the request; the presenter re-runs showWifiList on its next resume.
     */
    override fun onGranted() {
        presenter?.setScanEnabled(true)
    }

    /**
     * The refresh spinner stops first; without a presenter nothing is listed, since each item uses
     * it as its click listener.
     */
    override fun showAccessPoints(wifiList: List<AccessPoint>) {
        binding.refreshLayout.isRefreshing = false
        val listener = presenter ?: return
        val viewModelItems = wifiList.map { AccessPointItem(it, false, listener)}
        listSubscription = AdapterUtils.updateListWithProgress(accessPointsModel!!.accessPointsAdapter, viewModelItems, this)
    }

    /**
     * The earlier dialog is dismissed allowing state loss, so a new choice replaces it even after
     * state was saved; pkDevice comes from the "arg_step" argument and may be null.
     */
    override fun showPasswordDialog(item: AccessPoint, valueSerialNumber: String) {
        passwordDialog?.run {
            dismissAllowingStateLoss()
            passwordDialog = null
        }
        val stepItem = arguments?.getParcelable<BaseStepItem>("arg_step")
        passwordDialog = WifiPasswordDialog.newInstance(item, valueSerialNumber, stepItem?.pkDevice)
        passwordDialog?.showWithListener(childFragmentManager, passwordDialogTag, this)
    }

    /**
     * A null message only routes back without a toast.
     */
    override fun showError(message: Int?) {
        presenter?.showAccessPointsError()
        message?.let { Logger.toaster.showMessage(it) }
    }

    /**
     * While the password dialog shows, errors are dropped; otherwise any earlier message dialog is
     * dismissed so only one is shown, and its confirm sends the wizard to step "2".
     */
    override fun showErrorMessage(messageStringRes: Int) {
        if(passwordDialog?.isDialogShowing != true) {
            binding.refreshLayout.isRefreshing = false
            progressDialog?.dismiss()
            val activity = activity
            if (activity != null) {
                progressDialog = AlertMessageDialog(activity)
                progressDialog?.run {
                    show()
                    setMessageOnly(activity.getString(messageStringRes))
                    setConfirmListener { presenter?.showScanning() }
                }
            }
        }
    }

    /**
     * Runs from both onDestroyView and onDestroy and needs binding to have been inflated.
     */
    private fun unbindViews() {
        showProgressBar(false)
        binding.unbind()
        accessPointsModel = null
    }

    companion object {
        /**
         * The step item is packed into the fragment arguments, where BaseStepFragment reads it
         * back.
         */
        fun newInstance(stepItem: BaseStepItem): Template30Fragment {
            return Template30Fragment().apply {
                arguments = BaseStepFragment.createArguments(stepItem)
            }
        }
    }
}
