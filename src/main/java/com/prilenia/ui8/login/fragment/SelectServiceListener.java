/*
 * Adapts the raw Func1 used by ServiceStatusHelper to LoginFragment.onSelectMandatoryService,
 * casting the argument to Long and returning null.
 */
package com.prilenia.ui8.login.fragment;

import rx.functions.Func1;

public final class SelectServiceListener implements Func1 {
    public final LoginFragment fragment;

    public SelectServiceListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object value) {
        fragment.onSelectMandatoryService((Long) value);
        return null;
    }
}
