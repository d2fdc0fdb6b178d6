/*
 * Builds HouseModeActionViewModel instances for Dagger. create wraps an Application provider. Each
 * get call reads that provider and passes the result to newInstance, which calls the constructor
 * directly, so every get returns a new view model.
 */
package com.prilenia.uipro.scenes.editor.action.housemode;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseModeActionViewModel_Factory implements Factory<HouseModeActionViewModel> {
  private final Provider<Application> applicationProvider;

  public HouseModeActionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HouseModeActionViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static HouseModeActionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new HouseModeActionViewModel_Factory(applicationProvider);
  }

  public static HouseModeActionViewModel newInstance(Application application) {
    return new HouseModeActionViewModel(application);
  }
}
