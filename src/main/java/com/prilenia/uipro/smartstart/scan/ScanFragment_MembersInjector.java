/*
 * Injects the scan view-model factory by assigning the fragment's field directly, so that field
 * cannot be private.
 */
package com.prilenia.uipro.smartstart.scan;

import dagger.MembersInjector;

public final class ScanFragment_MembersInjector {

    public static void injectViewModelFactory(final ScanFragment fragment,
                                              final ScanViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
