package com.prilenia.ui8.zwavesettings.datasize;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataSizeActivityMembersInjector implements MembersInjector<DataSizeActivity> {
    private final Provider<DataSizeViewModelProvider> viewModelProviderProvider;

    public DataSizeActivityMembersInjector(Provider<DataSizeViewModelProvider> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(DataSizeActivity instance) {
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

  /**
   * Sets the activity's viewModelFactory field, which must therefore stay writable from this
   * package.
   */
  public static void injectViewModelProvider(DataSizeActivity instance,
      DataSizeViewModelProvider viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }

}
