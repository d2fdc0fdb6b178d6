/*
 * Assigns a SmartStartListViewModelFactory straight into the fragment's viewModelFactory field,
 * which must be visible to this package.
 */
package com.prilenia.uipro.smartstart.list;

import dagger.MembersInjector;

public final class SmartStartListFragment_MembersInjector {
    public static void injectViewModelFactory(SmartStartListFragment instance, SmartStartListViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
