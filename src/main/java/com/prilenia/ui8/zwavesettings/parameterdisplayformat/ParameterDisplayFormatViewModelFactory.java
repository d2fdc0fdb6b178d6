/*
 * Dagger factory that builds a ParameterDisplayFormatViewModel from an Application. get resolves
 * the provider and passes the result to newInstance. create only wraps the provider.
 */
package com.prilenia.ui8.zwavesettings.parameterdisplayformat;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParameterDisplayFormatViewModelFactory implements Factory<ParameterDisplayFormatViewModel> {
  private final Provider<Application> applicationProvider;

  public ParameterDisplayFormatViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ParameterDisplayFormatViewModelFactory create(
      Provider<Application> applicationProvider) {
    return new ParameterDisplayFormatViewModelFactory(applicationProvider);
  }

  public static ParameterDisplayFormatViewModel newInstance(Application application) {
    return new ParameterDisplayFormatViewModel(application);
  }

  @Override
  public ParameterDisplayFormatViewModel get() {
    // A new view model is constructed on every call, from whatever Application the provider
    // returns at that moment.
    return newInstance(applicationProvider.get());
  }
}
