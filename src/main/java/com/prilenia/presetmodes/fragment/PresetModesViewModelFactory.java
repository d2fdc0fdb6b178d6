/*
 * Builds PresetModesViewModel instances for ViewModelProvider. It takes the house mode use case,
 * schedulers and analytics tracker from fields that the app component fills in the constructor.
 */
package com.prilenia.presetmodes.fragment;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.HouseModeUseCase;
import com.lordemex.domain.util.AppRxSchedulers;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PresetModesViewModelFactory implements ViewModelProvider.Factory {
    @Inject
    public HouseModeUseCase houseModeInteractor;
    @Inject
    public AppRxSchedulers rxSchedulers;
    @Inject
    public AnalyticsTracker analyticsManager;

    /**
     * Each getter throws UninitializedPropertyAccessException naming its field when injection has
     * not set it, instead of returning null.
     */
    public final HouseModeUseCase getHouseModeInteractor() {
        HouseModeUseCase interactor = this.houseModeInteractor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("houseModeInteractor");
        }

        return interactor;
    }

    public final AppRxSchedulers getRxSchedulers() {
        AppRxSchedulers schedulers = this.rxSchedulers;
        if (schedulers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rxSchedulers");
        }

        return schedulers;
    }

    public final AnalyticsTracker getAnalyticsManager() {
        AnalyticsTracker tracker = this.analyticsManager;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        }

        return tracker;
    }

    public PresetModesViewModelFactory() {
        // Injection runs here, so all three fields are set before create reads them through the
        // getters.
        DependencyProvider.instance.getAppComponent().inject(this);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The application comes from the app companion, not from the factory's caller.
        Application app = HomeAutomationApplication.Companion.getApplication();
        // isAssignableFrom also accepts supertypes of PresetModesViewModel, so a request for
        // ViewModel itself also gets a PresetModesViewModel; unrelated classes throw
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(PresetModesViewModel.class)) {
            return (T) new PresetModesViewModel(app, getHouseModeInteractor(), getRxSchedulers(), getAnalyticsManager());
        } else {
            throw new IllegalArgumentException("ViewModel Not Found");
        }
    }
}
