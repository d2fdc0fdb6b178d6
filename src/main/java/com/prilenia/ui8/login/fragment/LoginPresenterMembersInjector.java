/*
 * Sets each of LoginPresenter's three dependency fields by direct assignment. This works because
 * the fields are package-private and this class is in the same package. Each method simply stores
 * the given instance, so calling one again replaces the earlier value.
 */
package com.prilenia.ui8.login.fragment;

import com.prilenia.core.viewmodel.NetworkMonitor;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.management.ControllerManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenterMembersInjector {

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
