/*
 * Declares requests that read or write one device service variable and read or write the mode
 * variables, each as an Observable.
 */
package com.lordemex.data.service.mios.http.controller.variable;

import rx.Observable;

public interface UserDataVariableRequests {

    Observable<String> getVariable(String serviceName, String deviceId, String variable);

    Observable<String> getModesVariables();

    Observable<Void> setVariable(String pathParam, String deviceId, String variable, String value);

    Observable<Void> setModeVariables(String modes);
}
