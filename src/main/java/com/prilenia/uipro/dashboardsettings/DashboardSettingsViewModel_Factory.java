/*
 * Creates DashboardSettingsViewModel instances for dependency injection from three Providers.
 * create and the constructor only store the providers. Each get call fetches the application, the
 * dashboards use case and the persister anew and passes them to newInstance, which invokes the
 * view-model constructor. That constructor reads preferences and calls loadDashboards, so every
 * get does that work.
 */
package com.prilenia.uipro.dashboardsettings;

import android.app.Application;

import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.useCases.dashboard.custom.GetDashboardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardSettingsViewModel_Factory implements Factory<DashboardSettingsViewModel> {
   private final Provider<Application> applicationProvider;
   private final Provider<SharedPreferenceFixedPersister> persisterProvider;
   private final Provider<GetDashboardsUseCase> useCaseProvider;

   public DashboardSettingsViewModel_Factory(Provider<Application> applicationProvider, Provider<GetDashboardsUseCase> useCaseProvider, Provider<SharedPreferenceFixedPersister> persisterProvider) {
      this.applicationProvider = applicationProvider;
      this.useCaseProvider = useCaseProvider;
      this.persisterProvider = persisterProvider;
   }

   /**
    * Static factory with the same argument order as the constructor: application, use case,
    * persister.
    */
   public static DashboardSettingsViewModel_Factory create(Provider<Application> applicationProvider, Provider<GetDashboardsUseCase> useCaseProvider, Provider<SharedPreferenceFixedPersister> persisterProvider) {
      return new DashboardSettingsViewModel_Factory(applicationProvider, useCaseProvider, persisterProvider);
   }

   public static DashboardSettingsViewModel newInstance(Application application, GetDashboardsUseCase getDashboardsUseCase, SharedPreferenceFixedPersister persister) {
      return new DashboardSettingsViewModel(application, getDashboardsUseCase, persister);
   }

   @Override
   public DashboardSettingsViewModel get() {
      // The providers are queried on each call, so whether the same dependencies are reused
      // depends on their scopes.
      return newInstance(this.applicationProvider.get(), this.useCaseProvider.get(), this.persisterProvider.get());
   }
}
