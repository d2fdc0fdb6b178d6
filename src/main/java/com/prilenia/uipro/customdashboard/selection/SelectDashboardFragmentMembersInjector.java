/*
 * Dagger members injector that writes a SelectionViewModelProvider into the fragment's
 * viewModelFactory field. It takes one value from the provider on each injectMembers call.
 */
package com.prilenia.uipro.customdashboard.selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDashboardFragmentMembersInjector implements MembersInjector<SelectDashboardFragment> {
  @Override
  public void injectMembers(SelectDashboardFragment instance) {
    injectPresenter(instance, presenter.get());
  }

  public SelectDashboardFragmentMembersInjector(Provider<SelectionViewModelProvider> presenter) {
    this.presenter = presenter;
  }

  private final Provider<SelectionViewModelProvider> presenter;

  public static void injectPresenter(SelectDashboardFragment instance,
      SelectionViewModelProvider presenter) {
    instance.viewModelFactory = presenter;
  }
}
