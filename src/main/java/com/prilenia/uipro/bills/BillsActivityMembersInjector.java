/*
 * Assigns the given factory to the activity's viewModelFactory field, for later creation of
 * BillsViewModel.
 */
package com.prilenia.uipro.bills;

import dagger.MembersInjector;

public final class BillsActivityMembersInjector {
  public static void injectViewModelFactory(BillsActivity instance,
			BillsViewModelFactory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
