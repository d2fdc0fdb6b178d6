/*
 * Gives the PIN-code view model to BaseViewModelFactory by exposing the injected provider that
 * creates it and the view model's Kotlin class. Both are fixed when the definition is constructed.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class NetworkAccessPointPinCodeViewModelDefinition extends BaseViewModelFactory<NetworkAccessPointPinCodeViewModel> {
   @NotNull
   private final Provider<NetworkAccessPointPinCodeViewModel> viewModelProvider;
   @NotNull
   private final KClass<NetworkAccessPointPinCodeViewModel> viewModelClass;

   public NetworkAccessPointPinCodeViewModelDefinition(@NotNull Provider<NetworkAccessPointPinCodeViewModel> viewModelProvider) {
      super();
      this.viewModelProvider = viewModelProvider;
      // The Java class is converted to a KClass once here, so getViewModelClass returns the same
      // object on every call.
      this.viewModelClass = Reflection.getOrCreateKotlinClass(NetworkAccessPointPinCodeViewModel.class);
   }

   @NotNull
   @Override
   public KClass<NetworkAccessPointPinCodeViewModel> getViewModelClass() {
      return this.viewModelClass;
   }

   @NotNull
   @Override
   public Provider<NetworkAccessPointPinCodeViewModel> getViewModelProvider() {
      return this.viewModelProvider;
   }
}
