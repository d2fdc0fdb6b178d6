/*
 * Singleton Rx function that passes a throwable to DashboardContentFragment.handleServicesError
 * and returns null. Any argument that is not a Throwable fails the cast.
 */
package com.prilenia.dashboard.fragments;

import rx.functions.Func1;

public final class ServicesErrorFunc implements Func1 {
    public static final ServicesErrorFunc INSTANCE = new ServicesErrorFunc();

    private ServicesErrorFunc() {
    }

    @Override
    public final Object call(Object throwable) {
        DashboardContentFragment.handleServicesError((Throwable) throwable);
        return null;
    }
}
