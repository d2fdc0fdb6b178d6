package com.prilenia.uipro.smartstart.scan;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
    private final Provider<ScanViewModelFactory> viewModelFactoryProvider;

    public ScanFragment_MembersInjector(Provider<ScanViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ScanFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModelFactory(final ScanFragment fragment,
                                              final ScanViewModelFactory viewModelFactory) {
        // Dagger assigns the field directly, so viewModelFactory must stay non-private in
        // ScanFragment.
        fragment.viewModelFactory = viewModelFactory;
    }
}
