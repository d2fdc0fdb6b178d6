package com.prilenia.uipro.luascripts.addluascript;

import dagger.MembersInjector;

public final class AddLuaScriptActivityInjector implements MembersInjector<AddLuaScriptActivity> {
  public static void injectViewModelFactory(AddLuaScriptActivity instance,
      AddLuaScriptViewModelHolder viewModelFactory) {
    // Sets the activity's factory field to the given holder.
    instance.viewModelFactory = viewModelFactory;
  }
}
