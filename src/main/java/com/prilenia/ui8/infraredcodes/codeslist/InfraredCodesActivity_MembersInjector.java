/*
 * Assigns the given factory directly to the activity's viewModelFactory field, so that field must
 * be visible within this package.
 */
package com.prilenia.ui8.infraredcodes.codeslist;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfraredCodesActivity_MembersInjector {
  public static void injectViewModelFactory(InfraredCodesActivity instance,
      InfraredCodesViewModel_Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
