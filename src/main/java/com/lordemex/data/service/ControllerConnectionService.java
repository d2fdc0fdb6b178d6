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

import l.e_2;

/**
 * Interface for opening and closing connections to the controller and executing requests on it.
 */
public interface ControllerConnectionService extends ControllerCommandsService {
    UserDataProvider getUserDataProvider();

    WizardDataProvider getWizardDataProvider();

    LuStatusProvider getLuStatusProvider();

    e_2<MqttStaticData> getMqttStaticData();

    e_2<String> getStaticFileContents(String fileName);

    e_2<ControllerStatus> panelConnectionStatus();

    /**
     * connect, disconnect and reconnect report their result through a Boolean stream.
     */
    e_2<Boolean> connect();

    e_2<Boolean> disconnect();

    e_2<Boolean> reconnectToController();

    ControllerStatus getConnectionStatus();

    <T> e_2<T> executeTechnicalSupportRequest(Func1NonNull<TechnicalSupportRequests, e_2<T>> operation);

    <T> e_2<T> executeControllerRequest(Func1NonNull<ControllerRequests, e_2<T>> operation);

    <T> e_2<T> executeCameraProxyRequest(Func1NonNull<CameraProxyRequests, e_2<T>> operation);

    <T> e_2<T> executeVariableRequest(Func1NonNull<UserDataVariableRequests, e_2<T>> operation);

    /**
     * Replaces the configuration used for later requests, for example after tokens are refreshed.
     */
    void updateConfiguration(Configuration config);

    ControllerNetworkTypeProvider getControllerNetworkTypeProvider();
}
