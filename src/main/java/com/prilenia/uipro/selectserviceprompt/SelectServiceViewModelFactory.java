/*
 * Builds SelectServiceViewModel for a ViewModelProvider. Each create call has the application
 * component fill the two public dependency fields. It then passes the application, the unit
 * repository and the analytics tracker to the view model, whose constructor starts loading
 * controllers at once.
 */
package com.prilenia.uipro.selectserviceprompt;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.domain.repositories.base.UnitRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SelectServiceViewModelFactory implements ViewModelProvider.Factory {
    public AnalyticsTracker analyticsManager;
    public UnitRepository unitRepository;

    /**
     * Each getter throws UninitializedPropertyAccessException through the Kotlin runtime when its
     * field was never injected, so the return after that call is not reached.
     */
    public final UnitRepository getUnitRepository() {
        UnitRepository unitRepository = this.unitRepository;
        if (unitRepository != null) {
            return unitRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unitRepository");
        return null;
    }

    public final AnalyticsTracker getAnalyticsManager() {
        AnalyticsTracker analyticsTracker = this.analyticsManager;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        return null;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts SelectServiceViewModel or any supertype such as ViewModel; any other class is
        // rejected.
        if (!modelClass.isAssignableFrom(SelectServiceViewModel.class)) {
            throw new IllegalArgumentException(" SelectServiceViewModel Not Found");
        }
        Application application = HomeAutomationApplication.Companion.getApplication();
        // Must run before the getters below, which would throw on unset fields.
        DependencyProvider.instance.getAppComponent().injectSelectService(this);
        return (T) new SelectServiceViewModel(application, getUnitRepository(), getAnalyticsManager());
    }
}
