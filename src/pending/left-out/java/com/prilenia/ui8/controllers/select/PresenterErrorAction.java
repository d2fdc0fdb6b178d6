/*
 * Rx function bound to one device id; it casts each error to Throwable, passes it to
 * logWeatherError, and emits null.
 */
package com.prilenia.ui8.controllers.select;

import rx.functions.Func1;

public final class PresenterErrorAction implements Func1 {
    public final String deviceId;

    public PresenterErrorAction(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final Object call(Object error) {
        SelectControllerPresenter.logWeatherError(this.deviceId, (Throwable) error);
        return null;
    }
}
