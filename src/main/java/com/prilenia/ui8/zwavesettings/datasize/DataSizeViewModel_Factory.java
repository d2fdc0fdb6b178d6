/*
 * Dagger factory that builds a DataSizeViewModel from an Application taken from its provider.
 */
package com.prilenia.ui8.zwavesettings.datasize;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataSizeViewModel_Factory implements Factory<DataSizeViewModel> {
  private final Provider<Application> applicationProvider;

  public DataSizeViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static DataSizeViewModel_Factory create(Provider<Application> applicationProvider) {
    return new DataSizeViewModel_Factory(applicationProvider);
  }

  public static DataSizeViewModel newInstance(Application application) {
    return new DataSizeViewModel(application);
  }

  @Override
  public DataSizeViewModel get() {
    // Reads the provider on every call, so each get returns a new view model.
    return newInstance(applicationProvider.get());
  }
}
