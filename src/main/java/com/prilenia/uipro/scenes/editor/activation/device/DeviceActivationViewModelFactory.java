/*
 * Adapts DeviceTriggerViewModel to BaseViewModelFactory by handing it an injected provider and the
 * matching Kotlin class through two overridden getters.
 */
package com.prilenia.uipro.scenes.editor.activation.device;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.prilenia.uipro.base.BaseViewModelFactory;

public final class DeviceActivationViewModelFactory extends BaseViewModelFactory<DeviceTriggerViewModel> {
   private final Provider<DeviceTriggerViewModel> viewModelProvider;
   /**
    * Resolved once in the constructor and returned on every call, so the class lookup is not
    * repeated for each request.
    */
   private final KClass<DeviceTriggerViewModel> viewModelClass;

   public DeviceActivationViewModelFactory(Provider<DeviceTriggerViewModel> viewModelProvider) {
      super();
      // Fails at construction if the injected provider is null, before either field is set.
      Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
      this.viewModelProvider = viewModelProvider;
      this.viewModelClass = Reflection.getOrCreateKotlinClass(DeviceTriggerViewModel.class);
   }

   @Override
   public Provider<DeviceTriggerViewModel> getViewModelProvider() {
      return this.viewModelProvider;
   }

   @Override
   public KClass<DeviceTriggerViewModel> getViewModelClass() {
      return this.viewModelClass;
   }
}
