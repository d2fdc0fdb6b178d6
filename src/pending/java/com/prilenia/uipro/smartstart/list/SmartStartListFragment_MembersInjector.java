package com.prilenia.uipro.smartstart.list;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the factory field directly, so it must stay non-private and be set before the fragment
 * creates its view model.
 */
public final class SmartStartListFragment_MembersInjector implements MembersInjector<SmartStartListFragment> {
    private final Provider<SmartStartListViewModelFactory> viewModelFactoryProvider;

    public SmartStartListFragment_MembersInjector(Provider<SmartStartListViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SmartStartListFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(SmartStartListFragment instance, SmartStartListViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
