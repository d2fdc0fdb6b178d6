/*
 * Builds the thermostat energy-saving view model for a ViewModelProvider. On each create call the
 * application component fills the broadcast manager and hub device request fields. The new
 * EnergySavingViewModel then receives the application, the device requests and the broadcast
 * manager, in that order.
 */
package com.prilenia.uipro.selectserviceprompt;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.activities.thermostatenergymanagement.EnergySavingViewModel;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.prilenia.ui8.di.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ThermostatEnergyManagementViewModelFactory implements ViewModelProvider.Factory {
    public BroadcastManager broadcastApp;
    public HubDeviceRequests deviceNmaDataSource;

    /**
     * Throws UninitializedPropertyAccessException through the Kotlin runtime if the field is still
     * null, and the device-requests getter below follows the same pattern.
     */
    public final BroadcastManager getBroadcastApp() {
        BroadcastManager broadcastManager = this.broadcastApp;
        if (broadcastManager != null) {
            return broadcastManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("broadcastApp");
        return null;
    }

    public final HubDeviceRequests getDeviceNmaDataSource() {
        HubDeviceRequests dataSource = this.deviceNmaDataSource;
        if (dataSource != null) {
            return dataSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deviceNmaDataSource");
        return null;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only EnergySavingViewModel or one of its supertypes passes; any other class gets an
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(EnergySavingViewModel.class)) {
            throw new IllegalArgumentException("ThermostatEnergyManagementViewModel Not Found");
        }
        Application application = HomeAutomationApplication.Companion.getApplication();
        // Fills the fields that the getters below read, so calling them before this line would
        // throw.
        DependencyProvider.instance.getAppComponent().injectThermostatEnergyManagement(this);
        return (T) new EnergySavingViewModel(application, getDeviceNmaDataSource(), getBroadcastApp());
    }
}
