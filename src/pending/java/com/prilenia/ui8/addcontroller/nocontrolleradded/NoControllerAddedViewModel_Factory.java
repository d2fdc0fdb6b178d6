package com.prilenia.ui8.addcontroller.nocontrolleradded;

import android.app.Application;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds NoControllerAddedViewModel from injected providers, resolving each dependency at creation
 * time.
 */
public final class NoControllerAddedViewModel_Factory implements c_2<NoControllerAddedViewModel> {
    private final a_2<Application> applicationProvider;
    private final a_2<AnalyticsTracker> analyticsManagerProvider;

    public NoControllerAddedViewModel_Factory(a_2<Application> applicationProvider,
            a_2<AnalyticsTracker> analyticsManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public NoControllerAddedViewModel get() {
        // Calls both providers anew on every get, so each call can yield a fresh instance.
        return newInstance(applicationProvider.get(), analyticsManagerProvider.get());
    }

    public static NoControllerAddedViewModel_Factory create(a_2<Application> applicationProvider,
            a_2<AnalyticsTracker> analyticsManagerProvider) {
        return new NoControllerAddedViewModel_Factory(applicationProvider, analyticsManagerProvider);
    }

    /**
     * Lets callers that already hold the dependencies build the view model without providers.
     */
    public static NoControllerAddedViewModel newInstance(Application application,
            AnalyticsTracker analyticsManager) {
        return new NoControllerAddedViewModel(application, analyticsManager);
    }
}
