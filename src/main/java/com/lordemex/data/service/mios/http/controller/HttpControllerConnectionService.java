/*
 * Assembles the HTTP connection to one controller. It holds a shared RelayServersProvider,
 * long-polling handlers for user data and status, a wizard-data handler, and a list of request
 * handlers that all use that provider. Callers reach a handler through the execute*Request
 * methods, which pick the first list entry implementing the requested interface and apply the
 * given function to it. Connect and disconnect drive the network listener and user-data polling
 * together, and a network change refreshes the relay servers before the poller is told.
 * Configuration updates go first to the provider's protocols, then to every listed handler.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.ControllerNetworkTypeProvider;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.service.mios.LuStatusProvider;
import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.WizardDataProvider;
import com.lordemex.data.service.mios.http.controller.camera.CameraProxyRequests;
import com.lordemex.data.service.mios.http.controller.camera.CameraProxyRequestsHandler;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequests;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequestsHandler;
import com.lordemex.data.service.mios.http.controller.userdata.HttpUserDataLongPollingHandler;
import com.lordemex.data.service.mios.http.controller.variable.UserDataVariableRequests;
import com.lordemex.data.service.mios.http.controller.variable.UserDataVariableRequestsHandler;
import com.lordemex.data.service.mios.http.controller.wizarddata.HttpWizardDataHandler;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.staticdata.MqttStaticData;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.utils.ControllerNetworkUpdateHandler;
import com.lordemex.data.utils.Func1NonNull;

import java.util.ArrayList;
import java.util.Collection;

import rx.Observable;

class HttpControllerConnectionService implements ControllerConnectionService {
    private static final String NO_EXECUTOR_AVAILABLE = "no executor available";

    /**
     * Lookup follows insertion order from the constructor, so if two handlers implement the same
     * interface, the earlier one serves it.
     */
    private final Collection<BaseRequestsHandler<?>> baseRequestsHandlerList = new ArrayList<>();

    private final RelayServersProvider relayServersProvider;
    private final MiosUserDataRequests userDataRequests;
    private final HttpUserDataLongPollingHandler userDataLongPollingHandler;
    private final HttpWizardDataHandler wizardDataHandler;
    private final LuStatusLongPollingHandler luStatusLongPollingHandler;
    private final ControllerNetworkUpdateHandler networkUpdateHandler;

    HttpControllerConnectionService(DataDecoder<HttpUserData> userDataDecoder,
                                    DataDecoder<HttpWizardData> wizardDataDecoder,
                                    DataDecoder<HttpWizardSteps> wizardStepsDecoder,
                                    Configuration configuration,
                                    ControllerCompleteProvider controllerCompleteProvider,
                                    String controllerId) {
        // One provider instance is shared by every handler created below, so network changes and
        // protocol updates on it reach all of them.
        relayServersProvider = new RelayServersProvider(configuration.schemaProtocols, controllerCompleteProvider);
        userDataRequests = new MiosUserDataRequests(
                configuration, controllerId, relayServersProvider);

        final ControllerRequestsHandler controllerRequestsHandler =
                new ControllerRequestsHandler(
                        relayServersProvider, configuration,
                        controllerId, controllerCompleteProvider);

        // Must be assigned before the status handler below, because that constructor call
        // evaluates panelConnectionStatus(), which reads this field.
        userDataLongPollingHandler = new HttpUserDataLongPollingHandler(
                userDataRequests, userDataDecoder, controllerCompleteProvider);

        wizardDataHandler = new HttpWizardDataHandler(controllerRequestsHandler,
                wizardDataDecoder, wizardStepsDecoder);

        luStatusLongPollingHandler = new LuStatusLongPollingHandler(
                userDataRequests, panelConnectionStatus());

        // The callback uses relayServersProvider and userDataLongPollingHandler, and both are
        // assigned earlier in this constructor.
        networkUpdateHandler = new ControllerNetworkUpdateHandler(this::setConnectedToInternet);

        // userDataRequests is also held by the polling handlers; listing it here lets
        // updateConfiguration and the request lookup reach it.
        baseRequestsHandlerList.add(userDataRequests);
        baseRequestsHandlerList.add(new TechnicalSupportRequestsHandler(relayServersProvider, configuration, controllerId));
        baseRequestsHandlerList.add(new UserDataVariableRequestsHandler(relayServersProvider, configuration, controllerId));
        baseRequestsHandlerList.add(new CameraProxyRequestsHandler(relayServersProvider, configuration, controllerId));
        baseRequestsHandlerList.add(controllerRequestsHandler);
    }

    private <T, E> Observable<T> executeGenericRequest(
            Func1NonNull<E, Observable<T>> requestFunc, Class<E> controllerRequestsClass) {
        // Is null when no listed handler implements the class; the stream then fails with
        // NO_EXECUTOR_AVAILABLE and the function is never called.
        Object controller = getServiceExecutor(controllerRequestsClass);
        if (controller == null) {
            return Observable.error(new Throwable(NO_EXECUTOR_AVAILABLE));
        }

        // The unchecked cast holds because getServiceExecutor returns only instances of the given
        // class.
        return requestFunc.call((E) controller);
    }

    private <E> E getServiceExecutor(Class<E> executor) {
        // Scans the list synchronously with toBlocking, returning the first instance of the class
        // or null when none matches.
        return Observable
                .from(baseRequestsHandlerList)
                .filter(executor::isInstance)
                .cast(executor)
                .toBlocking()
                .firstOrDefault(null);
    }

    private void setConnectedToInternet(boolean connected) {
        // Relay servers are refreshed before the poller learns of the connectivity change.
        relayServersProvider.onNetworkChanged();
        userDataLongPollingHandler.setConnectedToInternet(connected);
    }

    @Override
    public Observable<Boolean> connect() {
        // Starts watching network changes before polling begins; the returned Observable is the
        // poller's start result.
        networkUpdateHandler.connect();
        return userDataLongPollingHandler.start();
    }

    @Override
    public Observable<Boolean> disconnect() {
        networkUpdateHandler.disconnect();
        return userDataLongPollingHandler.disconnect();
    }

    @Override
    public <T> Observable<T> executeCameraProxyRequest(
            Func1NonNull<CameraProxyRequests, Observable<T>> requestFunc) {
        return executeGenericRequest(requestFunc, CameraProxyRequests.class);
    }

    @Override
    public <T> Observable<T> executeControllerRequest(
            Func1NonNull<ControllerRequests, Observable<T>> requestFunc) {
        return executeGenericRequest(requestFunc, ControllerRequests.class);
    }

    @Override
    public <T> Observable<T> executeTechnicalSupportRequest(
            Func1NonNull<TechnicalSupportRequests, Observable<T>> requestFunc) {
        return executeGenericRequest(requestFunc, TechnicalSupportRequests.class);
    }

    @Override
    public <T> Observable<T> executeVariableRequest(
            Func1NonNull<UserDataVariableRequests, Observable<T>> requestFunc) {
        return executeGenericRequest(requestFunc, UserDataVariableRequests.class);
    }

    @Override
    public ControllerStatus getConnectionStatus() {
        return userDataLongPollingHandler.getConnectionStatus();
    }

    @Override
    public ControllerNetworkTypeProvider getControllerNetworkTypeProvider() {
        return userDataLongPollingHandler;
    }

    @Override
    public LuStatusProvider getLuStatusProvider() {
        return luStatusLongPollingHandler;
    }

    @Override
    public UserDataProvider getUserDataProvider() {
        return userDataLongPollingHandler.getUserDataProvider();
    }

    @Override
    public WizardDataProvider getWizardDataProvider() {
        return wizardDataHandler;
    }

    @Override
    public Observable<MqttStaticData> getMqttStaticData() {
        return null;
    }

    @Override
    public Observable<String> getStaticFileContents(String url) {
        return null;
    }

    @Override
    public Observable<ControllerStatus> panelConnectionStatus() {
        return userDataLongPollingHandler.getPanelConnectionStatus();
    }

    @Override
    public Observable<Object> postCommand(Command.Request request) {
        return userDataRequests.postCommand(request)
                .map(HttpControllerConnectionService::postCommandResult);
    }

    @Override
    public Observable<Boolean> reconnectToController() {
        // Because of flatMap, connect runs once for each value disconnect emits, and only after
        // that value is produced.
        return disconnect().flatMap(ignored -> connect());
    }

    @Override
    public Observable<Object> sendCommand(Command.Request request) {
        return userDataRequests.sendCommand(request)
                .map(HttpControllerConnectionService::sendCommandResult);
    }

    @Override
    public Observable<Object> sendCommandToDevice(Command.Request request) {
        return userDataRequests.sendCommandToDevice(request)
                .map(HttpControllerConnectionService::sendCommandToDeviceResult);
    }

    @Override
    public void updateConfiguration(Configuration configuration) {
        // Updates the shared provider's protocols first, then each handler in list order; forEach
        // over Observable.from runs synchronously.
        relayServersProvider.updateProtocols(configuration.schemaProtocols);

        Observable.from(baseRequestsHandlerList)
                .forEach(requestsHandler -> requestsHandler.updateConfiguration(configuration));
    }

    /**
     * Identity mapping that widens the String response to Object for postCommand; the two methods
     * below do the same for sendCommand and sendCommandToDevice.
     */
    static Object postCommandResult(String response) {
        return response;
    }

    static Object sendCommandResult(String response) {
        return response;
    }

    static Object sendCommandToDeviceResult(String response) {
        return response;
    }
}
