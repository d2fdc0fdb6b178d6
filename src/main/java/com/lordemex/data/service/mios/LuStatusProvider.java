/*
 * Supplies the controller's LuStatusResponse to subscribers as an RxJava Observable.
 */
package com.lordemex.data.service.mios;

import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;

import rx.Observable;

public interface LuStatusProvider {
    Observable<LuStatusResponse> getLuStatusObservable();
}
