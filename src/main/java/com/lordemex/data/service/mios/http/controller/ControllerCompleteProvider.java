/*
 * Contract for reading a complete controller both as a stream and as its current value, and for
 * asking that it be loaded again.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.models.configuration.Controller;

import rx.Observable;

public interface ControllerCompleteProvider {
    Observable<Controller.Complete> getControllerObservable();

    Controller.Complete getCurrentValue();

    void refresh();
}
