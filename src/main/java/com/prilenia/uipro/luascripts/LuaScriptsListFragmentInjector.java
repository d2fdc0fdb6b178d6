/*
 * Sets a fragment's viewModelFactory field to the given view-model holder after the fragment has
 * been constructed.
 */
package com.prilenia.uipro.luascripts;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LuaScriptsListFragmentInjector {
  public static void injectViewModelFactory(LuaScriptsListFragment instance,
      LuaScriptsListViewModelHolder viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
