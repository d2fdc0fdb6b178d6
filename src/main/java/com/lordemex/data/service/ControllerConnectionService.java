/*
 * Combines controller command sending with the connection lifecycle, status reporting and access
 * to data providers and request groups. The execute methods take a non-null function that receives
 * one request object, such as ControllerRequests or CameraProxyRequests, and returns its stream;
 * the implementation decides which object to pass in. The connection status is available both as a
 * current value and as a stream.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.LuStatusProvider;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.WizardDataProvider;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.http.controller.camera.CameraProxyRequests;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequests;
import com.lordemex.data.service.mios.http.controller.variable.UserDataVariableRequests;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.staticdata.MqttStaticData;
import com.lordemex.data.utils.Func1NonNull;

import rx.Observable;

/**
 * Interface for opening and closing connections to the controller and executing requests on it.
 */
public interface ControllerConnectionService extends ControllerCommandsService {
    UserDataProvider getUserDataProvider();

    WizardDataProvider getWizardDataProvider();

    LuStatusProvider getLuStatusProvider();

    Observable<MqttStaticData> getMqttStaticData();

    Observable<String> getStaticFileContents(String fileName);

    /**
     * Stream counterpart of getConnectionStatus, for callers that must react to changes rather
     * than read one value.
     */
    Observable<ControllerStatus> panelConnectionStatus();

    Observable<Boolean> connect();

    Observable<Boolean> disconnect();

    Observable<Boolean> reconnectToController();

    ControllerStatus getConnectionStatus();

    <T> Observable<T> executeTechnicalSupportRequest(Func1NonNull<TechnicalSupportRequests, Observable<T>> operation);

    <T> Observable<T> executeControllerRequest(Func1NonNull<ControllerRequests, Observable<T>> operation);

    <T> Observable<T> executeCameraProxyRequest(Func1NonNull<CameraProxyRequests, Observable<T>> operation);

    <T> Observable<T> executeVariableRequest(Func1NonNull<UserDataVariableRequests, Observable<T>> operation);

    /**
     * Lets a live connection take a new Configuration without being rebuilt through
     * ControllerConnectionServiceFactory.
     */
    void updateConfiguration(Configuration config);

    ControllerNetworkTypeProvider getControllerNetworkTypeProvider();
}
