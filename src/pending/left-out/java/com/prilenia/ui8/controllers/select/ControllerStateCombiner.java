/*
 * Singleton RxJava 2 BiFunction that passes the status and a Pair of location info to
 * SelectControllerPresenter.keepStatus, then returns the same status object as the combined value.
 */
package com.prilenia.ui8.controllers.select;

import android.util.Pair;

import com.prilenia.ui8.controllers.status.ControllerItemStatus;

import io.reactivex.functions.BiFunction;

public final class ControllerStateCombiner implements BiFunction {
    public static final ControllerStateCombiner INSTANCE = new ControllerStateCombiner();

    private ControllerStateCombiner() {
    }

    @Override
    public final Object apply(Object status, Object locationInfo) throws Exception {
        ControllerItemStatus active = (ControllerItemStatus) status;
        SelectControllerPresenter.keepStatus(active, (Pair) locationInfo);
        return active;
    }
}
