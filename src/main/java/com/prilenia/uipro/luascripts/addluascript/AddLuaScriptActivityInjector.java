/*
 * Sets the activity's viewModelFactory field to the given AddLuaScriptViewModelHolder after the
 * activity has been constructed.
 */
package com.prilenia.uipro.luascripts.addluascript;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddLuaScriptActivityInjector {
  public static void injectViewModelFactory(AddLuaScriptActivity instance,
      AddLuaScriptViewModelHolder viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
