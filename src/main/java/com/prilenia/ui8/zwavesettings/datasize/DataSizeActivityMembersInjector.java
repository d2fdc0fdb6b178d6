/*
 * Sets the activity's viewModelFactory field directly from the given provider, with no null check,
 * so it must run before the activity reads that field.
 */
package com.prilenia.ui8.zwavesettings.datasize;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataSizeActivityMembersInjector {
  public static void injectViewModelProvider(DataSizeActivity instance,
      DataSizeViewModelProvider viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }

}
