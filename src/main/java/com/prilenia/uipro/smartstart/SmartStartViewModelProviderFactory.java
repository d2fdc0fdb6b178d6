/*
 * Creates smart start view models, drawing the application from its provider each time get is
 * called.
 */
package com.prilenia.uipro.smartstart;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartStartViewModelProviderFactory implements Factory<SmartStartViewModel> {
  private final Provider<Application> applicationProvider;

  public SmartStartViewModelProviderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static SmartStartViewModelProviderFactory create(Provider<Application> applicationProvider) {
    return new SmartStartViewModelProviderFactory(applicationProvider);
  }

  /**
   * Direct construction from a ready application, used by get and usable without a provider.
   */
  public static SmartStartViewModel newInstance(Application application) {
    return new SmartStartViewModel(application);
  }

  @Override
  public SmartStartViewModel get() {
    // Every call builds a new view model.
    return newInstance(applicationProvider.get());
  }
}
