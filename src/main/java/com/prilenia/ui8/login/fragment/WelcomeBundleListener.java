/*
 * Adapts the raw Func1 used by ServiceStatusHelper to LoginFragment.onWelcomeEnergyBundle, casting
 * the argument to Long and returning null.
 */
package com.prilenia.ui8.login.fragment;

import rx.functions.Func1;

public final class WelcomeBundleListener implements Func1 {
    public final LoginFragment fragment;

    public WelcomeBundleListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object value) {
        fragment.onWelcomeEnergyBundle((Long) value);
        return null;
    }
}
