package com.lordemex.data.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsManager;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.ControllerServiceFactory;
import com.lordemex.data.ezlo.hub.nma.connection.local.AccessKeysManager;
import com.lordemex.data.service.ConnectionServicesFactory;
import com.lordemex.data.service.ControllerDetailsService;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.configuration.Configuration;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * One signed-in user: its configuration (tokens and identity), the services built from it, and
 * the controllers added under it keyed by pKDevice, with the key of the one last used. Accounts
 * keeps these and writes them to persistence as {@link Persist}.
 */
public class Account {

    private final ConnectionServicesFactory connectionServicesFactory;
    private Configuration configuration;
    private CredentialsService credentialsService;
    private String accountKey;
    private String lastController;
    private final HashMap<String, Controller> controllers = new HashMap<>();
    private UserAccountDataHolder userAccountDataHolder;
    private ControllerConnectionsService controllerConnectionsService;

    /**
     * A freshly signed-in account: the credentials service holds the configuration it received.
     */
    public Account(ConnectionServicesFactory connectionServicesFactory, CredentialsService credentialsService) {
        this.connectionServicesFactory = connectionServicesFactory;
        this.credentialsService = credentialsService;
        this.configuration = credentialsService.getConfiguration();
    }

    /**
     * An account restored from persistence, with its controllers and last controller.
     */
    public Account(Persist persist, ConnectionServicesFactory connectionServicesFactory) {
        this.connectionServicesFactory = connectionServicesFactory;
        this.configuration = persist.configuration;
        this.credentialsService = connectionServicesFactory.buildCredentials(configuration);
        this.accountKey = persist.accountKey;
        for (Map.Entry<String, Controller.Persist> entry : persist.controllers.entrySet()) {
            controllers.put(entry.getKey(), new Controller(configuration, entry.getValue()));
        }
        this.lastController = persist.lastController;
    }

    public Observable<Void> acceptEula(String eulaId) {
        return credentialsService.acceptEula(eulaId);
    }

    /**
     * The credentials service changes the password of the user this account signed in as.
     */
    public Observable<Boolean> changePassword(String oldPassword, String newPassword) {
        return credentialsService.changePassword(configuration.userLoginData.username, oldPassword, newPassword);
    }

    /**
     * Adds (or replaces) the controller under its pKDevice, makes it the last controller and saves
     * the accounts.
     */
    public Controller createController(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller) {
        String key = controller.pKDevice;
        Controller accountController = controllers.get(key);
        if (accountController == null) {
            accountController = new Controller(controller, configuration);
            accountController.setControllerKey(key);
            controllers.put(key, accountController);
        } else {
            accountController.updateController(controller, configuration);
        }
        lastController = key;
        Injection.provideAccounts().persistAccounts();
        return accountController;
    }

    /**
     * Adds the controller and connects to it; a successful connection is announced through
     * ControllerConnectionEvents.
     */
    public Observable<Boolean> connectController(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller) {
        final Controller accountController = createController(controller);
        return accountController.connect().doOnNext(connected -> {
            if (Boolean.TRUE.equals(connected)) {
                ControllerConnectionEvents.getInstance().onNewControllerConnection(accountController.getControllerKey());
            }
        });
    }

    public String getAccountKey() {
        return accountKey;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public Map<String, Controller> getConnectedControllers() {
        return controllers;
    }

    public Controller getController(String controllerKey) {
        return controllers.get(controllerKey);
    }

    /**
     * Built once per account, on first use, from the application's discovery managers.
     */
    public synchronized ControllerConnectionsService getControllerConnectionsService() {
        if (controllerConnectionsService == null) {
            controllerConnectionsService = new ControllerConnectionsManager(
                    new ControllerServiceFactory(getControllerDetailsService()),
                    credentialsService,
                    Injection.provideInternetConnectionUpdates(),
                    Injection.provideLocalDiscoveryManager(),
                    new AccessKeysManager(credentialsService, Injection.providePersister(), Injection.provideInternetConnectionUpdates()),
                    Injection.provideBleDiscoveryManager());
        }
        return controllerConnectionsService;
    }

    public ControllerDetailsService getControllerDetailsService() {
        return connectionServicesFactory.buildControllerDetailsService(configuration);
    }

    public CredentialsService getCredentialsService() {
        return credentialsService;
    }

    public Controller getLastController() {
        return lastController == null ? null : controllers.get(lastController);
    }

    public synchronized UserAccountDataHolder getUserAccountDataHolder() {
        if (userAccountDataHolder == null) {
            userAccountDataHolder = new UserAccountDataHolder(credentialsService);
        }
        return userAccountDataHolder;
    }

    public boolean isDealerAccount() {
        return configuration != null && configuration.identityConfiguration != null
                && configuration.identityConfiguration.identityDecoded != null
                && configuration.identityConfiguration.identityDecoded.isDealerAccount();
    }

    /**
     * Takes a new configuration (new tokens) and hands it to every service built from the old one.
     */
    public void refreshAccount(Configuration configuration) {
        this.configuration = configuration;
        this.credentialsService = connectionServicesFactory.buildCredentials(configuration);
        for (Controller controller : controllers.values()) {
            controller.updateConfiguration(configuration);
        }
        if (userAccountDataHolder != null) {
            userAccountDataHolder.updateCredentialsService(credentialsService);
        }
        if (controllerConnectionsService != null) {
            controllerConnectionsService.updateConfiguration(credentialsService,
                    new ControllerServiceFactory(getControllerDetailsService()));
        }
    }

    /**
     * Drops the controller; when it was the last one used, no controller is selected afterwards.
     */
    public void removeController(String controllerKey) {
        controllers.remove(controllerKey);
        if (controllerKey != null && controllerKey.equals(lastController)) {
            lastController = null;
        }
        Injection.provideAccounts().persistAccounts();
    }

    void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * JSON form of an account: configuration, controllers and last controller key.
     */
    public static class Persist {
        @JsonProperty("configuration")
        public Configuration configuration;
        @JsonProperty("accountKey")
        public String accountKey;
        @JsonProperty("controllers")
        public HashMap<String, Controller.Persist> controllers = new HashMap<>();
        @JsonProperty("lastController")
        public String lastController;

        public Persist(Account account) {
            this.configuration = account.configuration;
            this.accountKey = account.accountKey;
            for (Map.Entry<String, Controller> entry : account.controllers.entrySet()) {
                this.controllers.put(entry.getKey(), new Controller.Persist(entry.getValue()));
            }
            this.lastController = account.lastController;
        }

        /**
         * No-arg constructor for Jackson deserialization.
         */
        public Persist() { }
    }
}
