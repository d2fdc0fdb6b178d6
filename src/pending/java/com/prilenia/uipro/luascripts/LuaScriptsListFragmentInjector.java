package com.prilenia.uipro.luascripts;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LuaScriptsListFragmentInjector implements MembersInjector<LuaScriptsListFragment> {
  private final Provider<LuaScriptsListViewModelHolder> viewModelFactoryProvider;

  public LuaScriptsListFragmentInjector(Provider<LuaScriptsListViewModelHolder> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LuaScriptsListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LuaScriptsListFragment instance,
      LuaScriptsListViewModelHolder viewModelFactory) {
    // Sets the fragment's factory field to the given holder.
    instance.viewModelFactory = viewModelFactory;
  }
}
