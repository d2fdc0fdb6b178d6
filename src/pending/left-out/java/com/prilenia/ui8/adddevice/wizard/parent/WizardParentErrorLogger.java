/*
 * An Rx1 mapping function that hands an error to WizardParentPresenter.onPluginInstallError and
 * returns null as the mapped value.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import rx.functions.Func1;

public final class WizardParentErrorLogger implements Func1 {
    public static final WizardParentErrorLogger INSTANCE = new WizardParentErrorLogger();

    private WizardParentErrorLogger() {}

    @Override
    public final Object call(Object error) {
        WizardParentPresenter.onPluginInstallError((Throwable) error);
        return null;
    }
}
