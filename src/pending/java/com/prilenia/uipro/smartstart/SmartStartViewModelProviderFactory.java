package com.prilenia.uipro.smartstart;

import android.app.Application;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds a new view model on each get, taking the application from its provider at that moment.
 */
public final class SmartStartViewModelProviderFactory implements c_2<SmartStartViewModel> {
  private final a_2<Application> applicationProvider;

  public SmartStartViewModelProviderFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static SmartStartViewModelProviderFactory create(a_2<Application> applicationProvider) {
    return new SmartStartViewModelProviderFactory(applicationProvider);
  }

  public static SmartStartViewModel newInstance(Application application) {
    return new SmartStartViewModel(application);
  }

  @Override
  public SmartStartViewModel get() {
    // The provider is called again on every get.
    return newInstance(applicationProvider.get());
  }
}
