/*
 * Gets Wi-Fi-state and fine-location permission, then opens Wi-Fi settings. When the view model
 * signals a location prompt, the fragment checks location access. With access it goes straight on.
 * Without it, a warning dialog is shown with this fragment as its ConfirmListener, whose
 * confirmAction continues the same way. The permission request is an Rx stream. Each result is
 * mapped to true only when granted and some location provider is enabled, and only true values
 * reach openWifiSettings. The subscription joins disposables.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.Observer
import com.prilenia.databinding.PlugInAtomWizardBinding
import com.prilenia.fragments.ConfirmListener
import com.prilenia.ui8.availability.BaseBindingFragment
import com.prilenia.ui8.navigation.NavCommand
import com.prilenia.ui8.dashboard.util.PermissionsKt
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper
import com.prilenia.util.DialogHelper
import com.tbruyelle.rxpermissions2.Permission
import com.lordemex.android.R
import io.reactivex.disposables.Disposable
import timber.log.Timber

class AddAtomFrag : BaseBindingFragment<PlugInAtomWizardBinding, AtomWifiStepViewModel, AtomWifiStepView>(),
        ConfirmListener {
    companion object {}

    override fun getViewModelClass(): Class<AtomWifiStepViewModel> {
        return AtomWifiStepViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_atom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as lifecycle owner, so it follows the
        // fragment's whole lifecycle rather than its view's.
        observeLocationPrompt()
    }

    fun observeLocationPrompt() {
        contract.getShowLocationPrompt().observe(this, Observer<Boolean> { onPermissionStateChanged(it) })
    }


    /**
     * The emitted value is ignored; every emission, even false or null, runs the access check.
     */
    private fun onPermissionStateChanged(isRequired: Boolean?) {
        when (LocationPermissionHelper.hasLocationAccess(requireActivity())) {
            true -> confirmAction()
            false -> DialogHelper.showFineLocationWarning(requireActivity(), this)
        }
    }

    override fun confirmAction() {
        requestWifiPermissions()
    }

    private fun requestWifiPermissions(): Disposable {
        val permissionResult = PermissionsKt.requestPermissions(
            this,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .map { permission -> evaluatePermissionResult(permission) }
            .filter { granted -> isPermissionGranted(granted) }

        // invoke open Wifi Settings, if permission can be handled.
        return RxSubscriptionsKt.subscribeAndAddTo(permissionResult, { contract.openWifiSettings() }, disposables)
    }

    private fun isPermissionGranted(isPermissionsGranted: Boolean): Boolean {
        return isPermissionsGranted
    }

    private fun evaluatePermissionResult(permission: Permission): Boolean {
        val isPermissionsGranted = permission.granted
        // Location counts as enabled when at least one enabled provider is listed.
        val isLocationEnabled = (activity
            ?.applicationContext
            ?.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .getProviders(true).size > 0
        Timber.d("checkWifiPermissionsAndroidPie isPermissionsGranted: $isPermissionsGranted isLocationEnabled: $isLocationEnabled }} ")

        // Granted but no provider enabled: it opens location settings and returns false, so Wi-Fi
        // settings stay closed. Not granted: it returns false without navigating.
        if (isPermissionsGranted) {
            if (!isLocationEnabled) {
                getPresenter().navigate(NavCommand.ActivityAction.OpenPathAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
        return isPermissionsGranted && isLocationEnabled
    }
}
