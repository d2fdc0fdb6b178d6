/*
 * Dagger members injector for CustomDashboardActivity. It holds two providers, and injectMembers
 * takes one value from each. The static inject methods then write them into the activity's
 * viewModelFactory and vmFactoryDashboardSettings fields.
 */
package com.prilenia.uipro.customdashboard.home;

import com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomDashboardActivityMembersInjector implements MembersInjector<CustomDashboardActivity> {
  @Override
  public void injectMembers(CustomDashboardActivity instance) {
    // Both providers are asked on every injectMembers call. Whether the activity gets a shared or
    // a new object depends on each provider's scope.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectDashboardSettingsPresenter(instance, dashboardSettingsPresenter.get());
  }

  public CustomDashboardActivityMembersInjector(Provider<CustomDashboardViewModelProvider> viewModelProvider, Provider<DashboardSettingsViewModelFactory> dashboardSettingsPresenter) {
    this.viewModelProvider = viewModelProvider;
    this.dashboardSettingsPresenter = dashboardSettingsPresenter;
  }

  private final Provider<CustomDashboardViewModelProvider> viewModelProvider;
  private final Provider<DashboardSettingsViewModelFactory> dashboardSettingsPresenter;

  public static void injectViewModelProvider(CustomDashboardActivity instance,
      CustomDashboardViewModelProvider viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }

  public static void injectDashboardSettingsPresenter(CustomDashboardActivity instance,
      DashboardSettingsViewModelFactory dashboardSettingsPresenter) {
    // The value passed as dashboardSettingsPresenter lands in vmFactoryDashboardSettings.
    instance.vmFactoryDashboardSettings = dashboardSettingsPresenter;
  }
}
