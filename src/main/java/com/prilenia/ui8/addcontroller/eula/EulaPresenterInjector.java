/*
 * Sets the presenter's package-private ControllerManager field, which reconnectController later
 * uses.
 */
package com.prilenia.ui8.addcontroller.eula;

import com.prilenia.ui8.management.ControllerManager;

public final class EulaPresenterInjector {

    public static void injectUseCase(EulaPresenterImpl instance, ControllerManager eulaUseCase) {
        instance.eulaUseCase = eulaUseCase;
    }
}
