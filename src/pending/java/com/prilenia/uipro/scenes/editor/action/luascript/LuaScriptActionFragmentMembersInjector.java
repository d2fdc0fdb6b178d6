package com.prilenia.uipro.scenes.editor.action.luascript;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LuaScriptActionFragmentMembersInjector implements MembersInjector<SceneLuaScriptActionFragment> {
  private final Provider<LuaScriptActionViewModelProperty> viewModelFactoryProvider;

  public LuaScriptActionFragmentMembersInjector(Provider<LuaScriptActionViewModelProperty> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SceneLuaScriptActionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the view model factory that the fragment uses to obtain its
   * SceneLuaScriptActionViewModel.
   */
  public static void injectViewModelFactory(SceneLuaScriptActionFragment instance,
    LuaScriptActionViewModelProperty viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
