/*
 * Wraps one controller model together with the services that talk to it: a controller service, a
 * completion handler, a connection service, geofence operations, and the user and wizard data
 * providers taken from the connection. The services are built on the first updateController call.
 * Later configuration changes are pushed into the existing objects instead of rebuilding them.
 * Most public methods delegate straight to the connection service. A nested Persist form carries
 * the model and key so accounts can save and restore controllers.
 */
package com.lordemex.data.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.ConnectionServicesFactory;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.ControllerService;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.WizardDataProvider;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteHandler;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.http.controller.geofence.GeoFenceOperations;
import com.lordemex.data.service.mios.http.controller.geofence.MiosGeoFenceOperations;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.staticdata.MqttStaticData;
import com.lordemex.data.utils.Json;

import rx.Observable;
import timber.log.Timber;

import java.io.IOException;
import java.util.List;

public class Controller {

    /**
     * Current controller model; updateController replaces it only when the new one is not equal.
     */
    private com.lordemex.data.service.mios.models.configuration.Controller.Simple controller;
    private ControllerCompleteHandler controllerCompleteProvider;
    private ControllerConnectionService controllerConnectionService;
    private GeoFenceOperations geoFenceOperations;
    /**
     * Set by accounts code after construction; it is also passed as the device id when reading
     * cached details.
     */
    private String controllerKey;
    private final ConnectionServicesFactory connectionServicesFactory;
    private ControllerService controllerService;
    private UserDataProvider<?> userDataProvider;
    private WizardDataProvider wizardDataProvider;

    public Controller(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller, Configuration configuration) {
        this.connectionServicesFactory = Injection.provideServicesFactory();
        updateController(controller, configuration);
    }

    private void createControllerServices(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller, Configuration configuration) {
        // Built in dependency order: the completion handler needs the controller service, the
        // connection needs the handler, geofencing needs the connection, and the data providers
        // come from the connection. Reordering would pass nulls.
        this.controllerService = this.connectionServicesFactory.buildControllerService(configuration, controller.pKDevice);
        this.controllerCompleteProvider = new ControllerCompleteHandler(this.controllerService, controller);
        this.controllerConnectionService = this.connectionServicesFactory.buildControllerConnection(controller.pKDevice, configuration, this.controllerCompleteProvider);
        this.geoFenceOperations = new MiosGeoFenceOperations(configuration, controller.pKDevice, controllerConnectionService);
        this.userDataProvider = this.controllerConnectionService.getUserDataProvider();
        this.wizardDataProvider = this.controllerConnectionService.getWizardDataProvider();
    }

    private static void disconnectConnection(ControllerConnectionService controllerConnectionService) {
        // Fire-and-forget: waits for one result, turns any error into false and discards it.
        controllerConnectionService.disconnect().take(1).onErrorReturn((e) -> { return false; }).subscribe();

    }

    /**
     * Reads the saved JSON list of controller details and returns the entry whose pKDevice
     * matches, or null when nothing is saved or nothing matches. A list that fails to parse is
     * cleared from storage so later calls stop retrying it.
     */
    private com.lordemex.data.service.mios.models.configuration.Controller.Details getCachedControllerDetails(String pKDevice) {
        String detailsListJson = Injection.providePersister().get(Persister.Keys.ControllerDetails);
        if(detailsListJson == null) return null;

        try {
            List<com.lordemex.data.service.mios.models.configuration.Controller.Details> detailsList =
                    Json.get().listFromJson(detailsListJson, com.lordemex.data.service.mios.models.configuration.Controller.Details.class);
            for (com.lordemex.data.service.mios.models.configuration.Controller.Details details : detailsList) {
                if(details.pKDevice.equals(pKDevice)) return details;
            }
        } catch (IOException e) {
            Timber.e("Unable to deserialize controller details list: " + e.getMessage());
            Injection.providePersister().set(Persister.Keys.ControllerDetails, null);
        }
        return null;
    }

    /**
     * The connection service marks whether services exist: the first call builds them, and later
     * calls update them with the new configuration.
     */
    private void recreateControllerService(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller, Configuration configuration) {
        if (this.controllerConnectionService == null) {
            createControllerServices(controller, configuration);
        } else {
            updateServices(this.controller, configuration);
        }
    }

    private void setController(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller) {
        this.controller = controller;
    }

    /**
     * Pushes the model into the completion handler and the configuration into every other service,
     * keeping the same instances and any state they hold.
     */
    private void updateServices(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller, Configuration configuration) {
        this.controllerCompleteProvider.updateControllerSimple(controller);
        this.controllerService.setConfiguration(configuration);
        this.controllerConnectionService.updateConfiguration(configuration);
        this.geoFenceOperations.updateConfiguration(configuration);
    }

    /**
     * This and the other delegates assume the services were created during construction.
     */
    public Observable<Boolean> connect() {
        return controllerConnectionService.connect();
    }

    public Observable<Boolean> disconnect() {
        return controllerConnectionService.disconnect();
    }

    public com.lordemex.data.service.mios.models.configuration.Controller.Simple getController() {
        return controller;
    }

    public ControllerCompleteProvider getControllerCompleteProvider() {
        return controllerCompleteProvider;
    }

    public ControllerConnectionService getControllerConnectionService() {
        return controllerConnectionService;
    }

    public String getControllerKey() {
        return controllerKey;
    }

    public ControllerService getControllerService() {
        return controllerService;
    }

    /**
     * Unlike the other delegates, this tolerates missing services and returns null.
     */
    public ControllerStatus getCurrentConnectionStatus() {
        if(controllerConnectionService == null) return null;
        return controllerConnectionService.getConnectionStatus();
    }

    public GeoFenceOperations getGeoFenceOperations() {
        return geoFenceOperations;
    }

    public Observable<MqttStaticData> getMqttStaticData() {
        return getControllerConnectionService().getMqttStaticData();
    }

    public Observable<String> getStaticFileContents(String fileName) {
        return getControllerConnectionService().getStaticFileContents(fileName);
    }

    public UserDataProvider<?> getUserDataProvider() {
        return userDataProvider;
    }

    public WizardDataProvider getWizardDataProvider() {
        return wizardDataProvider;
    }

    /**
     * Asks the live controller connection whether the hub has new firmware, blocking the calling
     * thread for the answer; if that lookup fails, it falls back to cached details.
     */
    public boolean isOnNewFirmware() {
        return Injection.provideControllerConnectionsService()
                .flatMap(controllerConnectionsService ->
                        controllerConnectionsService.getControllerConnection(controllerKey))
                .map((controllerService) ->
                    controllerService.hasNewFirmware())
                .onErrorReturn( e -> {
                    // Fall back to the cached controller details when the hub connection is unavailable
                    com.lordemex.data.service.mios.models.configuration.Controller.Details controllerDetails = getCachedControllerDetails(this.controllerKey);
                    com.lordemex.data.service.mios.models.configuration.Controller.Simple controller = getController();
                    // No cached details for this key means false.
                    if (controllerDetails == null) return false;

                    boolean isParallel = false;
                    String pKDevice = "";

                    // The device type is read only when the current model's pKDevice matches the
                    // cached one; otherwise it stays empty.
                    if (controller != null) {
                        if (controller.pKDevice.equals(controllerDetails.pKDevice)) {
                            pKDevice = controller.pKDeviceType;
                        }
                    }

                    Integer isNMA = controllerDetails.isNMAController;
                    // && binds tighter than ||, so this is (key set and NMA flag equal to 1) or
                    // device type "7". For example: key set with flag 1 gives true; a null flag
                    // with type "7" gives true; flag 0 with an empty type gives false.
                    if (controllerKey != null &&
                            isNMA != null && isNMA == 1 || pKDevice.equals("7")) {
                        isParallel = true;
                    }
                    return isParallel;
                }).blockingGet();
    }

    public Observable<ControllerStatus> panelConnectionStatus() {
        // share lets all subscribers of the returned observable use one upstream subscription;
        // each call creates a separate shared stream.
        return controllerConnectionService.panelConnectionStatus().share();
    }

    public Observable<Boolean> reConnect() {
        return controllerConnectionService.reconnectToController();
    }

    /**
     * Package-private, so only accounts code sets the key.
     */
    void setControllerKey(String controllerKey) {
        this.controllerKey = controllerKey;
    }

    /**
     * Keeps the current model and applies the new configuration to the services.
     */
    void updateConfiguration(Configuration configuration) {
        recreateControllerService(getController(), configuration);
    }

    public void updateController(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller, Configuration configuration) {
        // An equal model is ignored, so the configuration passed with it is not applied either;
        // updateConfiguration applies a configuration on its own.
        if (controller.equals(getController())) return;

        this.setController(controller);
        recreateControllerService(controller, configuration);
    }

    /**
     * Changes the model in place and then saves every account through the shared account store.
     */
    public void updateControllerName(String name) {
        controller.name = name;
        Injection.provideAccounts().persistAccounts();
    }

    /**
     * Restores from a saved form: services are built from the saved model first, then the key is
     * set.
     */
    public Controller(Configuration configuration, Persist persist) {
        this.connectionServicesFactory = Injection.provideServicesFactory();
        updateController(persist.controller, configuration);
        setControllerKey(persist.controllerKey);
    }

    /**
     * Saved form of a controller; the JSON names simpleController and controllerKey must match
     * records already stored, and the empty constructor is for Jackson.
     */
    static class Persist {
        @JsonProperty("simpleController")
        com.lordemex.data.service.mios.models.configuration.Controller.Simple controller;
        @JsonProperty("controllerKey")
        String controllerKey;

        Persist(Controller controller) {
            this.controller = controller.getController();
            this.controllerKey = controller.getControllerKey();
        }

        public Persist() { }
    }
}
