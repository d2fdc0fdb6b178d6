/*
 * Assigns an injected view model factory straight onto a ParameterDisplayFormatActivity's
 * viewModelFactory field.
 */
package com.prilenia.ui8.zwavesettings.parameterdisplayformat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParameterDisplayFormatActivityMembersInjector {
  public static void injectFactory(ParameterDisplayFormatActivity instance,
      ParameterDisplayFormatViewModelLazy factory) {
    instance.viewModelFactory = factory;
  }
}
