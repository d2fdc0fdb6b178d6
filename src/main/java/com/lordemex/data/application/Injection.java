/*
 * Builds and hands out the shared services of the data layer through static methods. initialize
 * must be called with an Android Context first: it creates the discovery managers, the firmware
 * update manager and the controllers repository, which the matching provide methods return as-is
 * and which are null before that. Most controller-related providers start from Accounts' last
 * account and its last controller, and return null, -1, FALSE or an error stream when either is
 * missing. Some providers hand back one shared instance, while others, such as the geofence cache
 * service, LinkedIn factory and connection services factory, build a new object on every call.
 */
package com.lordemex.data.application;

import android.content.Context;
import android.text.TextUtils;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Accounts;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.controller.persistence.ControllersDatabase;
import com.lordemex.data.controller.repository.ControllersMainRepository;
import com.lordemex.data.controller.repository.ControllersRepository;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.ControllerService;
import com.lordemex.data.ezlo.hub.nma.connection.local.BleDiscoveryManager;
import com.lordemex.data.ezlo.hub.nma.connection.local.BluetoothFirmwareUpdateManager;
import com.lordemex.data.ezlo.hub.nma.connection.local.LocalDiscoveryManager;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.ConnectionFactory;
import com.lordemex.data.service.ConnectionServicesFactory;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.ControllerConnectionServiceFactory;
import com.lordemex.data.service.mios.WizardDataProvider;
import com.lordemex.data.service.mios.http.ConfigServersHandler;
import com.lordemex.data.service.mios.http.controller.AtomRequestsHandler;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.http.controller.geofence.GeofenceCacheService;
import com.lordemex.data.service.mios.http.controller.geofence.MiosGeofenceCacheService;
import com.lordemex.data.service.mios.mqtt.LinkedInConnectionFactory;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.utils.InternetConnectionUpdates;
import com.lordemex.data.utils.InternetConnectionUpdatesHandler;
import com.lordemex.data.utils.NetworkConnectionUpdates;
import com.lordemex.data.utils.NetworkConnectionUpdatesHandler;

import io.reactivex.Single;

import rx.Observable;

/**
 * Static references for dependency injection
 */
public final class Injection {

    /**
     * Set by initialize and used only by provideControllerConnectionService to build
     * per-controller connections. Calling that method before initialize throws a
     * NullPointerException.
     */
    private static ControllerConnectionServiceFactory controllerCommunicationSettings;
    private static ConfigServersHandler configServersHandler;
    /**
     * Cached handler, kept together with the IP and port it was built for.
     * getAtomWizardDataProvider compares against these two fields to decide whether to reuse it.
     */
    private static AtomRequestsHandler atomWizardDataProvider;
    private static String atomWizardDataProviderIP;
    private static int atomWizardDataProviderPort;
    private static LocalDiscoveryManager localDiscoveryManager;
    private static BleDiscoveryManager bleDiscoveryManager;
    private static BluetoothFirmwareUpdateManager bluetoothFirmwareUpdateManager;
    private static ControllersRepository controllersRepository;
    /**
     * Created when the class loads, so these two exist even before initialize. The same network
     * updates instance is passed to LocalDiscoveryManager and returned by
     * provideNetworkConnectionUpdates.
     */
    private final static NetworkConnectionUpdates networkConnectionUpdates = new NetworkConnectionUpdatesHandler();
    private final static InternetConnectionUpdates internetConnectionUpdates = new InternetConnectionUpdatesHandler();
    private static Context context;

    private Injection() {
    }

    /**
     * Reuses the cached handler only when both IP and port match the last call, and otherwise
     * replaces it. Example: a call with host A and port 80 builds a handler, a second call with A
     * and 80 returns the same one, and a call with A and 81 builds a new one and drops the first.
     * TextUtils.equals treats two nulls as equal, so a null IP can also match.
     */
    public static WizardDataProvider getAtomWizardDataProvider(String NetworkIP, int port) {
        if(atomWizardDataProvider == null
                || !TextUtils.equals(atomWizardDataProviderIP, NetworkIP)
                || atomWizardDataProviderPort != port){
            atomWizardDataProvider = new AtomRequestsHandler(NetworkIP, port);
            atomWizardDataProviderIP = NetworkIP;
            atomWizardDataProviderPort = port;
        }
        return atomWizardDataProvider;
    }

    /**
     * Must run before any provider that returns these managers or the repository. Calling it again
     * replaces all of them with new instances bound to the new context.
     */
    public static void initialize(Context context, ControllerConnectionServiceFactory controllerCommunicationSettings) {
        Injection.context = context;
        Injection.controllerCommunicationSettings = controllerCommunicationSettings;
        localDiscoveryManager = new LocalDiscoveryManager(context, networkConnectionUpdates);
        bleDiscoveryManager = new BleDiscoveryManager(context);
        bluetoothFirmwareUpdateManager = new BluetoothFirmwareUpdateManager(context);
        controllersRepository = new ControllersMainRepository(ControllersDatabase.getInstance(context).controllersDao());
    }

    /**
     * Called by ConfigurationHolder.init, so the handler is rebuilt whenever the configuration is
     * set.
     */
    public static void onConfigurationInit(Configuration configuration) {
        configServersHandler = new ConfigServersHandler(configuration);
    }

    public static Accounts provideAccounts() {
        return Accounts.getInstance();
    }

    public static BleDiscoveryManager provideBleDiscoveryManager() {
        return bleDiscoveryManager;
    }

    public static BluetoothFirmwareUpdateManager provideBluetoothFirmwareUpdateManager() {
        return bluetoothFirmwareUpdateManager;
    }

    /**
     * Builds the handler lazily if onConfigurationInit has not run. If ConfigurationHolder.init
     * has not run either, the configuration is built from null fields.
     */
    public static ConfigServersHandler provideConfigServersHandler() {
        if(configServersHandler == null)
            configServersHandler = new ConfigServersHandler(ConfigurationHolder.getConfiguration());
        return configServersHandler;
    }

    public static Context provideContext() {
        return context;
    }

    /**
     * Provide the current selected Controller
     */
    public static Controller provideController() {
        // Null when no account is stored or when the last account has no selected controller.
        Account lastAccount = provideAccounts().getLastAccount();
        return lastAccount == null ? null : lastAccount.getLastController();
    }

    public static ControllerConnectionService provideControllerConnectionService(String controllerKey,
                                                                                 Configuration configuration,
                                                                                 ControllerCompleteProvider controllerProvider) {
        return controllerCommunicationSettings.buildControllerConnection(controllerKey, configuration,
                controllerProvider);
    }

    /**
     * Does not throw when no account exists; the failure is delivered as an error to the
     * subscriber.
     */
    public static Single<ControllerConnectionsService> provideControllerConnectionsService() {
        Account lastAccount = provideAccounts().getLastAccount();
        if (lastAccount == null)
            return Single.error(new RuntimeException("Account not found"));
        return Single.just(lastAccount.getControllerConnectionsService());
    }

    /**
     * Provide the controller key
     */
    public static String provideControllerKey() {
        Account lastAccount = provideAccounts().getLastAccount();

        if (lastAccount == null) {
            return null;
        }

        // Returns null when there is no account or no selected controller, and the callers below
        // treat that as "Controller not found" or FALSE.
        return lastAccount.getLastController() != null ?
                lastAccount.getLastController().getControllerKey() :
                null;
    }

    /**
     * Provide the controller connection to send commands or requests
     */
    public static Single<ControllerService> provideControllerService() {
        // Checks the account and then the key, so each missing piece gets its own error message.
        // provideControllerKey looks up the last account again on its own.
        Account lastAccount = provideAccounts().getLastAccount();
        if (lastAccount == null)
            return Single.error(new RuntimeException("Account not found"));
        String lastControllerKey = provideControllerKey();
        if (lastControllerKey == null)
            return Single.error(new RuntimeException("Controller not found"));
        return lastAccount.getControllerConnectionsService().getControllerConnection(lastControllerKey);
    }

    public static ControllersRepository provideControllersRepository() {
        return controllersRepository;
    }

    /**
     * Get the current logged user PK
     */
    public static long provideCurrentUserPK() {
        Account lastAccount = provideAccounts().getLastAccount();
        // A result of -1 stands for no account or no account configuration.
        return (lastAccount != null && lastAccount.getConfiguration() != null) ?
                lastAccount.getConfiguration().identityConfiguration.identityDecoded.pKUser :
                -1;
    }

    public static long provideCurrentUserPKAccount() {
        Account lastAccount = provideAccounts().getLastAccount();
        return (lastAccount != null && lastAccount.getConfiguration() != null) ?
                lastAccount.getConfiguration().identityConfiguration.identityDecoded.pKAccount :
                -1;
    }

    public static SharedPreferenceFixedPersister provideFixedPersister() {
        return SharedPreferenceFixedPersister.INSTANCE;
    }

    public static GeofenceCacheService provideGeofenceCacheService() {
        // Builds a new cache service on every call, so callers share no state through this method.
        return new MiosGeofenceCacheService();
    }

    public static InternetConnectionUpdates provideInternetConnectionUpdates() {
        return internetConnectionUpdates;
    }

    /**
     * Blocks the calling thread through blockingGet until the connection lookup and the
     * local-availability check finish. A missing account, a missing key and any error in the chain
     * all yield FALSE rather than an exception.
     */
    public static Boolean provideIsLocalConnectionsAvailable() {
        Account lastAccount = provideAccounts().getLastAccount();
        if (lastAccount == null)
            return Boolean.FALSE;
        String lastControllerKey = provideControllerKey();
        if (lastControllerKey == null)
            return Boolean.FALSE;
        return lastAccount
                .getControllerConnectionsService()
                .getControllerConnection(lastControllerKey)
                .flatMap(ControllerService::isLocalConnectionAvailable)
                .onErrorReturn(t -> Boolean.FALSE)
                .blockingGet();
    }

    public static LinkedInConnectionFactory provideLinkedInConnectionFactory() {
        return new LinkedInConnectionFactory();
    }

    public static LocalDiscoveryManager provideLocalDiscoveryManager() {
        return localDiscoveryManager;
    }

    public static NetworkConnectionUpdates provideNetworkConnectionUpdates() {
        return networkConnectionUpdates;
    }

    /**
     * Returns an RxJava 1 Observable, while the other stream providers here return RxJava 2
     * Singles.
     */
    public static Observable<Controller> provideNonNullController() {
        final Controller controller = provideController();

        if (controller == null) {
            return Observable.error(new RuntimeException("not connected to controller"));
        }

        return Observable.just(controller);
    }

    public static Persister providePersister() {
        return SharedPreferencePersister.getInstance();
    }

    /**
     * The return type and the returned class are both named MqttStaticDataDecoder, so full package
     * names tell them apart. The call returns the singleton of the mios implementation.
     */
    public static com.lordemex.data.service.MqttStaticDataDecoder provideStaticDataDecoder() {
        return com.lordemex.data.service.mios.models.controller.staticdata.MqttStaticDataDecoder.getInstance();
    }

    /**
     * Builds a new ConnectionFactory on every call.
     */
    public static ConnectionServicesFactory provideServicesFactory() {
        return new ConnectionFactory();
    }

}
