/*
 * Rx function that passes its fixed map and each emitted locations map to applyLocations, then
 * emits that same fixed map.
 */
package com.prilenia.ui8.controllers.select;

import java.util.Map;

import rx.functions.Func1;

public final class PresenterMapAction implements Func1 {
    public final Map map;

    public PresenterMapAction(Map map) {
        this.map = map;
    }

    @Override
    public final Object call(Object locations) {
        SelectControllerPresenter.applyLocations(this.map, (Map) locations);
        return this.map;
    }
}
