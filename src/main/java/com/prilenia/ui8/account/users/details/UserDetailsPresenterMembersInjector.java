/*
 * Stores the given AnalyticsTracker in a UserDetailsPresenter's tracker field through one static
 * method, with no null check.
 */
package com.prilenia.ui8.account.users.details;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserDetailsPresenterMembersInjector {

    public static void injectDependency(UserDetailsPresenter instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }

}
