/*
 * Static registry of services the whole app uses. Storage, NetworkMonitor, ControllerStatusSource
 * and HouseModeManager are each created once when the class loads and are shared from then on. The
 * three factories start as default lambdas and can be replaced through setters, so a caller that
 * keeps a factory reference will not see a later replacement.
 */
package com.prilenia.util;

import com.prilenia.presenter.ConnectionWatcher;
import com.prilenia.presenter.ConnectionWatcherFactory;
import com.prilenia.presenter.MessageViewFactory;
import com.prilenia.presenter.SnackbarMessagePresenter;
import com.prilenia.ui.status.DeviceStatusPresenter;
import com.prilenia.ui.status.PresenterFactory;
import com.prilenia.util.network.ControllerStatusSource;
import com.prilenia.util.network.NetworkMonitor;
import com.prilenia.util.network.Storage;

/**
 * Holds shared service instances and replaceable factories.
 */

public final class ServiceLocator {

    private static final Storage storage = new Storage();

    private static final NetworkMonitor store = new NetworkMonitor();

    private static final ControllerStatusSource provider = new ControllerStatusSource();

    /**
     * The default ignores requestViewData and builds a DeviceStatusPresenter from the repository
     * alone.
     */
    private static PresenterFactory connectionFactory =
            (requestViewData, repository) -> new DeviceStatusPresenter(repository);

    /**
     * The default ignores its argument and returns a new ConnectionWatcher on every call.
     */
    private static ConnectionWatcherFactory apiFactory =
            requestViewData -> new ConnectionWatcher();

    /**
     * A constructor reference, so each call builds a new SnackbarMessagePresenter from the
     * factory's arguments.
     */
    private static MessageViewFactory clientFactory =
            SnackbarMessagePresenter::new;

    /**
     * One manager for the whole process, so every screen shares its listener count and mode state.
     * No setter replaces it.
     */
    private static HouseModeManager houseModeManager = new HouseModeManager();

    public static ConnectionWatcherFactory getApiFactory() {
        return apiFactory;
    }

    public static Storage getStorage() {
        return storage;
    }

    public static MessageViewFactory getClientFactory() {
        return clientFactory;
    }

    public static NetworkMonitor getStore() {
        return store;
    }

    public static PresenterFactory getConnectionFactory() {
        return connectionFactory;
    }

    public static ControllerStatusSource getProvider() {
        return provider;
    }

    public static HouseModeManager getHouseModeManager() { return houseModeManager; }

    public static void setApiFactory(ConnectionWatcherFactory apiFactory) {
        ServiceLocator.apiFactory = apiFactory;
    }

    public static void setClientFactory(MessageViewFactory clientFactory) {
        ServiceLocator.clientFactory = clientFactory;
    }

    public static void setConnectionFactory(PresenterFactory connectionFactory) {
        ServiceLocator.connectionFactory = connectionFactory;
    }
}
