/*
 * Writes the given view model factory straight into the fragment's viewModelFactory field.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LuaScriptActionFragmentMembersInjector {
  public static void injectViewModelFactory(SceneLuaScriptActionFragment instance,
    LuaScriptActionViewModelProperty viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
