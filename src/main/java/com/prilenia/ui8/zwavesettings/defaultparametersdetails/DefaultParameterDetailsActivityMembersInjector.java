/*
 * Hands a DefaultParameterDetailsViewModelProvider to a DefaultParameterDetailsActivity by writing
 * it straight into the activity's viewModelFactory field.
 */
package com.prilenia.ui8.zwavesettings.defaultparametersdetails;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DefaultParameterDetailsActivityMembersInjector {
  public static void injectViewModelFactory(DefaultParameterDetailsActivity instance,
      DefaultParameterDetailsViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
