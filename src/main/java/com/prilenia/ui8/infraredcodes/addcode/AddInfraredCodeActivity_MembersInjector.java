/*
 * Assigns the given factory directly to the activity's viewModelFactory field, so that field must
 * be visible within this package.
 */
package com.prilenia.ui8.infraredcodes.addcode;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddInfraredCodeActivity_MembersInjector {
  public static void injectViewModelFactory(AddInfraredCodeActivity instance,
      AddInfraredCodeViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
