/*
 * Creates DisableSavingModeViewModel instances for ViewModelProvider. It fills its own
 * HubDeviceRequests field from the app component and passes that field, with the application
 * object, to the new view model.
 */
package com.prilenia.disablesaving;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.prilenia.ui8.di.DependencyProvider;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class DisableSavingModeViewModelFactory extends Object implements ViewModelProvider.Factory {
    public DisableSavingModeViewModelFactory() {
    }

    @Inject
    public HubDeviceRequests deviceNmaDataSource;

    public final HubDeviceRequests getDeviceNmaDataSource() {
        HubDeviceRequests dataSource = this.deviceNmaDataSource;
        if (dataSource != null) {
            return dataSource;
        }
        // Throws when create has not yet injected the field; the null return after it is not
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("deviceNmaDataSource");
        return null;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Requests for DisableSavingModeViewModel or one of its supertypes pass; an unrelated
        // class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(DisableSavingModeViewModel.class)) {
            throw new IllegalArgumentException("DisableSavingModeViewModel Not Found");
        }
        Application app = HomeAutomationApplication.Companion.getApplication();
        // Injection runs on every create call, so deviceNmaDataSource is set before the next line
        // reads it.
        DependencyProvider.instance.getAppComponent().inject(this);
        return (T) new DisableSavingModeViewModel(app, getDeviceNmaDataSource());
    }
}
