package com.prilenia.uipro.bills;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillsActivityMembersInjector implements MembersInjector<BillsActivity> {
  private final Provider<BillsViewModelFactory> viewModelFactoryProvider;

  public BillsActivityMembersInjector(Provider<BillsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BillsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BillsActivity instance,
			BillsViewModelFactory viewModelFactory) {
		// Assigns the field directly; it must be set before the activity creates its view model.
		instance.viewModelFactory = viewModelFactory;
	}
}
