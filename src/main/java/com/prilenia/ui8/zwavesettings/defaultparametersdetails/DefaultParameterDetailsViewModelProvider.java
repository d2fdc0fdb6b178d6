/*
 * Extends BaseViewModelFactory for DefaultParameterDetailsViewModel by returning, through two
 * overrides, a Kotlin class handle and the injected provider that the base class asks for.
 */
package com.prilenia.ui8.zwavesettings.defaultparametersdetails;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.prilenia.uipro.base.BaseViewModelFactory;

public final class DefaultParameterDetailsViewModelProvider extends BaseViewModelFactory<DefaultParameterDetailsViewModel> {
   /**
    * Supplied by injection and returned as is from getViewModelProvider.
    */
   private final Provider<DefaultParameterDetailsViewModel> viewModelProvider;
   private final KClass<DefaultParameterDetailsViewModel> viewModelClass;

   public DefaultParameterDetailsViewModelProvider(Provider<DefaultParameterDetailsViewModel> viewModelProvider) {
      super();
      this.viewModelProvider = viewModelProvider;
      // Resolved once in the constructor, so every call to getViewModelClass returns the same
      // KClass.
      this.viewModelClass = Reflection.getOrCreateKotlinClass(DefaultParameterDetailsViewModel.class);
   }

   @Override
   public KClass<DefaultParameterDetailsViewModel> getViewModelClass() {
      return this.viewModelClass;
   }

   @Override
   public Provider<DefaultParameterDetailsViewModel> getViewModelProvider() {
      return this.viewModelProvider;
   }
}
