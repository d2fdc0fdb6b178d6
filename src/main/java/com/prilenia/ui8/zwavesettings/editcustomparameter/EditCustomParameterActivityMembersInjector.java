/*
 * Assigns an injected view model factory straight onto an EditCustomParameterActivity's
 * viewModelFactory field.
 */
package com.prilenia.ui8.zwavesettings.editcustomparameter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditCustomParameterActivityMembersInjector {
  public static void injectFactory(EditCustomParameterActivity instance,
      EditCustomParameterViewModelLazy factory) {
    instance.viewModelFactory = factory;
  }
}
