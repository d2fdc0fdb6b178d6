/*
 * Ties the Lua script view model to BaseViewModelFactory by supplying its Kotlin class and the
 * provider that creates it; the base class reads both through the two overridden getters.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.prilenia.uipro.base.BaseViewModelFactory;

public final class LuaScriptActionViewModelProperty extends BaseViewModelFactory<SceneLuaScriptActionViewModel> {
   private final KClass<SceneLuaScriptActionViewModel> viewModelClass;
   private final Provider<SceneLuaScriptActionViewModel> viewModelProvider;

   @Override
   public KClass<SceneLuaScriptActionViewModel> getViewModelClass() {
      return this.viewModelClass;
   }

   @Override
   public Provider<SceneLuaScriptActionViewModel> getViewModelProvider() {
      return this.viewModelProvider;
   }

   public LuaScriptActionViewModelProperty(Provider<SceneLuaScriptActionViewModel> viewModelProvider) {
      super();
      this.viewModelProvider = viewModelProvider;
      // Resolved once here so getViewModelClass returns the same KClass on every call.
      this.viewModelClass = Reflection.getOrCreateKotlinClass(SceneLuaScriptActionViewModel.class);
   }
}
