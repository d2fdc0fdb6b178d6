/*
 * Dagger Factory that builds NotificationsViewModel from the Application pulled from the injected
 * provider on each get() call, so every call yields a new view model.
 */
package com.prilenia.uipro.notificationssettings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModelFactoryImpl implements Factory<NotificationsViewModel> {

  private final Provider<Application> applicationProvider;

  public NotificationsViewModelFactoryImpl(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static NotificationsViewModelFactoryImpl create(Provider<Application> applicationProvider) {
    return new NotificationsViewModelFactoryImpl(applicationProvider);
  }

  /**
   * Static entry point used by get(); it runs the constructor, which starts the account load
   * immediately.
   */
  public static NotificationsViewModel newInstance(Application application) {
    return new NotificationsViewModel(application);
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
