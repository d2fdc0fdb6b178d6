package com.prilenia.uipro.scenes.editor.action.luascript;

import e.a_2;

public final class LuaScriptActionFragmentMembersInjector implements a_2<SceneLuaScriptActionFragment> {
  /**
   * Assigns the view model factory that the fragment uses to obtain its
   * SceneLuaScriptActionViewModel.
   */
  public static void injectViewModelFactory(SceneLuaScriptActionFragment instance,
    LuaScriptActionViewModelProperty viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
