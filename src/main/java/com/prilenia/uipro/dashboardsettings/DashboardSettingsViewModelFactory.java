/*
 * Supplies BaseViewModelFactory with the view-model class and an injected Provider for
 * DashboardSettingsViewModel, the two values it asks for through the overridden getters. The
 * Kotlin class reference is resolved once, in the constructor, and both getters return their
 * stored fields unchanged.
 */
package com.prilenia.uipro.dashboardsettings;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DashboardSettingsViewModelFactory extends BaseViewModelFactory<DashboardSettingsViewModel> {
   private final KClass<DashboardSettingsViewModel> viewModelClass;
   private final Provider<DashboardSettingsViewModel> viewModelProvider;

   public DashboardSettingsViewModelFactory(Provider<DashboardSettingsViewModel> viewModelProvider) {
      super();
      this.viewModelProvider = viewModelProvider;
      // Kotlin class reference for the view model, returned as is by getViewModelClass.
      this.viewModelClass = (KClass<DashboardSettingsViewModel>)Reflection.getOrCreateKotlinClass(DashboardSettingsViewModel.class);
   }

   @Override
   public KClass<DashboardSettingsViewModel> getViewModelClass() {
      return this.viewModelClass;
   }

   @Override
   public Provider<DashboardSettingsViewModel> getViewModelProvider() {
      return this.viewModelProvider;
   }
}
