/*
 * Static helper that stores an AnalyticsTracker into a UsersListPresenter's package-visible
 * resultSubject field.
 */
package com.prilenia.ui8.account.users.list;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects dependencies into {@link UsersListPresenter}.
 */
public final class UsersListPresenterInjector
        {

  public static void injectResultSubject(UsersListPresenter instance,
    AnalyticsTracker resultSubject) {
    instance.resultSubject = resultSubject;
  }
}
