package com.prilenia.ui8.login.fragment;

import com.prilenia.core.viewmodel.NetworkMonitor;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.management.ControllerManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the package-private fields of LoginPresenter; all three must be set before login completes.
 */
public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<AnalyticsTracker> eventTrackerProvider;
    private final Provider<NetworkMonitor> preferencesProvider;
    private final Provider<ControllerManager> controllerConnectorProvider;

    public LoginPresenterMembersInjector(Provider<AnalyticsTracker> eventTrackerProvider, Provider<NetworkMonitor> preferencesProvider, Provider<ControllerManager> controllerConnectorProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.controllerConnectorProvider = controllerConnectorProvider;
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        injectEventTracker(instance, eventTrackerProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectControllerConnector(instance, controllerConnectorProvider.get());
    }


    public static void injectEventTracker(LoginPresenter instance, AnalyticsTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectPreferences(LoginPresenter instance, NetworkMonitor preferences) {
        instance.preferences = preferences;
    }

    public static void injectControllerConnector(LoginPresenter instance, ControllerManager controllerConnector) {
        instance.controllerConnector = controllerConnector;
    }
}
