/*
 * Stateless singleton Rx function that casts each error to Throwable, hands it to
 * SelectControllerPresenter.noAccountData, and emits null.
 */
package com.prilenia.ui8.controllers.select;

import rx.functions.Func1;

public final class PresenterErrorHandler implements Func1 {
    public static final PresenterErrorHandler INSTANCE = new PresenterErrorHandler();

    private PresenterErrorHandler() {
    }

    @Override
    public final Object call(Object error) {
        SelectControllerPresenter.noAccountData((Throwable) error);
        return null;
    }
}
