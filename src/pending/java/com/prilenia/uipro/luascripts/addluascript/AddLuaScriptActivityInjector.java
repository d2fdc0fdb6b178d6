package com.prilenia.uipro.luascripts.addluascript;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddLuaScriptActivityInjector implements MembersInjector<AddLuaScriptActivity> {
  private final Provider<AddLuaScriptViewModelHolder> viewModelFactoryProvider;

  public AddLuaScriptActivityInjector(Provider<AddLuaScriptViewModelHolder> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AddLuaScriptActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddLuaScriptActivity instance,
      AddLuaScriptViewModelHolder viewModelFactory) {
    // Sets the activity's factory field to the given holder.
    instance.viewModelFactory = viewModelFactory;
  }
}
