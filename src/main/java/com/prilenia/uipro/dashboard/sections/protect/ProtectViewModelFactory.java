/*
 * Builds ProtectViewModel instances for a ViewModelProvider, injecting its repository and
 * analytics fields from the app component on each create call and passing them along with the
 * application instance.
 */
package com.prilenia.uipro.dashboard.sections.protect;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.domain.repositories.base.UnitRepository;

public final class ProtectViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Public so ProtectViewModelInjector can assign them directly; they stay null until injection
     * runs.
     */
    public UnitRepository unitRepository;
    public AnalyticsTracker analyticsManager;

    public final AnalyticsTracker getAnalyticsManager() {
        return analyticsManager;
    }

    public final UnitRepository getUnitRepository() {
        return unitRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts ProtectViewModel or any requested class it is assignable to; any other class
        // throws.
        if (modelClass.isAssignableFrom(ProtectViewModel.class)) {
            Application application =
                    HomeAutomationApplication.Companion.getInstance();

            // Must run before the constructor call so that the getters return injected values.
            DependencyProvider.instance.getAppComponent().injectDashboardSection(this);
            return (T) new ProtectViewModel(application, getUnitRepository(), getAnalyticsManager());
        } else {
            throw new IllegalArgumentException("ProtectServiceViewModel Not Found");
        }
    }
}
