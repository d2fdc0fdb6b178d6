/*
 * Extends BaseViewModelFactory for RediscoverDeviceViewModel by returning, through two overrides,
 * a Kotlin class handle and the injected provider that the base class asks for.
 */
package com.prilenia.ui8.zwavesettings.devicerediscovery;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RediscoverDeviceViewModelProvider extends BaseViewModelFactory<RediscoverDeviceViewModel> {
   /**
    * Supplied by injection and returned as is from getViewModelProvider.
    */
   private final Provider<RediscoverDeviceViewModel> viewModelProvider;
   private final KClass<RediscoverDeviceViewModel> viewModelClass;

   public RediscoverDeviceViewModelProvider(Provider<RediscoverDeviceViewModel> viewModelProvider) {
      super();
      this.viewModelProvider = viewModelProvider;
      // Resolved once in the constructor, so every call to getViewModelClass returns the same
      // KClass.
      this.viewModelClass = Reflection.getOrCreateKotlinClass(RediscoverDeviceViewModel.class);
   }

   @Override
   public KClass<RediscoverDeviceViewModel> getViewModelClass() {
      return this.viewModelClass;
   }

   @Override
   public Provider<RediscoverDeviceViewModel> getViewModelProvider() {
      return this.viewModelProvider;
   }
}
