/*
 * Builds NoControllerAddedViewModel from providers of its two dependencies. get() asks both
 * providers again on every call and constructs a new view model each time. The static methods
 * either wrap providers or build directly from ready values.
 */
package com.prilenia.ui8.addcontroller.nocontrolleradded;

import android.app.Application;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoControllerAddedViewModel_Factory implements Factory<NoControllerAddedViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AnalyticsTracker> analyticsManagerProvider;

    public NoControllerAddedViewModel_Factory(Provider<Application> applicationProvider,
            Provider<AnalyticsTracker> analyticsManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public NoControllerAddedViewModel get() {
        // The application is fetched before the analytics tracker, matching the constructor's
        // parameter order.
        return newInstance(applicationProvider.get(), analyticsManagerProvider.get());
    }

    public static NoControllerAddedViewModel_Factory create(Provider<Application> applicationProvider,
            Provider<AnalyticsTracker> analyticsManagerProvider) {
        return new NoControllerAddedViewModel_Factory(applicationProvider, analyticsManagerProvider);
    }

    /**
     * Builds directly from already resolved dependencies, bypassing the providers.
     */
    public static NoControllerAddedViewModel newInstance(Application application,
            AnalyticsTracker analyticsManager) {
        return new NoControllerAddedViewModel(application, analyticsManager);
    }
}
