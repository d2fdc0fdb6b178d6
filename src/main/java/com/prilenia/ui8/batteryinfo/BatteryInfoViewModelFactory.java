/*
 * Builds BatteryInfoViewModel for a ViewModelProvider and backs it with the application instance
 * from HomeAutomationApplication. A request for any class that BatteryInfoViewModel can't be
 * assigned to throws IllegalArgumentException.
 */
package com.prilenia.ui8.batteryinfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfoViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts BatteryInfoViewModel itself or any of its supertypes. The unchecked cast to T
        // relies on this check.
        if (modelClass.isAssignableFrom(BatteryInfoViewModel.class)) {
            return (T) new BatteryInfoViewModel(HomeAutomationApplication.Companion.getInstance());
        } else {
            throw new IllegalArgumentException("BatteryInfoPopupViewModel not found");
        }
    }

}
