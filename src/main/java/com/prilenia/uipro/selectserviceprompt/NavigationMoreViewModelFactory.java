/*
 * Builds the more-menu view model for a ViewModelProvider. Each create call first asks the
 * application component to fill this factory's public fields, then passes the application and the
 * analytics tracker to a new MoreMenuViewModel. The injector class beside it is what writes those
 * fields.
 */
package com.prilenia.uipro.selectserviceprompt;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.uipro.moremenu.MoreMenuViewModel;
import com.lordemex.domain.repositories.base.UnitRepository;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationMoreViewModelFactory implements ViewModelProvider.Factory {
    public AnalyticsTracker analyticsManager;
    public UnitRepository unitRepository;

    /**
     * Returns the injected tracker. If injection has not happened, the Kotlin runtime call throws
     * UninitializedPropertyAccessException, so the trailing return is never reached.
     */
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
        // isAssignableFrom accepts MoreMenuViewModel or any supertype of it, so a request for
        // plain ViewModel also passes.
        if (!modelClass.isAssignableFrom(MoreMenuViewModel.class)) {
            throw new IllegalArgumentException("NavigationMoreViewModel Not Found");
        }
        Application application = HomeAutomationApplication.Companion.getApplication();
        // Must run before getAnalyticsManager below, which would throw on an unset field.
        DependencyProvider.instance.getAppComponent().injectNavigationMore(this);
        return (T) new MoreMenuViewModel(application, getAnalyticsManager());
    }
}
