/*
 * Builds BluetoothFirmwareUpdateViewModel for ViewModelProvider. create checks the requested
 * class, asks the app component to inject this factory's fields, then passes the application,
 * schedulers and controller manager to the view model constructor. Both getters throw while their
 * field is still null.
 */
package com.prilenia.blehubdetails;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.ControllerManager;
import com.lordemex.domain.util.AppRxSchedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hand-written factory that can create only BluetoothFirmwareUpdateViewModel. Its dependencies
 * are injected into its public fields the first time create runs.
 */
public final class BleHubDetailsViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Public so the members injector can assign both fields directly.
     */
    public AppRxSchedulers rxSchedulers;
    public ControllerManager selectUnitInteractor;

    public final AppRxSchedulers getRxSchedulers() {
        AppRxSchedulers rxSchedulers = this.rxSchedulers;
        if (rxSchedulers != null) {
            return rxSchedulers;
        }
        // Throws when read before injection, so the return null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("rxSchedulers");
        return null;
    }

    public final ControllerManager getSelectUnitInteractor() {
        ControllerManager selectUnitInteractor = this.selectUnitInteractor;
        if (selectUnitInteractor != null) {
            return selectUnitInteractor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectUnitInteractor");
        return null;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Passes for BluetoothFirmwareUpdateViewModel and for any supertype such as
        // ViewModel.class, because the check asks whether the requested class can hold that type.
        if (!modelClass.isAssignableFrom(BluetoothFirmwareUpdateViewModel.class)) {
            throw new IllegalArgumentException("BluetoothFirmwareUpdateViewModel Not Found");
        }
        Application application = HomeAutomationApplication.Companion.getApplication();
        // Runs on every create call, so the fields are reassigned each time and are set before the
        // getters below read them.
        DependencyProvider.instance.getAppComponent().injectBleHubDetails(this);
        // Unchecked cast, which holds because modelClass passed the assignability check above.
        return (T) new BluetoothFirmwareUpdateViewModel(application, this.getRxSchedulers(), this.getSelectUnitInteractor());
    }
}
