/*
 * Builds the app's shared objects on demand and hands them to screens, presenters, views and view
 * model factories. Each private getter makes its object on its first call from a module method,
 * passing other getters' results as arguments, then keeps and returns that one object. Activities
 * and fragments are served through the dagger-android map, which is filled the first time the
 * DispatchingAndroidInjector is asked for; injectApplication gives that injector to the
 * application. Other classes call their own inject method. The wizard and add-controller
 * components keep per-flow objects on top of the outer ones, all tied to the one instance that
 * builder() made.
 */
package com.prilenia.ui8.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.prilenia.ui8.dagger.modules.AddControllerModule;
import com.prilenia.ui8.dagger.modules.WizardModule;

import com.prilenia.ui8.dagger.modules.AppRxSchedulersModule;
import com.prilenia.ui8.dagger.modules.AppStateModule;
import com.prilenia.ui8.dagger.modules.AppUseCaseModule;
import com.prilenia.ui8.dagger.modules.ConnectivityModule;
import com.prilenia.ui8.dagger.modules.DataSourceModule;
import com.prilenia.ui8.dagger.modules.DeviceModule;
import com.prilenia.ui8.dagger.modules.NmaModule;
import com.prilenia.ui8.dagger.modules.RepositoryModule;
import com.prilenia.ui8.dagger.modules.StorageModule;
import com.prilenia.ui8.dagger.modules.UnitStateModule;

/**
 * The app's object graph, written by hand in the form Dagger generates: module provisions are kept
 * once per component (the wizard's and the add-controller flow's in their own nested components),
 * classes without a module binding are built through their factories or constructors, and each
 * inject method hands the instance to its members injector.
 */
public final class ActivityComponentImpl implements AppComponent {
    /**
     * The Application given to the builder. It is passed unchanged to every view model and view
     * model factory lambda that takes one; none of the getters wrap it.
     */
    private final Application application;
    /**
     * The Context given to the builder. Module methods that need one receive it: the analytics
     * tracker, resource lookup, SmartStart formatter, WebRTC manager, Wi-Fi monitor and accounts
     * holder. So do the login presenter's NetworkMonitor and the system service lookups of the
     * doorbell live screen.
     */
    private final Context context;
    /**
     * Passed as is to the unit settings, controller selection, connection done, atom step and
     * connection selection injectors. No getter builds anything from it.
     */
    private final Resources resources;

    /**
     * The modules are made together with the component, one set per instance, and only the lazy
     * getters call them. Two components built by two builder calls therefore never share a module
     * object or anything a module made.
     */
    private final AppRxSchedulersModule appRxSchedulersModule = new AppRxSchedulersModule();
    private final AppStateModule appStateModule = new AppStateModule();
    private final AppUseCaseModule appUseCaseModule = new AppUseCaseModule();
    private final ConnectivityModule connectivityModule = new ConnectivityModule();
    private final DataSourceModule dataSourceModule = new DataSourceModule();
    /**
     * Its create methods make the analytics tracker, resource lookup and SmartStart status
     * formatter from context, and the lifecycle state with no argument. The getters keep each
     * result, so every method here runs at most once per non-null result.
     */
    private final DeviceModule deviceModule = new DeviceModule();
    /**
     * Makes the NMA request manager and the request, handler and wizard-side objects that wrap it.
     * Every getter that calls this module hands it the single NmaRequestManager kept by
     * getNmaRequestManager, so all of them talk through one manager.
     */
    private final NmaModule nmaModule = new NmaModule();
    /**
     * Makes most repositories, both the domain-level ones and their hub, MMS, cloud and pin code
     * parts. The getters pass it already-built parts, so the same part object can sit inside
     * several repositories.
     */
    private final RepositoryModule repositoryModule = new RepositoryModule();
    /**
     * Makes the broadcast manager, the fixed shared-preference persister and the REST data source.
     * The first two need no other object; the REST data source needs the schedulers and the atom
     * Wi-Fi monitor.
     */
    private final StorageModule storageModule = new StorageModule();
    private final UnitStateModule unitStateModule = new UnitStateModule();

    /**
     * The injector factories of the activities and fragments that inject themselves through
     * dagger-android (AndroidInjection.inject), keyed by their class; the application's
     * DispatchingAndroidInjector hands each instance to its factory.
     */
    private final java.util.Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorFactories =
            new java.util.HashMap<>();

    /**
     * Private, so components come only from builder(). It only stores the three values; every
     * repository, manager and data source is built later by the getters, the first time something
     * asks for it.
     */
    private ActivityComponentImpl(Application application, Context context, Resources resources) {
        this.application = application;
        // Kept separate from application even though both are contexts. The getters and lookups
        // that need a Context read this field, while view models receive application.
        this.context = context;
        this.resources = resources;
    }

    /**
     * The builder is the constructor itself, so its one method takes the application, context and
     * resources in that order. Each call returns a new, independent component with empty singleton
     * fields.
     */
    public static AppComponent.AppComponentBuilder builder() {
        return ActivityComponentImpl::new;
    }

    /**
     * Null until getUnitRepository first runs, then the one instance that getter returns. Every
     * field and getter pair below follows this same pattern.
     */
    private com.lordemex.domain.repositories.base.UnitRepository unitRepository;
    /**
     * Synchronized on the component, so two threads calling at once still end up with one
     * UnitRepository. The nested getter calls re-enter the same lock, which Java allows. On a
     * fresh component the first call builds, left to right: controllers repository, schedulers,
     * NMA request manager, broadcast manager, hub repository, hub info repository, then the unit
     * repository. That is seven objects, and later calls build none.
     */
    private synchronized com.lordemex.domain.repositories.base.UnitRepository getUnitRepository() {
        // The null check is the only record that the object exists. If the module returned null,
        // nothing would be kept and the module would be asked again on the next call.
        if (unitRepository == null) {
            unitRepository = repositoryModule.provideUnitRepository(getControllersRepository(), getAppRxSchedulers(), getEzloHubRepository(), getHubInfoRepository());
        }
        return unitRepository;
    }

    private com.lordemex.domain.repositories.base.DeviceRepository deviceRepository;
    /**
     * Combines the MMS data source, the hub-side repository from getDeviceDeviceRepository, the
     * virtual device repository and the schedulers. A first call also builds the hub device
     * requests, both room-side objects under the hub repository and the broadcast manager. Most
     * screens receive this instance as their device repository, and getRepositoryProvider returns
     * it.
     */
    private synchronized com.lordemex.domain.repositories.base.DeviceRepository getDeviceRepository() {
        if (deviceRepository == null) {
            // The arguments are evaluated left to right, so getDeviceDeviceRepository runs before
            // getVirtualDeviceRepository. Neither depends on the other, so the order only decides
            // which object is built first.
            deviceRepository = repositoryModule.provideDeviceRepository(getDeviceMmsDataSource(), getDeviceDeviceRepository(), getVirtualDeviceRepository(), getAppRxSchedulers());
        }
        return deviceRepository;
    }

    private com.lordemex.domain.util.AppRxSchedulers appRxSchedulers;
    /**
     * Has no dependency of its own and calls no other getter. Any getter can reach it without
     * forming a cycle, and it is usually the first object a fresh component builds.
     */
    private synchronized com.lordemex.domain.util.AppRxSchedulers getAppRxSchedulers() {
        if (appRxSchedulers == null) {
            appRxSchedulers = appRxSchedulersModule.createAppRxSchedulers();
        }
        return appRxSchedulers;
    }

    private com.prilenia.ui8.controller.requests.EzloHubRepository ezloHubRepository;
    /**
     * Built from the shared NmaRequestManager and BroadcastManager. This one instance goes to the
     * unit repository, the hub-side device repository, the controller location use case and many
     * view models and presenters, so any state it holds is seen by all of them.
     */
    private synchronized com.prilenia.ui8.controller.requests.EzloHubRepository getEzloHubRepository() {
        if (ezloHubRepository == null) {
            ezloHubRepository = nmaModule.provideNmaBroadcastHandler(getNmaRequestManager(), getBroadcastManager());
        }
        return ezloHubRepository;
    }

    private com.prilenia.ui8.management.ControllerManager controllerManager;
    /**
     * Built from the unit repository and the controllers repository. The unit repository was
     * itself built with that same controllers repository, so both views of the controller list
     * read one object. The splash, EULA, login, controller selection, BLE hub and connection-done
     * injectors receive this instance.
     */
    private synchronized com.prilenia.ui8.management.ControllerManager getControllerManager() {
        if (controllerManager == null) {
            controllerManager = appUseCaseModule.provideControllerUseCase(getUnitRepository(), getControllersRepository());
        }
        return controllerManager;
    }

    private com.prilenia.ui8.broadcast.BroadcastManager broadcastManager;
    /**
     * Needs no other object, so calling it never builds anything else. Most activities, presenters
     * and view models receive this exact instance, which makes it the one channel shared across
     * the component.
     */
    private synchronized com.prilenia.ui8.broadcast.BroadcastManager getBroadcastManager() {
        if (broadcastManager == null) {
            broadcastManager = storageModule.createStorage();
        }
        return broadcastManager;
    }

    private com.prilenia.ui8.hub.data.repository.device.DeviceRepository deviceDeviceRepository;
    /**
     * A different type from the domain DeviceRepository of getDeviceRepository: this one comes
     * from the hub.data package and shares the simple name. It is built from the hub device
     * requests, hub repository, restrictions room repository, broadcast manager and schedulers,
     * and it is one input of the domain repository.
     */
    private synchronized com.prilenia.ui8.hub.data.repository.device.DeviceRepository getDeviceDeviceRepository() {
        if (deviceDeviceRepository == null) {
            deviceDeviceRepository = repositoryModule.provideDeviceNmaRepository(getHubDeviceRequests(), getEzloHubRepository(), getRoomRepositoryImpl(), getBroadcastManager(), getAppRxSchedulers());
        }
        return deviceDeviceRepository;
    }

    private com.lordemex.domain.repositories.base.HouseModeRepository houseModeRepository;
    /**
     * Built from both house mode implementations, the schedulers and the analytics tracker.
     * getHouseModeRepositoryImpl needs the domain device repository, so the first call here can
     * also build the whole device repository chain.
     */
    private synchronized com.lordemex.domain.repositories.base.HouseModeRepository getHouseModeRepository() {
        if (houseModeRepository == null) {
            houseModeRepository = repositoryModule.provideHouseModeRepository(getHouseModeRepositoryImpl(), getPincodeHouseModeRepositoryImpl(), getAppRxSchedulers(), getAnalyticsTracker());
        }
        return houseModeRepository;
    }

    private com.prilenia.ui8.dashboard.actions.AnalyticsTracker analyticsTracker;
    /**
     * Made by deviceModule from context. The same tracker is injected into menu activities,
     * presenters and view model factories under several member names, such as analytics manager,
     * tracker, command handler and result subject.
     */
    private synchronized com.prilenia.ui8.dashboard.actions.AnalyticsTracker getAnalyticsTracker() {
        if (analyticsTracker == null) {
            analyticsTracker = deviceModule.createDeviceStore(context);
        }
        return analyticsTracker;
    }

    private com.lordemex.domain.repositories.base.HouseModeStatusRepository houseModeStatusRepository;
    /**
     * Takes the same two house mode implementation objects that getHouseModeRepository receives.
     * State changes seen through one repository are therefore made on the objects the other reads.
     */
    private synchronized com.lordemex.domain.repositories.base.HouseModeStatusRepository getHouseModeStatusRepository() {
        if (houseModeStatusRepository == null) {
            houseModeStatusRepository = repositoryModule.provideDeviceHistoryRepository(getHouseModeRepositoryImpl(), getPincodeHouseModeRepositoryImpl());
        }
        return houseModeStatusRepository;
    }

    private com.prilenia.cameras.utils.webrtc.WebRtcManager webRtcManager;
    /**
     * Built from context, the broadcast manager and the hub-side device repository. The doorbell
     * live manager and the camera live data manager both receive this one instance.
     */
    private synchronized com.prilenia.cameras.utils.webrtc.WebRtcManager getWebRtcManager() {
        if (webRtcManager == null) {
            webRtcManager = connectivityModule.provideWebRtcManager(context, getBroadcastManager(), getDeviceDeviceRepository());
        }
        return webRtcManager;
    }

    private com.lordemex.domain.repositories.base.SceneRepository sceneRepository;
    /**
     * Merges the NMA scene repository, the MMS scene repository, the cloud scene repository and
     * the schedulers. SceneSaverFactory, the dashboards, the scene lists and getSceneProvider all
     * hand out this instance.
     */
    private synchronized com.lordemex.domain.repositories.base.SceneRepository getSceneRepository() {
        if (sceneRepository == null) {
            sceneRepository = repositoryModule.provideSceneRepository(getNmaSceneRepository(), getSceneRepositoryImpl(), getGlobalSceneRepository(), getAppRxSchedulers());
        }
        return sceneRepository;
    }

    private com.prilenia.ui8.dashboard.actions.ResourceLookup resourceLookup;
    /**
     * Made from context by deviceModule. It is read here only by the device label component.
     */
    private synchronized com.prilenia.ui8.dashboard.actions.ResourceLookup getResourceLookup() {
        if (resourceLookup == null) {
            resourceLookup = deviceModule.createContextController(context);
        }
        return resourceLookup;
    }

    private com.prilenia.ui8.management.DisconnectUnitUseCase disconnectUnitUseCase;
    /**
     * Wraps the schedulers and the unit repository. The side menu, the account restriction dialog
     * and the controller selection presenter share this one use case.
     */
    private synchronized com.prilenia.ui8.management.DisconnectUnitUseCase getDisconnectUnitUseCase() {
        if (disconnectUnitUseCase == null) {
            disconnectUnitUseCase = appUseCaseModule.provideUnitUseCase(getAppRxSchedulers(), getUnitRepository());
        }
        return disconnectUnitUseCase;
    }

    private com.prilenia.ui8.controller.requests.HubDeviceRequests hubDeviceRequests;
    /**
     * Needs only the request manager. It is an input of the hub-side device repository and the pin
     * code restriction repository, and it is injected directly where screens send device requests
     * to the hub.
     */
    private synchronized com.prilenia.ui8.controller.requests.HubDeviceRequests getHubDeviceRequests() {
        if (hubDeviceRequests == null) {
            hubDeviceRequests = nmaModule.provideNmaRequestHandler(getNmaRequestManager());
        }
        return hubDeviceRequests;
    }

    private com.lordemex.domain.repositories.base.RoomRepository roomRepository;
    /**
     * Combines the requests-package room repository with the pincode-package room repository and
     * the schedulers. Room pickers, the secondary device setup, the camera test and the Template3
     * steps receive this domain-level instance.
     */
    private synchronized com.lordemex.domain.repositories.base.RoomRepository getRoomRepository() {
        if (roomRepository == null) {
            roomRepository = repositoryModule.provideRoomRepository(getRequestsRoomRepository(), getPincodeRoomRepository(), getAppRxSchedulers());
        }
        return roomRepository;
    }

    private com.lordemex.domain.repositories.base.PinCodeRepository pinCodeRepository;
    /**
     * The pincode PinCodeRepository and the MMS repository that PinCodeMmsRepositoryFactory makes
     * from it are created inside the null check. They are built once, with the component's
     * restriction repository, and callers reach them only through this object.
     */
    private synchronized com.lordemex.domain.repositories.base.PinCodeRepository getPinCodeRepository() {
        if (pinCodeRepository == null) {
            pinCodeRepository = repositoryModule.providePinCodeRepository(getPinCodeRestrictionRepository(), com.prilenia.ui8.devices.mms.PinCodeMmsRepositoryFactory.newInstance(new com.prilenia.ui8.housemode.pincode.PinCodeRepository()));
        }
        return pinCodeRepository;
    }

    private com.prilenia.core.viewmodel.AppLifecycleState appLifecycleState;
    /**
     * Made by deviceModule with no argument. Here it is read only by the NetworkMonitor built for
     * the login presenter.
     */
    private synchronized com.prilenia.core.viewmodel.AppLifecycleState getAppLifecycleState() {
        if (appLifecycleState == null) {
            appLifecycleState = deviceModule.createSettings();
        }
        return appLifecycleState;
    }

    private com.lordemex.data.utils.NetworkConnectionUpdates networkConnectionUpdates;
    /**
     * Shared by the atom Wi-Fi monitor and the login presenter's NetworkMonitor, so both see the
     * same stream of connection changes.
     */
    private synchronized com.lordemex.data.utils.NetworkConnectionUpdates getNetworkConnectionUpdates() {
        if (networkConnectionUpdates == null) {
            networkConnectionUpdates = connectivityModule.provideNetworkConnectionUpdates();
        }
        return networkConnectionUpdates;
    }

    private com.lordemex.data.utils.InternetConnectionUpdatesPublisher internetConnectionUpdatesPublisher;
    /**
     * Used here only by the login presenter's NetworkMonitor, which is made anew on each
     * injectLoginFragment call while this publisher stays the same.
     */
    private synchronized com.lordemex.data.utils.InternetConnectionUpdatesPublisher getInternetConnectionUpdatesPublisher() {
        if (internetConnectionUpdatesPublisher == null) {
            internetConnectionUpdatesPublisher = connectivityModule.provideInternetConnectionUpdatesPublisher();
        }
        return internetConnectionUpdatesPublisher;
    }

    private com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl houseModeRepositoryImpl;
    /**
     * The requests-package HouseModeRepositoryImpl, built from the request manager, the domain
     * device repository and the broadcast manager. Both house mode repositories,
     * getDatabaseProvider, the services status presenter and the preset modes fragment share it.
     */
    private synchronized com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl getHouseModeRepositoryImpl() {
        if (houseModeRepositoryImpl == null) {
            houseModeRepositoryImpl = nmaModule.provideNmaDeviceRepository(getNmaRequestManager(), getDeviceRepository(), getBroadcastManager());
        }
        return houseModeRepositoryImpl;
    }

    private com.lordemex.domain.repositories.base.ServicesRepository servicesRepository;
    /**
     * Built from the schedulers and the fixed persister. It is injected here only into the
     * dashboard view model factory, as its account repository.
     */
    private synchronized com.lordemex.domain.repositories.base.ServicesRepository getServicesRepository() {
        if (servicesRepository == null) {
            servicesRepository = repositoryModule.provideSettingsRepository(getAppRxSchedulers(), getSharedPreferenceFixedPersister());
        }
        return servicesRepository;
    }

    private com.prilenia.ui8.app.data.repository.nma.SceneRepository nmaSceneRepository;
    /**
     * The NMA-side scene repository. It feeds the merged scene repository and is also handed
     * straight to the Lua script, HTTP request and scene details view models.
     */
    private synchronized com.prilenia.ui8.app.data.repository.nma.SceneRepository getNmaSceneRepository() {
        if (nmaSceneRepository == null) {
            // The first argument turns NMA scenes into MMS scenes; its triggers mapper gets
            // context and a time formatter, and it also gets an action map mapper. The second
            // turns MMS scenes back, using a then-mapper, a trigger mapper with its own time
            // formatter, and the schedulers. These mappers are made inside the null check, so they
            // are built once per component.
            nmaSceneRepository = repositoryModule.provideSceneNmaRepository(com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.NmaToMmsSceneMapperFactory.newInstance(com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.TriggersMapperFactory.newInstance(context, com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.SceneTimeFormatterProvider.newInstance()), com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.ActionMapMapperFactory.newInstance()), com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.MmsSceneToNmaSceneMapperFactory.newInstance(com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.MmsToNmaThenMapperFactory.newInstance(), com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.MmsToNmaTriggerMapperFactory.newInstance(com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.SceneTimeFormatterProvider.newInstance()), getAppRxSchedulers()), getHubSceneRequests(), getDeviceDeviceRepository(), getRoomRepositoryImpl(), getBroadcastManager());
        }
        return nmaSceneRepository;
    }

    private com.prilenia.ui8.management.AtomWifiMonitor atomWifiMonitor;
    /**
     * Built from context, the schedulers and the network connection updates. The REST data source
     * and the add-controller screens share this monitor, so they track Wi-Fi through one object.
     */
    private synchronized com.prilenia.ui8.management.AtomWifiMonitor getAtomWifiMonitor() {
        if (atomWifiMonitor == null) {
            atomWifiMonitor = connectivityModule.provideConnectivityHelper(context, getAppRxSchedulers(), getNetworkConnectionUpdates());
        }
        return atomWifiMonitor;
    }

    private com.prilenia.ui8.management.ControllerLocationUseCase controllerLocationUseCase;
    /**
     * Takes the hub repository as its only input. Here it is used only by the setup location
     * presenter through SetupLocationComponent.
     */
    private synchronized com.prilenia.ui8.management.ControllerLocationUseCase getControllerLocationUseCase() {
        if (controllerLocationUseCase == null) {
            controllerLocationUseCase = unitStateModule.createUnitState(getEzloHubRepository());
        }
        return controllerLocationUseCase;
    }

    private com.lordemex.data.persistence.SharedPreferenceFixedPersister sharedPreferenceFixedPersister;
    /**
     * Needs no other object. The services repository and the custom dashboard, dashboard settings
     * and dashboard selection view models all read and write through this one persister.
     */
    private synchronized com.lordemex.data.persistence.SharedPreferenceFixedPersister getSharedPreferenceFixedPersister() {
        if (sharedPreferenceFixedPersister == null) {
            sharedPreferenceFixedPersister = storageModule.createFixedPersister();
        }
        return sharedPreferenceFixedPersister;
    }

    private com.lordemex.domain.repositories.base.NetworkRepository networkRepository;
    /**
     * Built from the network requests, the broadcast manager and the schedulers. Every network
     * settings fragment view model receives this instance, so access point, PIN and Wi-Fi screens
     * see one state.
     */
    private synchronized com.lordemex.domain.repositories.base.NetworkRepository getNetworkRepository() {
        if (networkRepository == null) {
            networkRepository = repositoryModule.provideBroadcastRepository(getNetworkRequests(), getBroadcastManager(), getAppRxSchedulers());
        }
        return networkRepository;
    }

    private com.prilenia.shell.telephony.SmartStartStatusFormatter smartStartStatusFormatter;
    /**
     * Made from context by deviceModule. It is shared by the SmartStart device details and
     * SmartStart list view models.
     */
    private synchronized com.prilenia.shell.telephony.SmartStartStatusFormatter getSmartStartStatusFormatter() {
        if (smartStartStatusFormatter == null) {
            smartStartStatusFormatter = deviceModule.createContextInfo(context);
        }
        return smartStartStatusFormatter;
    }

    private com.lordemex.domain.repositories.base.ProvisioningRepository provisioningRepository;
    /**
     * Wraps the request manager. Each SmartStart use case factory call gets this same repository,
     * even when several use cases are built for one view model.
     */
    private synchronized com.lordemex.domain.repositories.base.ProvisioningRepository getProvisioningRepository() {
        if (provisioningRepository == null) {
            provisioningRepository = repositoryModule.provideNmaRequestRepository(getNmaRequestManager());
        }
        return provisioningRepository;
    }

    private com.lordemex.data.controller.repository.ControllersRepository controllersRepository;
    /**
     * Needs no input. The unit repository and the controller manager both receive it.
     */
    private synchronized com.lordemex.data.controller.repository.ControllersRepository getControllersRepository() {
        if (controllersRepository == null) {
            controllersRepository = repositoryModule.provideControllersRepository();
        }
        return controllersRepository;
    }

    private com.prilenia.ui8.housemode.pincode.HubInfoRepository hubInfoRepository;
    /**
     * Made with the schedulers. Here it is read only by the unit repository.
     */
    private synchronized com.prilenia.ui8.housemode.pincode.HubInfoRepository getHubInfoRepository() {
        if (hubInfoRepository == null) {
            hubInfoRepository = appStateModule.provideHubInfoRepository(getAppRxSchedulers());
        }
        return hubInfoRepository;
    }

    private com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.DeviceMmsDataSource deviceMmsDataSource;
    /**
     * Needs no input. Here it is read only by the domain device repository.
     */
    private synchronized com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.DeviceMmsDataSource getDeviceMmsDataSource() {
        if (deviceMmsDataSource == null) {
            deviceMmsDataSource = dataSourceModule.provideDeviceMmsDataSource();
        }
        return deviceMmsDataSource;
    }

    private com.prilenia.ui8.devices.virtual.VirtualDeviceRepository virtualDeviceRepository;
    /**
     * Built with the schedulers. Here it is read only by the domain device repository.
     */
    private synchronized com.prilenia.ui8.devices.virtual.VirtualDeviceRepository getVirtualDeviceRepository() {
        if (virtualDeviceRepository == null) {
            virtualDeviceRepository = repositoryModule.provideDeviceCloudRepository(getAppRxSchedulers());
        }
        return virtualDeviceRepository;
    }

    private com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager nmaRequestManager;
    /**
     * The root of the NMA side: the hub repository, all request handlers, the provisioning
     * repository and the wizard's data source are built on it. Its only input is the schedulers,
     * so building it never pulls in a repository.
     */
    private synchronized com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager getNmaRequestManager() {
        if (nmaRequestManager == null) {
            nmaRequestManager = nmaModule.provideNmaRequestManager(getAppRxSchedulers());
        }
        return nmaRequestManager;
    }

    private com.prilenia.ui8.housemode.pincode.RoomRepository pincodeRoomRepository;
    /**
     * Made with no input. Here it is read only by the domain room repository.
     */
    private synchronized com.prilenia.ui8.housemode.pincode.RoomRepository getPincodeRoomRepository() {
        if (pincodeRoomRepository == null) {
            pincodeRoomRepository = appStateModule.provideRoomRepositoryPinCode();
        }
        return pincodeRoomRepository;
    }

    private com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl pincodeHouseModeRepositoryImpl;
    /**
     * The pincode-package house mode implementation, made with the schedulers. Both house mode
     * repositories receive it.
     */
    private synchronized com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl getPincodeHouseModeRepositoryImpl() {
        if (pincodeHouseModeRepositoryImpl == null) {
            pincodeHouseModeRepositoryImpl = appStateModule.provideHouseModeRepositoryImpl(getAppRxSchedulers());
        }
        return pincodeHouseModeRepositoryImpl;
    }

    private com.prilenia.ui8.devices.mms.SceneRepositoryImpl sceneRepositoryImpl;
    /**
     * Needs no input. Here it is read only by the merged scene repository.
     */
    private synchronized com.prilenia.ui8.devices.mms.SceneRepositoryImpl getSceneRepositoryImpl() {
        if (sceneRepositoryImpl == null) {
            sceneRepositoryImpl = repositoryModule.provideSceneMmsRepository();
        }
        return sceneRepositoryImpl;
    }

    private com.prilenia.ui8.devices.virtual.GlobalSceneRepository globalSceneRepository;
    /**
     * Needs no input. Here it is read only by the merged scene repository.
     */
    private synchronized com.prilenia.ui8.devices.virtual.GlobalSceneRepository getGlobalSceneRepository() {
        if (globalSceneRepository == null) {
            globalSceneRepository = repositoryModule.provideSceneCloudRepository();
        }
        return globalSceneRepository;
    }

    private com.prilenia.ui8.controller.requests.RoomRepository requestsRoomRepository;
    /**
     * The requests-package room repository, which wraps the request manager. It feeds the domain
     * room repository and the restrictions room repository, and the SmartStart setup view model
     * receives it directly.
     */
    private synchronized com.prilenia.ui8.controller.requests.RoomRepository getRequestsRoomRepository() {
        if (requestsRoomRepository == null) {
            requestsRoomRepository = nmaModule.provideNmaSubscriptionHandler(getNmaRequestManager());
        }
        return requestsRoomRepository;
    }

    private com.prilenia.ui.restrictions.PinCodeRestrictionRepository pinCodeRestrictionRepository;
    /**
     * Built from the pin code requests and the hub device requests. Here it is read only by
     * getPinCodeRepository.
     */
    private synchronized com.prilenia.ui.restrictions.PinCodeRestrictionRepository getPinCodeRestrictionRepository() {
        if (pinCodeRestrictionRepository == null) {
            pinCodeRestrictionRepository = repositoryModule.providePinCodeNmaRepository(getPinCodeRequests(), getHubDeviceRequests());
        }
        return pinCodeRestrictionRepository;
    }

    private com.prilenia.ui8.controller.requests.HubSceneRequests hubSceneRequests;
    /**
     * Wraps the request manager. Here it is read only by the NMA scene repository.
     */
    private synchronized com.prilenia.ui8.controller.requests.HubSceneRequests getHubSceneRequests() {
        if (hubSceneRequests == null) {
            hubSceneRequests = nmaModule.provideNmaDeviceHandler(getNmaRequestManager());
        }
        return hubSceneRequests;
    }

    private com.prilenia.ui.restrictions.RoomRepositoryImpl roomRepositoryImpl;
    /**
     * The restrictions-package room repository, built on the requests room repository. The
     * hub-side device repository and the NMA scene repository both receive it.
     */
    private synchronized com.prilenia.ui.restrictions.RoomRepositoryImpl getRoomRepositoryImpl() {
        if (roomRepositoryImpl == null) {
            roomRepositoryImpl = repositoryModule.provideRoomsNmaRepository(getRequestsRoomRepository());
        }
        return roomRepositoryImpl;
    }

    private com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.NmaRestDataSource nmaRestDataSource;
    /**
     * Wraps the REST data source. Here it is read only by the add-controller Wi-Fi setup use case.
     */
    private synchronized com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.NmaRestDataSource getNmaRestDataSource() {
        if (nmaRestDataSource == null) {
            nmaRestDataSource = nmaModule.provideNmaRestDataSource(getRestDataSource());
        }
        return nmaRestDataSource;
    }

    private com.prilenia.ui8.accounts.AccountsHolder accountsHolder;
    /**
     * Made from context. Here it is read only by the add-controller Wi-Fi setup use case.
     */
    private synchronized com.prilenia.ui8.accounts.AccountsHolder getAccountsHolder() {
        if (accountsHolder == null) {
            accountsHolder = appStateModule.provideAccountsHolder(context);
        }
        return accountsHolder;
    }

    private com.prilenia.ui8.controller.requests.NetworkRequests networkRequests;
    /**
     * Wraps the request manager. Here it is read only by the network repository.
     */
    private synchronized com.prilenia.ui8.controller.requests.NetworkRequests getNetworkRequests() {
        if (networkRequests == null) {
            networkRequests = nmaModule.provideNmaSceneHandler(getNmaRequestManager());
        }
        return networkRequests;
    }

    private com.prilenia.ui8.controller.requests.PinCodeRequests pinCodeRequests;
    /**
     * Wraps the request manager. Here it is read only by the pin code restriction repository.
     */
    private synchronized com.prilenia.ui8.controller.requests.PinCodeRequests getPinCodeRequests() {
        if (pinCodeRequests == null) {
            pinCodeRequests = nmaModule.provideNmaUnitHandler(getNmaRequestManager());
        }
        return pinCodeRequests;
    }

    private com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.RestDataSource restDataSource;
    /**
     * Built from the schedulers and the atom Wi-Fi monitor, so the first call also builds the
     * network connection updates.
     */
    private synchronized com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.RestDataSource getRestDataSource() {
        if (restDataSource == null) {
            restDataSource = storageModule.createRestDataSource(getAppRxSchedulers(), getAtomWifiMonitor());
        }
        return restDataSource;
    }

    private dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    /**
     * The first call fills androidInjectorFactories and then wraps that map. Every later call,
     * including the ones made from inside the map's own entries, returns the stored injector.
     */
    private synchronized dagger.android.DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        if (dispatchingAndroidInjector == null) {
            // Runs only while the field is still null, so the map is filled once. The entries it
            // stores call getters only when a screen is injected, not while they are being stored.
            bindAndroidInjectors();
            // No string-keyed factories are given, so the class-keyed map is the only source.
            // dagger-android looks up an instance by its own runtime class, so a screen needs an
            // entry for its exact class to be injected.
            dispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories, java.util.Collections.emptyMap());
        }
        return dispatchingAndroidInjector;
    }

    /** The factory of type hands out the one injector of that type. */
    private <T> void bindAndroidInjector(Class<T> type, dagger.android.AndroidInjector<T> injector) {
        // Each get() on the provider returns a fresh factory lambda. That lambda ignores the
        // instance it is created for and returns the one injector, so all instances of that class
        // share the same injector. The cast is unchecked because the map's value type is the
        // wildcard Factory.
        androidInjectorFactories.put(type, () -> (dagger.android.AndroidInjector.Factory<T>) instance -> injector);
    }

    /**
     * Every entry injects base-class members first and then the screen's own members, in the order
     * Dagger uses for members injection. The getters inside each entry run at injection time, so
     * the first screen to need an object is the one that builds it.
     */
    private void bindAndroidInjectors() {
        // The plain activity entry: broadcast manager and unit repository for the base activity,
        // then the dispatching injector for its own fragments.
        bindAndroidInjector(com.prilenia.baseactivities.InjectableActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            // The injector handed to the screen is the same DispatchingAndroidInjector that holds
            // this map. By the time any entry runs the field is set, so this call returns it
            // without filling the map again.
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
        });
        // The menu-activity entry: like the plain one, but the injector goes through
        // BaseMenuActivity and the analytics tracker is added. Most menu screens below use only
        // these four steps.
        bindAndroidInjector(com.prilenia.cameras.activities.CameraStreamingActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            // The camera streaming screen also gets the domain device repository.
            // inject(CameraStreamingActivity) sets only this member.
            com.prilenia.cameras.activities.CameraStreamingActivity_MembersInjector.injectDeviceRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.cameras.activities.CamerasActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.cameras.ezlodoorbell.EzloDoorbellActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            // The lambda builds a new view model each time the factory calls it. Each such view
            // model receives the component's one hub repository, device repository and broadcast
            // manager.
            com.prilenia.cameras.ezlodoorbell.EzloDoorbellActivity_MembersInjector.injectViewModelFactory(instance, com.prilenia.cameras.ezlodoorbell.EzloDoorbellViewModelFactory_Factory.newInstance(() -> com.prilenia.cameras.ezlodoorbell.EzloDoorbellViewModel_Factory.newInstance(application, getEzloHubRepository(), getDeviceRepository(), getBroadcastManager())));
        });
        bindAndroidInjector(com.prilenia.cameras.ezlodoorbell.EzloDoorbellFragment.class, instance -> {
            // The fragment entry: only the DaggerFragment injector, so the fragment's own child
            // fragments can be dispatched through the same map.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Uses the same recipe as the doorbell activity, but this factory object is separate.
            // Each view model it makes is new, while the repositories inside are the shared ones.
            com.prilenia.cameras.ezlodoorbell.EzloDoorbellFragment_MembersInjector.injectViewModelFactory(instance, com.prilenia.cameras.ezlodoorbell.EzloDoorbellViewModelFactory_Factory.newInstance(() -> com.prilenia.cameras.ezlodoorbell.EzloDoorbellViewModel_Factory.newInstance(application, getEzloHubRepository(), getDeviceRepository(), getBroadcastManager())));
        });
        bindAndroidInjector(com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            // The AudioManager is looked up from context on each injection and is not kept by the
            // component.
            com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity_MembersInjector.injectAudioManager(instance, (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            // The view model lambda looks up the audio and Bluetooth services again each time it
            // runs. It wraps the device and unit repositories in a DeviceFetcherFactory result,
            // next to the two headset state providers.
            com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity_MembersInjector.injectViewModelFactory(instance, com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModelFactory_Factory.newInstance(() -> com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel_Factory.newInstance(application, com.lordemex.domain.devices.DeviceFetcherFactory.newInstance(getDeviceRepository(), getUnitRepository()), com.prilenia.cameras.HeadsetStateProvider_Factory.newInstance(context, (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE)), com.prilenia.cameras.BluetoothHeadsetStateProvider_Factory.newInstance(context, (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)))));
        });
        bindAndroidInjector(com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryDisplayActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The history display view model is built from the unit repository and the hub
            // repository.
            com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryDisplayActivity_MembersInjector.injectViewModelFactory(instance, com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryDisplayViewModelFactory_Factory.newInstance(() -> com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryDisplayViewModel_Factory.newInstance(application, getUnitRepository(), getEzloHubRepository())));
        });
        bindAndroidInjector(com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryActivity.class, instance -> {
            // This entry only sets the view model factory, through the activity's own setter, with
            // no base activity members injected.
            instance.setViewModelFactory(com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryViewModelFactory_Factory.newInstance(() -> com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryViewModel_Factory.newInstance(application, getUnitRepository(), getEzloHubRepository())));
        });
        bindAndroidInjector(com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Shares the recipe of the history activity's lambda but is a separate factory object.
            com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryFragment_MembersInjector.injectViewModelFactory(instance, com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryViewModelFactory_Factory.newInstance(() -> com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryViewModel_Factory.newInstance(application, getUnitRepository(), getEzloHubRepository())));
        });
        // Keyed by the dashboard.activities class. uipro.dashboard.DashboardActivity has its own
        // entry, because the map is keyed by exact class.
        bindAndroidInjector(com.prilenia.dashboard.activities.DashboardActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.devices.activities.AdvanceSettingsDeviceActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            // Through PluginsActivityInjector this screen receives the domain device repository,
            // the same instance the other plugin screens get.
            com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.devices.activities.PhilipsHueActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(instance, getDeviceRepository());
            // Both injector calls receive the one domain device repository, once for the plugins
            // base member and once for the Hue member.
            com.prilenia.devices.activities.PhilipsHueActivityInjector.injectRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.devices.activities.PhilipsHueLampActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(instance, getDeviceRepository());
            // The lamp screen follows the Hue pattern: the same device repository is set both as
            // the plugins base member and as its own member.
            com.prilenia.devices.activities.PhilipsHueLampActivityInjector.injectRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.devices.activities.PluginsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.devices.activities.RgbBulbActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.devices.activities.SceneControllerActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.devices.activities.SwfBlindsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.devices.activities.SwfBlindsAdvanceSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(instance, getDeviceRepository());
        });
        bindAndroidInjector(com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.devices.list.DevicesActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.devices.list.DevicesFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The device list view model is constructed directly with new in the lambda, from the
            // application, the device repository, the schedulers, the tracker and the broadcast
            // manager.
            com.prilenia.devices.list.DevicesFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.devices.list.DevicesViewModelFactory(() -> new com.prilenia.devices.list.DeviceListViewModel(application, getDeviceRepository(), getAppRxSchedulers(), getAnalyticsTracker(), getBroadcastManager())));
        });
        bindAndroidInjector(com.prilenia.geofencing.activities.GeofenceSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.injection.InjectableDialogFragment.class, instance -> {
            // The dialog fragment gets only the dispatching injector, set through
            // DispatchingInjectorSetter.
            com.prilenia.injection.DispatchingInjectorSetter.setDispatchingInjector(instance, getDispatchingAndroidInjector());
        });
        bindAndroidInjector(com.prilenia.rooms.activities.RoomActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.techsupport.TechSupportActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.ui.fragment.injectable.BaseFragment.class, instance -> {
            // The base fragment gets only the android injector. Fragments that extend it and have
            // their own entries repeat this step before setting their own members.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
        });
        bindAndroidInjector(com.prilenia.ui8.account.users.list.UsersListActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The factory's lambda builds the no-controller view model from the application and
            // the analytics tracker only.
            com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedActivity_MembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedViewModelFactory(() -> com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedViewModel_Factory.newInstance(application, getAnalyticsTracker())));
        });
        bindAndroidInjector(com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Each view model made for adding an infrared code gets the shared broadcast manager
            // and hub device requests.
            com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeActivity_MembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeViewModelProvider(() -> com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeViewModel_Factory.newInstance(application, getBroadcastManager(), getHubDeviceRequests())));
        });
        bindAndroidInjector(com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // A new BroadlinkCodesListLoaderFactory result is made each time the lambda runs. The
            // other inputs are shared instances.
            com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesActivity_MembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesViewModel_Factory(() -> new com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesViewModel(application, getHubDeviceRequests(), com.lordemex.domain.controller.device.BroadlinkCodesListLoaderFactory.newInstance(getAppRxSchedulers()), getBroadcastManager())));
        });
        bindAndroidInjector(com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble.AddBleFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The BLE wizard view models take only the application, so injecting these fragments
            // builds no repository.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble.ViewModelPropertyInjector.injectViewModelProperty(instance, new com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble.AddBleViewModelProperty(() -> com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble.AddBleViewModelProvider.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection.BleControllerSetupTypeFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection.BleControllerSetupTypeFragmentInjector.injectViewModelProvider(instance, new com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection.BleConnectionSelectionViewModelProvider(() -> com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection.BleConnectionSelectionViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupFragmentInjector.injectViewModelProvider(instance, new com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupViewModelProvider(() -> com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page.CableSetupPageFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page.CableStepFragmentInjector.injectViewModelProvider(instance, new com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page.CableWizardTypeViewModelProvider(() -> com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page.CableWizardTypeViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.ControllerSetupTypeFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.ControllerSetupTypeFragment_MembersInjector.injectViewModelDelegate(instance, new com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.ViewModelDelegate(() -> com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.SetupTypeViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The timezone view model receives the application and the hub repository.
            com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneActivityMembersInjector.injectViewModelBinder(instance, new com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneViewModelBinder(() -> com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneViewModel_Factory.newInstance(application, getEzloHubRepository())));
        });
        bindAndroidInjector(com.prilenia.ui8.register.freemium.CreateAccountActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.register.freemium.CreateAccountActivityInjector.injectFactory(instance, new com.prilenia.ui8.register.freemium.CreateAccountViewModelFactory(() -> com.prilenia.ui8.register.freemium.CreateAccountViewModelProvider.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.register.freemium.billing.BillingPlansActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.register.freemium.billing.BillingPlansActivityMembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModelFactory(() -> com.prilenia.ui8.register.freemium.billing.FreemiumBillingViewModelCreator.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.register.freemium.billing.congratulation.BillingCompleteActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.register.freemium.billing.congratulation.BillingCompleteActivityMembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.register.freemium.billing.congratulation.CongratulationViewModelFactory(() -> com.prilenia.ui8.register.freemium.billing.congratulation.CongratulationViewModelCreator.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.register.freemium.billing.description.BillingDescriptionActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // A new UserRestrictionsRepository and SubscriptionService are made each time a
            // description view model is built. They are not kept by the component.
            com.prilenia.ui8.register.freemium.billing.description.BillingDescriptionActivityMembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.register.freemium.billing.description.BillingViewModelFactory(() -> com.prilenia.ui8.register.freemium.billing.description.FreemiumDescriptionViewModelCreator.newInstance(application, new com.lordemex.domain.userrestrictions.UserRestrictionsRepository(), new com.lordemex.domain.subscription.SubscriptionService())));
        });
        bindAndroidInjector(com.prilenia.ui8.scenes.list.ScenesActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.ui8.services.list.AdditionalServicesActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.ui8.soundsettings.SoundSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The sound settings view model gets the hub-side device repository rather than the
            // domain one.
            com.prilenia.ui8.soundsettings.SoundSettingsActivity_MembersInjector.injectViewModel(instance, new com.prilenia.ui8.soundsettings.SoundSettingsViewModelProvider(() -> com.prilenia.ui8.soundsettings.SoundSettingsViewModel_Factory.newInstance(application, getDeviceDeviceRepository())));
        });
        bindAndroidInjector(com.prilenia.ui8.unitsettings.UnitSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.ui8.zwavesettings.ZwaveSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The Z-Wave settings view model also receives the hub-side device repository.
            com.prilenia.ui8.zwavesettings.ZwaveSettingsActivity_MembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.zwavesettings.ZwaveSettingsViewModelHolder(() -> com.prilenia.ui8.zwavesettings.ZwaveSettingsFactory.newInstance(application, getDeviceDeviceRepository())));
        });
        bindAndroidInjector(com.prilenia.ui8.zwavesettings.datasize.DataSizeActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.zwavesettings.datasize.DataSizeActivityMembersInjector.injectViewModelProvider(instance, new com.prilenia.ui8.zwavesettings.datasize.DataSizeViewModelProvider(() -> com.prilenia.ui8.zwavesettings.datasize.DataSizeViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsActivityMembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModelProvider(() -> com.prilenia.ui8.zwavesettings.defaultparametersdetails.DefaultParameterDetailsViewModelFactory.newInstance(application, getDeviceDeviceRepository())));
        });
        bindAndroidInjector(com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceActivityMembersInjector.injectViewModelFactory(instance, new com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceViewModelProvider(() -> com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceViewModelFactory.newInstance(application, getDeviceDeviceRepository(), getBroadcastManager())));
        });
        bindAndroidInjector(com.prilenia.ui8.zwavesettings.editcustomparameter.EditCustomParameterActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.zwavesettings.editcustomparameter.EditCustomParameterActivityMembersInjector.injectFactory(instance, new com.prilenia.ui8.zwavesettings.editcustomparameter.EditCustomParameterViewModelLazy(() -> com.prilenia.ui8.zwavesettings.editcustomparameter.EditCustomParameterViewModelFactory.newInstance(application, getDeviceDeviceRepository())));
        });
        bindAndroidInjector(com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatActivityMembersInjector.injectFactory(instance, new com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatViewModelLazy(() -> com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatViewModelFactory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoActivityMembersInjector.injectViewModel(instance, new com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoViewModelFactory(() -> new com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoViewModel(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.batterymanagement.BatteryManagementActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.uipro.batterymanagement.BatteryManagementFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The battery view model is built from the hub repository and the broadcast manager.
            com.prilenia.uipro.batterymanagement.BatteryManagementFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.batterymanagement.BatteryViewModelFactory(() -> com.prilenia.uipro.batterymanagement.BatteryViewModel_Factory.newInstance(application, getEzloHubRepository(), getBroadcastManager())));
        });
        bindAndroidInjector(com.prilenia.uipro.bills.BillsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // A SetupConfiguratorUseCase is made with the schedulers for each bills view model.
            com.prilenia.uipro.bills.BillsActivityMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.bills.BillsViewModelFactory(() -> com.prilenia.uipro.bills.BillsViewModel_Factory.newInstance(application, com.prilenia.uipro.bills.SetupConfiguratorUseCase_Factory.newInstance(getAppRxSchedulers()))));
        });
        bindAndroidInjector(com.prilenia.uipro.customdashboard.home.CustomDashboardActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            // The custom dashboard view model gets the shared persister and a new kiosk bounce-key
            // use case built on the schedulers.
            com.prilenia.uipro.customdashboard.home.CustomDashboardActivityMembersInjector.injectViewModelProvider(instance, new com.prilenia.uipro.customdashboard.home.CustomDashboardViewModelProvider(() -> com.prilenia.uipro.customdashboard.home.CustomDashboardViewModel_Factory.newInstance(application, getSharedPreferenceFixedPersister(), com.lordemex.domain.useCases.dashboard.custom.KioskBounceKeyUseCaseFactory.newInstance(getAppRxSchedulers()))));
            // The dashboard settings factory uses the same recipe as the DashboardSettingsActivity
            // entry, but it is a separate object. Both read and write the one persister.
            com.prilenia.uipro.customdashboard.home.CustomDashboardActivityMembersInjector.injectDashboardSettingsPresenter(instance, new com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModelFactory(() -> com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel_Factory.newInstance(application, com.lordemex.domain.useCases.dashboard.custom.GetDashboardsUseCaseFactory.newInstance(getAppRxSchedulers()), getSharedPreferenceFixedPersister())));
        });
        bindAndroidInjector(com.prilenia.uipro.customdashboard.selection.SelectDashboardFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Each selection view model gets three new dashboard use cases and a new user
            // restrictions repository, plus the shared persister.
            com.prilenia.uipro.customdashboard.selection.SelectDashboardFragmentMembersInjector.injectPresenter(instance, new com.prilenia.uipro.customdashboard.selection.SelectionViewModelProvider(() -> com.prilenia.uipro.customdashboard.selection.SelectionViewModelFactory.newInstance(application, com.lordemex.domain.useCases.dashboard.custom.GetDashboardsUseCaseFactory.newInstance(getAppRxSchedulers()), com.lordemex.domain.useCases.dashboard.custom.SetDashboardUseCaseFactory.newInstance(getAppRxSchedulers()), com.lordemex.domain.useCases.dashboard.custom.KioskBounceKeyUseCaseFactory.newInstance(getAppRxSchedulers()), new com.lordemex.domain.userrestrictions.UserRestrictionsRepository(), getSharedPreferenceFixedPersister())));
        });
        // Keyed by the uipro class; the menu members are injected exactly as in the
        // dashboard.activities entry.
        bindAndroidInjector(com.prilenia.uipro.dashboard.DashboardActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.uipro.dashboard.sections.scenes.controls.SceneSelectionDialog.class, instance -> {
            com.prilenia.injection.DispatchingInjectorSetter.setDispatchingInjector(instance, getDispatchingAndroidInjector());
            // The scene detail view model gets the merged scene repository and the schedulers.
            com.prilenia.uipro.dashboard.sections.scenes.controls.SceneDetailMembersInjector.injectViewModel(instance, new com.prilenia.uipro.dashboard.sections.scenes.controls.SceneDetailViewModelProvider(() -> com.prilenia.uipro.dashboard.sections.scenes.controls.SceneDetailViewModelFactory.newInstance(application, getSceneRepository(), getAppRxSchedulers())));
        });
        bindAndroidInjector(com.prilenia.uipro.dashboardsettings.DashboardSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.uipro.dashboardsettings.DashboardSettingsActivity_MembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModelFactory(() -> com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel_Factory.newInstance(application, com.lordemex.domain.useCases.dashboard.custom.GetDashboardsUseCaseFactory.newInstance(getAppRxSchedulers()), getSharedPreferenceFixedPersister())));
        });
        bindAndroidInjector(com.prilenia.uipro.energymonitoring.EnergyMonitoringFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // A new energy bounce-key use case is made per view model.
            com.prilenia.uipro.energymonitoring.EnergyMonitoringMembersInjector.injectFragmentViewModelFactory(instance, new com.prilenia.uipro.energymonitoring.EnergyMonitoringFactory(() -> com.prilenia.uipro.energymonitoring.EnergyMonitoringViewModelProvider.newInstance(application, com.lordemex.domain.useCases.dashboard.custom.EnergyBounceKeyUseCaseFactory.newInstance(getAppRxSchedulers()))));
        });
        bindAndroidInjector(com.prilenia.uipro.learningmode.LearningModeActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.uipro.learningmode.addezlocontroller.AddEzloControllerActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.learningmode.addezlocontroller.AddEzloControllerMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.learningmode.addezlocontroller.AddEzloControllerFactory(() -> com.prilenia.uipro.learningmode.addezlocontroller.AddEzloControllerViewModelProvider.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesActivityMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesViewModelFactory(() -> new com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesViewModel(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The device setup view model receives the domain room repository.
            com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupActivity_MembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModelFactory(() -> com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModel_Factory.newInstance(application, getRoomRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.learningmode.setupdevice.SetupSecondaryDeviceActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The secondary device view model receives the domain room and device repositories.
            com.prilenia.uipro.learningmode.setupdevice.SetupSecondaryDeviceActivityInjector.injectViewModelHolder(instance, new com.prilenia.uipro.learningmode.setupdevice.SetupSecondaryDeviceViewModelHolder(() -> com.prilenia.uipro.learningmode.setupdevice.SetupSecondaryDeviceViewModelFactory.newInstance(application, getRoomRepository(), getDeviceRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.luascripts.addluascript.AddLuaScriptActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The add-script view model writes through the NMA scene repository, the same one the
            // merged scene repository wraps.
            com.prilenia.uipro.luascripts.addluascript.AddLuaScriptActivityInjector.injectViewModelFactory(instance, new com.prilenia.uipro.luascripts.addluascript.AddLuaScriptViewModelHolder(() -> com.prilenia.uipro.luascripts.addluascript.AddLuaScriptViewModelFactory.newInstance(application, getNmaSceneRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.moremenu.NavigationMoreActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.uipro.notificationssettings.NotificationsFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.notificationssettings.NotificationsFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.notificationssettings.NotificationsViewModelFactory(() -> com.prilenia.uipro.notificationssettings.NotificationsViewModelFactoryImpl.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.details.SceneDetailsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // A new scene saver, user restrictions repository and codes loader are made each time
            // a view model is built. The scene saver wraps the shared merged scene repository and
            // the schedulers.
            com.prilenia.uipro.scenes.details.SceneDetailsActivityMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.details.SceneDetailsViewModelDefinition(() -> com.prilenia.uipro.scenes.details.SceneDetailsViewModelFactory.newInstance(application, getDeviceRepository(), getUnitRepository(), com.prilenia.ui8.management.SceneSaverFactory.newInstance(getSceneRepository(), getAppRxSchedulers()), getNmaSceneRepository(), new com.lordemex.domain.userrestrictions.UserRestrictionsRepository(), com.lordemex.domain.controller.device.BroadlinkCodesListLoaderFactory.newInstance(getAppRxSchedulers()))));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.details.SceneDetailsFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The fragment builds its view models from the same recipe as the activity. Both
            // therefore end up on the same device, unit and scene repositories.
            com.prilenia.uipro.scenes.details.SceneDetailsFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.details.SceneDetailsViewModelDefinition(() -> com.prilenia.uipro.scenes.details.SceneDetailsViewModelFactory.newInstance(application, getDeviceRepository(), getUnitRepository(), com.prilenia.ui8.management.SceneSaverFactory.newInstance(getSceneRepository(), getAppRxSchedulers()), getNmaSceneRepository(), new com.lordemex.domain.userrestrictions.UserRestrictionsRepository(), com.lordemex.domain.controller.device.BroadlinkCodesListLoaderFactory.newInstance(getAppRxSchedulers()))));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.SceneEditorActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            // The scene editor activity gets only the base members and the dispatching injector.
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.action.device.SceneDeviceActionFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.action.device.SceneDeviceActionFragmentInjector.injectMembers(instance, new com.prilenia.uipro.scenes.editor.action.device.DeviceActionViewModelFactory(() -> com.prilenia.uipro.scenes.editor.action.device.DeviceActionViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.SceneSelectBroadlinkCodeFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.SceneSelectBroadlinkCodeFragment_MembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.SceneSelectBroadlinkCodeViewModelFactory(() -> com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.BroadlinkCodeViewModel_Factory.newInstance(application, com.lordemex.domain.controller.device.BroadlinkCodesListLoaderFactory.newInstance(getAppRxSchedulers()))));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.action.housemode.SceneHouseModeActionFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.action.housemode.HouseModeActionFragmentMembersInjector.injectViewModel(instance, new com.prilenia.uipro.scenes.editor.action.housemode.HouseModeViewModelLazy(() -> com.prilenia.uipro.scenes.editor.action.housemode.HouseModeActionViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.action.httprequest.SceneHttpRequestActionFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The HTTP request view model gets the NMA scene repository and a then-mapper of its
            // own.
            com.prilenia.uipro.scenes.editor.action.httprequest.SceneHttpRequestActionFragment_MembersInjector.injectViewModelDelegate(instance, new com.prilenia.uipro.scenes.editor.action.httprequest.HttpRequestViewModelDelegate(() -> com.prilenia.uipro.scenes.editor.action.httprequest.HttpRequestViewModel_Factory.newInstance(application, getNmaSceneRepository(), com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.MmsToNmaThenMapperFactory.newInstance())));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.action.httprequest.authentication.SceneHttpRequestAuthenticationFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.action.httprequest.authentication.SceneHttpRequestAuthenticationFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.action.httprequest.authentication.SceneHttpRequestAuthenticationViewModelDelegate(() -> com.prilenia.uipro.scenes.editor.action.httprequest.authentication.SceneHttpRequestAuthenticationViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.action.httprequest.header.SceneHttpRequestHeaderFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.action.httprequest.header.SceneHttpRequestHeaderFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.action.httprequest.header.SceneHttpRequestHeaderViewModelDelegate(() -> com.prilenia.uipro.scenes.editor.action.httprequest.header.SceneHttpRequestHeaderViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.action.httprequest.method.SceneHttpRequestMethodFragment.class, instance -> {
            // The method fragment gets only the android injector.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.action.luascript.SceneLuaScriptActionFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.action.luascript.LuaScriptActionFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.action.luascript.LuaScriptActionViewModelProperty(() -> com.prilenia.uipro.scenes.editor.action.luascript.LuaScriptActionViewModelFactory.newInstance(application, getNmaSceneRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.activation.device.SceneActivationFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.activation.device.SceneActivationFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.activation.device.DeviceActivationViewModelFactory(() -> com.prilenia.uipro.scenes.editor.activation.device.DeviceActivationViewModel_Factory.newInstance(application, getDeviceRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.activation.group.SceneActivationGroupFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.activation.group.SceneActivationGroupFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.activation.group.SceneActivationGroupViewModelFactory(() -> com.prilenia.uipro.scenes.editor.activation.group.SceneActivationGroupViewModel_Factory.newInstance(application, getDeviceRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The schedule view model receives the unit repository.
            com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleFragmentMembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleViewModelFactory(() -> com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleViewModel_Factory.newInstance(application, getUnitRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.devices.SceneDeviceSelectionFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.devices.SceneDeviceSelectionFragment_MembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.devices.SceneDeviceSelectionViewModelLazy(() -> com.prilenia.uipro.scenes.editor.devices.SceneDeviceSelectionViewModel_Factory.newInstance(application, getDeviceRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.event.SceneEventTypeSelectionFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.event.SceneEventTypeSelectionFragmentMembersInjector.injectPresenter(instance, new com.prilenia.uipro.scenes.editor.event.EventViewModelFactory(() -> com.prilenia.uipro.scenes.editor.event.EventViewModelCreator.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.scenes.editor.users.SelectUsersFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.scenes.editor.users.SelectUsersFragmentInjector.injectViewModelFactory(instance, new com.prilenia.uipro.scenes.editor.users.UsersViewModelFactory(() -> com.prilenia.uipro.scenes.editor.users.UsersViewModelCreator.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.selectserviceprompt.SelectServiceActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.NetworkSettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameFragmentInjector.injectViewModel(instance, new com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameViewModelLazy(() -> com.prilenia.uipro.settings.network.ap.name.NetworkAccessPointNameViewModelFactory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.ap.password.NetworkAccessPointPasswordFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.ap.password.NetworkAccessPointPasswordFragmentInjector.injectViewModel(instance, new com.prilenia.uipro.settings.network.ap.password.NetworkAccessPointPasswordViewModelLazy(() -> com.prilenia.uipro.settings.network.ap.password.NetworkAccessPointPasswordViewModelFactory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Every network settings view model below shares the one network repository.
            com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeFragmentInjector.injectViewModel(instance, new com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeViewModelLazy(() -> com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeViewModelFactory.newInstance(application, getNetworkRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.ap.pin.enable.NetworkAccessPointPinCodeFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.ap.pin.enable.NetworkAccessPointPinCodeFragment_MembersInjector.injectViewModelDefinition(instance, new com.prilenia.uipro.settings.network.ap.pin.enable.NetworkAccessPointPinCodeViewModelDefinition(() -> com.prilenia.uipro.settings.network.ap.pin.enable.NetworkAccessPointPinCodeViewModel_Factory.newInstance(application, getNetworkRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.ap.selection.NetworkAccessPointSelectionFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.ap.selection.NetworkAccessPointSelectionFragment_MembersInjector.injectViewModelDefinition(instance, new com.prilenia.uipro.settings.network.ap.selection.NetworkSelectionLazyProvider(() -> com.prilenia.uipro.settings.network.ap.selection.NetworkSelectionViewModelFactory.newInstance(application, getNetworkRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkDetailsFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkDetailsFragmentInjector.injectViewModelFactory(instance, new com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkDetailsViewModelFactory(() -> com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkDetailsViewModelFactoryFactory.newInstance(application, getNetworkRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.details.wifiPointDetails.NetworkWifiPointDetailsFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.details.wifiPointDetails.WifiPointDetailsFragmentMembersInjector.injectViewModelDelegate(instance, new com.prilenia.uipro.settings.network.details.wifiPointDetails.WifiPointDetailsViewModelDelegate(() -> com.prilenia.uipro.settings.network.details.wifiPointDetails.WifiPointDetailsViewModel_Factory.newInstance(application, getNetworkRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.manual.NetworkManualJoinFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.manual.NetworkManualJoinFragmentMembersInjector.injectViewModelDelegate(instance, new com.prilenia.uipro.settings.network.manual.NetworkManualJoinViewModelDelegate(() -> com.prilenia.uipro.settings.network.manual.NetworkManualJoinViewModel_Factory.newInstance(application, getNetworkRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.networks.NetworkSettingsFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.networks.NetworkSettingsFragmentInjector.injectViewModelProvider(instance, new com.prilenia.uipro.settings.network.networks.NetworkSettingsViewModelProvider(() -> com.prilenia.uipro.settings.network.networks.NetworkSettingsViewModelFactory.newInstance(application, getNetworkRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.settings.network.wifi.NetworkWifiSettingsFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.settings.network.wifi.NetworkWifiSettingsFragment_MembersInjector.injectViewModelProvider(instance, new com.prilenia.uipro.settings.network.wifi.NetworkWifiSettingsViewModelProperty(() -> com.prilenia.uipro.settings.network.wifi.NetworkWifiSettingsViewModel_Factory.newInstance(application, getNetworkRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.settingsmenu.SettingsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            // The settings view model receives the hub repository.
            com.prilenia.uipro.settingsmenu.SettingsActivityInjector.injectViewModelFactory(instance, new com.prilenia.uipro.settingsmenu.SettingsViewModelFactory(() -> com.prilenia.uipro.settingsmenu.SettingsViewModelFactoryProvider.newInstance(application, getEzloHubRepository())));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.SmartStartActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            com.prilenia.uipro.smartstart.SmartStartActivityInjector.injectViewModelFactory(instance, new com.prilenia.uipro.smartstart.SmartStartViewModelFactory(() -> com.prilenia.uipro.smartstart.SmartStartViewModelProviderFactory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.details.DeviceDetailsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
            // The details view model receives the shared SmartStart status formatter.
            com.prilenia.uipro.smartstart.details.DeviceDetailsActivityInjector.injectViewModelFactory(instance, new com.prilenia.uipro.smartstart.details.DeviceDetailsViewModelFactory(() -> com.prilenia.uipro.smartstart.details.DeviceDetailsViewModelProviderFactory.newInstance(application, getSmartStartStatusFormatter())));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.finish.DeviceReadyActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.baseactivities.InjectableActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.smartstart.finish.DeviceReadyActivity_MembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.smartstart.finish.DeviceReadyViewModelFactory(() -> com.prilenia.uipro.smartstart.finish.DeviceReadyViewModel_Factory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.list.SmartStartListActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.list.SmartStartListFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The two SmartStart use cases are built over the same provisioning repository and
            // schedulers.
            com.prilenia.uipro.smartstart.list.SmartStartListFragment_MembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.smartstart.list.SmartStartListViewModelFactory(() -> com.prilenia.uipro.smartstart.list.SmartStartListViewModel_Factory.newInstance(application, getSmartStartStatusFormatter(), com.lordemex.domain.smartstart.SmartStartDevicesUseCaseFactory.newInstance(getProvisioningRepository(), getAppRxSchedulers()), com.lordemex.domain.smartstart.SmartStartProvisioningUseCaseFactory.newInstance(getProvisioningRepository(), getAppRxSchedulers()), getBroadcastManager(), getAnalyticsTracker())));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.manual.ManualCodeFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.smartstart.manual.ManualCodeFragmentMembersInjector.injectPresenter(instance, new com.prilenia.uipro.smartstart.manual.ManualCodeViewModelDelegate(() -> com.prilenia.uipro.smartstart.manual.ManualCodeViewModelFactory.newInstance(application)));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.more.MoreDevicesFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.uipro.smartstart.more.MoreDevicesFragmentMembersInjector.injectPresenter(instance, new com.prilenia.uipro.smartstart.more.SmartStartMoreViewModelProvider(() -> com.prilenia.uipro.smartstart.more.SmartStartMoreViewModel_Factory.newInstance(application, com.lordemex.domain.smartstart.SmartStartDevicesUseCaseFactory.newInstance(getProvisioningRepository(), getAppRxSchedulers()), getBroadcastManager())));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.scan.ScanFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Two QrCodeParser objects are made per view model: one inside the code-to-key use
            // case and one passed directly.
            com.prilenia.uipro.smartstart.scan.ScanFragment_MembersInjector.injectViewModelFactory(instance, new com.prilenia.uipro.smartstart.scan.ScanViewModelFactory(() -> new com.prilenia.uipro.smartstart.scan.ScanViewModel(application, com.lordemex.domain.smartstart.DskFromCodeUseCaseFactory.newInstance(new com.lordemex.domain.qrcode.QrCodeParser(), getAppRxSchedulers()), com.lordemex.domain.smartstart.SmartStartProvisioningUseCaseFactory.newInstance(getProvisioningRepository(), getAppRxSchedulers()), new com.lordemex.domain.qrcode.QrCodeParser(), getAppRxSchedulers())));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.security.ConnectionSecurityFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The view model factory is assigned straight to the fragment's field; no members
            // injector is used for it.
            instance.viewModelFactory = new com.prilenia.uipro.smartstart.security.ConnectionSecurityViewModelFactory(() -> new com.prilenia.uipro.smartstart.security.SmartStartViewModel(application, com.lordemex.domain.smartstart.AddProvisioningUseCaseFactory.newInstance(getProvisioningRepository(), getAppRxSchedulers()), getBroadcastManager()));
        });
        bindAndroidInjector(com.prilenia.uipro.smartstart.setup.SetupDeviceFragment.class, instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The SetupDevice view model receives a new DeviceListUseCase and a new GetRooms. It
            // also gets the requests room repository directly, next to the domain room repository
            // inside GetRooms.
            instance.viewModelFactory = new com.prilenia.uipro.smartstart.setup.SetupDeviceViewModelFactory(() -> new com.prilenia.uipro.smartstart.setup.SmartStartDeviceNameViewModel(application, new com.lordemex.domain.devices.DeviceListUseCase(getDeviceRepository()), new com.lordemex.domain.rooms.GetRooms(getRoomRepository()), com.lordemex.domain.smartstart.SmartStartProvisioningUseCaseFactory.newInstance(getProvisioningRepository(), getAppRxSchedulers()), getRequestsRoomRepository()));
        });
        bindAndroidInjector(com.prilenia.voiceassistants.VoiceAssistantsActivity.class, instance -> {
            com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(instance, getBroadcastManager());
            com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(instance, getUnitRepository());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            com.prilenia.activities.BaseMenuActivity_MembersInjector.injectAnalyticsManager(instance, getAnalyticsTracker());
        });
    }

    /**
     * Touches no field, so calling it builds nothing.
     */
    @Override
    public void injectSystem(com.prilenia.home.status.SystemStatusPresenter systemStatusPresenter) {
        // SystemStatusPresenter has no injected members.
    }

    @Override
    public void injectWelcome(com.prilenia.ui8.welcome.WelcomePresenterImpl welcomePresenterImpl) {
        // The presenter receives the shared unit repository.
        com.prilenia.ui8.welcome.WelcomeRepositoryInjector.injectRepository(welcomePresenterImpl, getUnitRepository());
    }

    @Override
    public void injectNewVirtualDevice(com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivity newVirtualDeviceActivity) {
        // This activity has no dagger-android entry, so its view model provider is set only here.
        com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivityMembersInjector.injectViewModelProvider(newVirtualDeviceActivity, new com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceViewModelProvider(() -> com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceViewModelFactory.newInstance(application, getDeviceRepository(), getAppRxSchedulers())));
    }

    @Override
    public void injectDeviceSection(com.prilenia.actionbuilder.DeviceSectionBuilder deviceSectionBuilder) {
        // The builder receives the domain device repository.
        com.prilenia.actionbuilder.DeviceRepositoryInjector.injectDeviceRepository(deviceSectionBuilder, getDeviceRepository());
    }

    @Override
    public void injectFoscamAudioStream(com.prilenia.cameras.utils.twowayaudio.FoscamAudioStreamManager foscamAudioStreamManager) {
        // The audio stream manager receives the hub repository as its unit data source.
        com.prilenia.cameras.utils.twowayaudio.FoscamAudioStreamManager_MembersInjector.injectUnitNmaDataSource(foscamAudioStreamManager, getEzloHubRepository());
    }

    @Override
    public void injectEulaScreen(com.prilenia.ui8.addcontroller.eula.EulaPresenterImpl eulaPresenter) {
        // The presenter receives the controller manager as its use case.
        com.prilenia.ui8.addcontroller.eula.EulaPresenterInjector.injectUseCase(eulaPresenter, getControllerManager());
    }

    @Override
    public void injectDeviceSetup(com.prilenia.ui8.adddevice.authorization.AuthorizationPresenter presenter) {
        // The presenter gets the broadcast manager.
        com.prilenia.ui8.adddevice.authorization.AuthorizationPresenterInjector.injectBroadcastApp(presenter, getBroadcastManager());
        // The presenter also gets the hub-side device repository.
        com.prilenia.ui8.adddevice.authorization.AuthorizationPresenterInjector.injectDeviceNmaRepository(presenter, getDeviceDeviceRepository());
    }

    @Override
    public void injectGeneralPreferences(com.prilenia.preferences.general.GeneralPreferencesPresenter presenter) {
        // GeneralPreferencesPresenter has no injected members.
    }

    @Override
    public void injectCameraLive(com.prilenia.cameras.fragments.CameraLiveFragment cameraLiveFragment) {
        // The fragment receives only the broadcast manager.
        com.prilenia.cameras.fragments.CameraLiveFragment_MembersInjector.injectBroadcastApp(cameraLiveFragment, getBroadcastManager());
    }

    @Override
    public void injectPresetUserSwitch(com.prilenia.presetmodes.views.PresetModeUserSwitchLayout presetModeUserSwitchLayout) {
        // A new HouseModeFacade is made for each view, but each one wraps the same house mode
        // repository.
        com.prilenia.presetmodes.views.PresetModeUserSwitchBinder.bindUserSource(presetModeUserSwitchLayout, new com.prilenia.ui8.management.HouseModeFacade(getHouseModeRepository()));
    }

    @Override
    public void injectRulesEditor(com.prilenia.rules.editor.RulesEditorPresenter presenter) {
        // RulesEditorPresenter has no injected members.
    }

    @Override
    public void injectVoiceAssistant(com.prilenia.voiceassistants.VoiceAssistantsPresenter presenter) {
        // The domain device repository is set into the member named for the NMA repository.
        com.prilenia.voiceassistants.VoiceAssistantsPresenterMembersInjector.injectDeviceNmaRepository(presenter, getDeviceRepository());
        // A new user restrictions repository is made per call.
        com.prilenia.voiceassistants.VoiceAssistantsPresenterMembersInjector.injectUserRestrictionsUseCase(presenter, new com.lordemex.domain.userrestrictions.UserRestrictionsRepository());
    }

    @Override
    public void injectAlerts(com.prilenia.alerts.fragments.AlertsFragment alertsFragment) {
        // The fragment receives the unit repository.
        com.prilenia.alerts.fragments.AlertsFragment_MembersInjector.injectUnitRepository(alertsFragment, getUnitRepository());
    }

    @Override
    public void injectMyModesItem(com.prilenia.dashboard.views.MyModesItemLayout myModesItemLayout) {
        // The tracker is set as the command handler.
        com.prilenia.dashboard.views.MyModesItemLayout_MembersInjector.injectCommandHandler(myModesItemLayout, getAnalyticsTracker());
        // A new HouseModeUseCase is made per view over the shared status repository.
        com.prilenia.dashboard.views.MyModesItemLayout_MembersInjector.injectPresenter(myModesItemLayout, new com.prilenia.ui8.management.HouseModeUseCase(getHouseModeStatusRepository()));
        // The schedulers are set as the house mode manager member.
        com.prilenia.dashboard.views.MyModesItemLayout_MembersInjector.injectHouseModeManager(myModesItemLayout, getAppRxSchedulers());
    }

    @Override
    public void injectBlindsControl(com.prilenia.devices.views.DeviceBlindsControl deviceBlindsControl) {
        // The control receives the domain device repository.
        com.prilenia.devices.views.DeviceBlindsControlInjector.injectDeviceRepository(deviceBlindsControl, getDeviceRepository());
    }

    @Override
    public void injectDoorbellLive(com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveManager doorbellLiveManager) {
        // The manager receives the hub-side device repository.
        com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveManager_MembersInjector.injectDeviceNmaRepository(doorbellLiveManager, getDeviceDeviceRepository());
        com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveManager_MembersInjector.injectBroadcastApp(doorbellLiveManager, getBroadcastManager());
        // The same WebRTC manager also goes to the camera live data manager, so the two share it.
        com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveManager_MembersInjector.injectWebRtcManager(doorbellLiveManager, getWebRtcManager());
    }

    @Override
    public void injectVoiceNetworkScreen(com.prilenia.ui8.voiceassistants.details.NmaViewModelFactory viewModelFactory) {
        // The voice assistant factory receives the domain device repository.
        com.prilenia.ui8.voiceassistants.details.NmaViewModelMembersInjector.injectDeviceNmaRepository(viewModelFactory, getDeviceRepository());
    }

    @Override
    public void injectDashboardConfig(com.prilenia.uipro.dashboard.configuredashboard.ConfigureDashboardViewModelFactory configureDashboardViewModelFactory) {
        // The dashboard configuration factory receives only the schedulers.
        com.prilenia.uipro.dashboard.configuredashboard.ConfigureDashboardViewModelFactoryMembersInjector.setRxSchedulers(configureDashboardViewModelFactory, getAppRxSchedulers());
    }

    @Override
    public void injectRules(com.prilenia.rules.editor.RulesEditorQueryPresenter presenter) {
        // RulesEditorQueryPresenter has no injected members.
    }

    /**
     * Returns the kept domain device repository, building it on the first call.
     */
    @Override
    public com.lordemex.domain.repositories.base.DeviceRepository getRepositoryProvider() {
        return getDeviceRepository();
    }

    /**
     * The two caches are made eagerly when the component is created, unlike the lazy getters. They
     * are separate objects, so data stored in one cannot be read back through the other.
     */
    private final com.prilenia.ui8.repository.ControllerCache controllerCache = new com.prilenia.ui8.repository.ControllerCache();
    private final com.prilenia.ui8.repository.ControllerCache controllerStateCache = new com.prilenia.ui8.repository.ControllerCache();

    @Override
    public com.prilenia.ui8.repository.ControllerCache controllerCache() {
        // The same cache is returned on every call.
        return controllerCache;
    }

    @Override
    public com.prilenia.ui8.repository.ControllerCache controllerStateCache() {
        // Returns the second cache, never the first.
        return controllerStateCache;
    }

    @Override
    public void injectDeviceCategory(com.prilenia.ui8.adddevice.categories.CategoriesPresenterImpl presenter) {
        // The presenter gets the tracker.
        com.prilenia.ui8.adddevice.categories.CategoriesPresenter_MembersInjector.injectTracker(presenter, getAnalyticsTracker());
        // The presenter also gets the unit repository.
        com.prilenia.ui8.adddevice.categories.CategoriesPresenter_MembersInjector.injectUnitRepository(presenter, getUnitRepository());
    }

    @Override
    public void injectPanicLayout(com.prilenia.dashboard.fragments.PanicCardFragment panicCardFragment) {
        // The fragment receives the unit repository.
        com.prilenia.dashboard.fragments.PanicCardFragment_MembersInjector.injectUnitRepository(panicCardFragment, getUnitRepository());
    }

    @Override
    public void injectDeviceRequests(com.prilenia.dashboard.home.DashboardItemsPresenter presenter) {
        // The device repository is set as the data core member.
        com.prilenia.dashboard.home.DashboardItemsPresenterInjector.injectDataCore(presenter, getDeviceRepository());
        // The presenter also gets the merged scene repository.
        com.prilenia.dashboard.home.DashboardItemsPresenterInjector.injectScenesRepository(presenter, getSceneRepository());
    }

    @Override
    public void injectDeviceLabel(com.prilenia.devices.components.DeviceLabelComponent deviceLabelComponent) {
        // The component receives the kept resource lookup as its resource utils.
        com.prilenia.devices.components.DeviceLabelComponent_MembersInjector.injectResourceUtils(deviceLabelComponent, getResourceLookup());
    }

    @Override
    public void injectSceneStep(com.prilenia.scenes.fragments.SceneStepFragment fragment) {
        // A new scene saver is made per fragment over the shared scene repository and schedulers.
        com.prilenia.scenes.fragments.SceneStepFragment_MembersInjector.injectStepHelper(fragment, com.prilenia.ui8.management.SceneSaverFactory.newInstance(getSceneRepository(), getAppRxSchedulers()));
    }

    @Override
    public void injectEvents(com.prilenia.scenes.fragments.EventsFragment fragment) {
        // The fragment gets the device repository.
        com.prilenia.scenes.fragments.EventsFragment_MembersInjector.injectDeviceRepository(fragment, getDeviceRepository());
        // The fragment also gets the schedulers.
        com.prilenia.scenes.fragments.EventsFragment_MembersInjector.injectSchedulers(fragment, getAppRxSchedulers());
    }

    @Override
    public void injectSideMenu(com.prilenia.localization.SideMenuPresenter sideMenuPresenter) {
        // The disconnect use case is set as the presenter's logout use case.
        com.prilenia.localization.SideMenuPresenter_MembersInjector.injectLogoutUseCase(sideMenuPresenter, getDisconnectUnitUseCase());
    }

    @Override
    public void injectSelectService(com.prilenia.uipro.selectserviceprompt.SelectServiceViewModelFactory viewModelFactory) {
        // The factory gets the tracker.
        com.prilenia.uipro.selectserviceprompt.SelectServiceViewModelFactory_MembersInjector.injectAnalyticsManager(viewModelFactory, getAnalyticsTracker());
        // The factory also gets the unit repository.
        com.prilenia.uipro.selectserviceprompt.SelectServiceViewModelFactory_MembersInjector.injectUnitRepository(viewModelFactory, getUnitRepository());
    }

    @Override
    public void injectNavigationMore(com.prilenia.uipro.selectserviceprompt.NavigationMoreViewModelFactory viewModelFactory) {
        // The factory gets the tracker.
        com.prilenia.uipro.selectserviceprompt.NavigationMoreViewModelFactory_MembersInjector.injectAnalyticsManager(viewModelFactory, getAnalyticsTracker());
        // The factory also gets the unit repository.
        com.prilenia.uipro.selectserviceprompt.NavigationMoreViewModelFactory_MembersInjector.injectUnitRepository(viewModelFactory, getUnitRepository());
    }

    @Override
    public void injectThermostatEnergyManagement(com.prilenia.uipro.selectserviceprompt.ThermostatEnergyManagementViewModelFactory viewModelFactory) {
        // The factory gets the broadcast manager.
        com.prilenia.uipro.selectserviceprompt.ThermostatEnergyManagementViewModelFactory_MembersInjector.injectBroadcastApp(viewModelFactory, getBroadcastManager());
        // The hub device requests are set as the device data source.
        com.prilenia.uipro.selectserviceprompt.ThermostatEnergyManagementViewModelFactory_MembersInjector.injectDeviceNmaDataSource(viewModelFactory, getHubDeviceRequests());
    }

    @Override
    public void injectRoom(com.prilenia.rooms.fragments.RoomFragment roomFragment) {
        // The fragment gets the broadcast manager as its event bus.
        com.prilenia.rooms.fragments.RoomFragmentInjector.injectBroadcastEventBus(roomFragment, getBroadcastManager());
        // The fragment also gets the domain room repository.
        com.prilenia.rooms.fragments.RoomFragmentInjector.injectRepository(roomFragment, getRoomRepository());
    }

    @Override
    public void injectPresetCmsSwitch(com.prilenia.presetmodes.views.PresetModeCmsSwitchLayout presetModeCmsSwitchLayout) {
        // A new facade is made per view, wrapping the shared house mode repository.
        com.prilenia.presetmodes.views.PresetModeCmsSwitchLayoutInjector.injectModeManager(presetModeCmsSwitchLayout, new com.prilenia.ui8.management.HouseModeFacade(getHouseModeRepository()));
    }

    @Override
    public void injectBlindsSettingsDetail(com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionPresenterImpl blindsSettingsPresenter) {
        // The presenter gets the broadcast manager as its event bus.
        com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionPresenterInjector.setEventBus(blindsSettingsPresenter, getBroadcastManager());
        // The presenter also gets the domain device repository.
        com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionPresenterInjector.setDeviceRepository(blindsSettingsPresenter, getDeviceRepository());
    }

    @Override
    public void injectHubCommunication(com.prilenia.devicegroups.DeviceRefreshTracker deviceRefreshTracker) {
        // The tracker receives the broadcast manager.
        com.prilenia.devicegroups.DeviceRefreshTrackerMembersInjector.injectBroadcastApp(deviceRefreshTracker, getBroadcastManager());
    }

    @Override
    public void injectSceneSelect(com.prilenia.scenes.fragments.ActionsFragment fragment) {
        // ActionsFragment has no injected members.
    }

    @Override
    public void injectServicePromptDialog(com.prilenia.uipro.selectserviceprompt.SelectServiceDialogFragment fragment) {
        // SelectServiceDialogFragment has no injected members.
    }

    @Override
    public void injectPresetDelay(com.prilenia.presetmodes.views.PresetModeDelayLayout presetModeDelayLayout) {
        // A new facade is made per view over the shared repository.
        com.prilenia.presetmodes.views.PresetModeDelayBinder.bindUnitsSource(presetModeDelayLayout, new com.prilenia.ui8.management.HouseModeFacade(getHouseModeRepository()));
        // The view also gets the schedulers.
        com.prilenia.presetmodes.views.PresetModeDelayBinder.bindDeviceSource(presetModeDelayLayout, getAppRxSchedulers());
    }

    @Override
    public void injectSceneDevices(com.prilenia.ui8.devices.scenes.ScenesPresenter scenesPresenter) {
        // The presenter gets the merged scene repository.
        com.prilenia.ui8.devices.scenes.ScenesPresenter_MembersInjector.injectRepository(scenesPresenter, getSceneRepository());
        // The presenter also gets the schedulers.
        com.prilenia.ui8.devices.scenes.ScenesPresenter_MembersInjector.injectRxSchedulers(scenesPresenter, getAppRxSchedulers());
    }

    @Override
    public void injectDeviceLookup(com.prilenia.actionbuilder.DeviceLookup deviceLookup) {
        // The lookup receives the domain device repository.
        com.prilenia.actionbuilder.DeviceLookupInjector.injectRepository(deviceLookup, getDeviceRepository());
    }

    @Override
    public com.prilenia.ui8.di.component.ScreenInjector createWizardComponent(com.prilenia.ui8.dagger.modules.WizardModule module) {
        return new WizardInjector(module);
    }

    @Override
    public void injectAddDeviceDetails(com.prilenia.ui8.adddevice.details.DeviceDetailsPresenter presenter) {
        // DeviceDetailsPresenter has no injected members.
    }

    @Override
    public void injectSceneRepository(com.prilenia.rules.editor.ActionDataLoader actionDataLoader) {
        // ActionDataLoader has no injected members.
    }

    @Override
    public void injectSplash(com.prilenia.splash.activities.SplashActivity activity) {
        // The controller manager is set as the splash presenter.
        com.prilenia.splash.activities.SplashActivityMembersInjector.injectPresenter(activity, getControllerManager());
    }

    @Override
    public void injectSelectDevice(com.prilenia.scenes.fragments.SelectDeviceFragment selectDeviceFragment) {
        // The fragment receives the domain device repository.
        com.prilenia.scenes.fragments.SelectDeviceFragment_MembersInjector.injectDeviceRepository(selectDeviceFragment, getDeviceRepository());
    }

    @Override
    public void injectSceneInteractor(com.prilenia.actions.builder.SceneSectionBuilder sceneSectionBuilder) {
        // SceneSectionBuilder has no injected members.
    }

    @Override
    public void injectSecurityPreferences(com.prilenia.preferences.security.SecurityPreferencesPresenter presenter) {
        // SecurityPreferencesPresenter has no injected members.
    }

    @Override
    public com.prilenia.ui8.di.component.SetupLocationInjector getSetupLocationInjector() {
        // Each call returns a new, stateless component. Its results still come from the outer kept
        // objects.
        return new SetupLocationComponent();
    }

    @Override
    public void injectSelectServicePrompt(com.prilenia.uipro.selectserviceprompt.SelectServicePromptViewModelFactory viewModelFactory) {
        // SelectServicePromptViewModelFactory has no injected members.
    }

    @Override
    public void injectAddDeviceStep(com.prilenia.ui8.adddevice.wizard.AddDevicePresenter presenter) {
        // The presenter receives the unit repository.
        com.prilenia.ui8.adddevice.wizard.AddDevicePresenter_MembersInjector.injectUnitRepository(presenter, getUnitRepository());
    }

    @Override
    public void injectHikvisionAudio(com.prilenia.cameras.utils.twowayaudio.HikvisionAudioStreamManager hikvisionAudioStreamManager) {
        // Gets the same hub repository as the Foscam stream manager.
        com.prilenia.cameras.utils.twowayaudio.HikvisionAudioStreamManager_MembersInjector.injectUnitNmaDataSource(hikvisionAudioStreamManager, getEzloHubRepository());
    }

    @Override
    public void injectAddRestrictionDialog(com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionDialogPresenter addRestrictionDialogPresenter) {
        // The pin code repository is set as the device repository member.
        com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionDialogPresenter_MembersInjector.injectDeviceRepository(addRestrictionDialogPresenter, getPinCodeRepository());
        // The presenter also gets the unit repository.
        com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionDialogPresenter_MembersInjector.injectUnitRepository(addRestrictionDialogPresenter, getUnitRepository());
    }

    @Override
    public void injectEcobeeUnlink(com.prilenia.ui8.ecobeeunlink.NmaViewModelFactory viewModelFactory) {
        // Sets the same member, to the same hub-side device repository, as
        // inject(ecobeeunlink.NmaViewModelFactory). Either entry point gives the same result.
        com.prilenia.ui8.ecobeeunlink.NmaViewModelFactoryMembersInjector.injectDeviceNmaRepository(viewModelFactory, getDeviceDeviceRepository());
    }

    @Override
    public void injectDeviceControl(com.prilenia.devices.components.DeviceControlComponent deviceControlComponent) {
        // The component receives the domain device repository.
        com.prilenia.devices.components.DeviceControlComponent_MembersInjector.injectDeviceRepository(deviceControlComponent, getDeviceRepository());
    }

    @Override
    public void injectDeviceRoomItem(com.prilenia.devices.views.DeviceRoomItemLayout deviceRoomItemLayout) {
        // The item receives the domain room repository.
        com.prilenia.devices.views.DeviceRoomItemLayoutInjector.injectRoomRepository(deviceRoomItemLayout, getRoomRepository());
    }

    @Override
    public void injectCameraMap(com.prilenia.cameras.components.CameraMapImages cameraMapImages) {
        // The images component gets the hub-side device repository.
        com.prilenia.cameras.components.CameraMapImages_MembersInjector.injectDeviceNmaRepository(cameraMapImages, getDeviceDeviceRepository());
        // It also gets the hub repository as its unit data source.
        com.prilenia.cameras.components.CameraMapImages_MembersInjector.injectUnitNmaDataSource(cameraMapImages, getEzloHubRepository());
    }

    @Override
    public void injectRestrictionsPinCode(com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPinCodePresenter restrictionsPinCodePresenter) {
        // A new DeviceIconMapper is made per presenter.
        com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPinCodePresenterMembersInjector.injectSettings(restrictionsPinCodePresenter, new com.prilenia.ui.device.icons.DeviceIconMapper());
        // The broadcast manager is set as the interactor.
        com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPinCodePresenterMembersInjector.injectInteractor(restrictionsPinCodePresenter, getBroadcastManager());
        // The pin code repository is set as the domain repository.
        com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPinCodePresenterMembersInjector.injectDomainRepository(restrictionsPinCodePresenter, getPinCodeRepository());
        // The unit repository is set last.
        com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPinCodePresenterMembersInjector.injectUnitRepository(restrictionsPinCodePresenter, getUnitRepository());
    }

    @Override
    public void injectNotificationPreferences(com.prilenia.preferences.notifications.NotificationPreferencesPresenter presenter) {
        // NotificationPreferencesPresenter has no injected members.
    }

    @Override
    public void injectLoginFragment(com.prilenia.ui8.login.fragment.LoginPresenter presenter) {
        // The tracker is set as the event tracker.
        com.prilenia.ui8.login.fragment.LoginPresenterMembersInjector.injectEventTracker(presenter, getAnalyticsTracker());
        // A new NetworkMonitor is made per presenter. It is built from context, the lifecycle
        // state, and the two shared connection update sources.
        com.prilenia.ui8.login.fragment.LoginPresenterMembersInjector.injectPreferences(presenter, new com.prilenia.core.viewmodel.NetworkMonitor(context, getAppLifecycleState(), getNetworkConnectionUpdates(), getInternetConnectionUpdatesPublisher()));
        // The controller manager is set as the controller connector.
        com.prilenia.ui8.login.fragment.LoginPresenterMembersInjector.injectControllerConnector(presenter, getControllerManager());
    }

    @Override
    public void injectDeviceTypeItem(com.prilenia.devicegroups.DeviceTypeItemPresenter presenter) {
        // The presenter gets the broadcast manager as its event bus.
        com.prilenia.devicegroups.DeviceFilterPresenterMembersInjector.injectEventBus(presenter, getBroadcastManager());
        // The presenter also gets the domain device repository.
        com.prilenia.devicegroups.DeviceFilterPresenterMembersInjector.injectDeviceRepository(presenter, getDeviceRepository());
    }

    @Override
    public void injectAddPinCodeDialog(com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeDialogPresenter addPinCodeDialogPresenter) {
        // The dialog presenter receives the shared pin code repository.
        com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeDialogPresenterInjector.injectRepository(addPinCodeDialogPresenter, getPinCodeRepository());
    }

    @Override
    public void injectTechSupport(com.prilenia.techsupport.TechSupportPresenter presenter) {
        // The presenter gets the broadcast manager as its event bus.
        com.prilenia.techsupport.TechSupportPresenterInjector.injectEventBus(presenter, getBroadcastManager());
        // The presenter also gets the unit repository.
        com.prilenia.techsupport.TechSupportPresenterInjector.injectUnitRepository(presenter, getUnitRepository());
    }

    @Override
    public void injectCameraRecords(com.prilenia.cameras.fragments.CameraRecordsFragment cameraRecordsFragment) {
        // The fragment receives the unit repository.
        com.prilenia.cameras.fragments.CameraRecordsFragment_MembersInjector.injectUnitRepository(cameraRecordsFragment, getUnitRepository());
    }

    @Override
    public void injectBlindsSettingsController(com.prilenia.devices.activities.blindsSettings.limit.LimitPresenterImpl blindsSettingsPresenterImpl) {
        // The presenter gets the broadcast manager.
        com.prilenia.devices.activities.blindsSettings.limit.LimitPresenterInjector.injectBus(blindsSettingsPresenterImpl, getBroadcastManager());
        // The presenter also gets the domain device repository.
        com.prilenia.devices.activities.blindsSettings.limit.LimitPresenterInjector.injectRepository(blindsSettingsPresenterImpl, getDeviceRepository());
    }

    @Override
    public com.prilenia.ui8.di.component.AddControllerInjector createAddControllerComponent(com.prilenia.ui8.dagger.modules.AddControllerModule module) {
        // Each call makes a new add-controller component with its own Wi-Fi setup use case and
        // controller holder. The atom Wi-Fi monitor stays the outer, shared one.
        return new AddControllerComponent(module);
    }

    @Override
    public void injectCamerasExtraSettings(com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsPresenter cameraExtraSettingsPresenter) {
        // The presenter gets the hub-side device repository.
        com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsPresenterInjector.injectDeviceRepository(cameraExtraSettingsPresenter, getDeviceDeviceRepository());
        // The presenter also gets the unit repository.
        com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsPresenterInjector.injectUnitRepository(cameraExtraSettingsPresenter, getUnitRepository());
    }

    @Override
    public void injectPinCodes(com.prilenia.ui8.devices.pinCodes.PinCodesPresenter pinCodesPresenter) {
        // The presenter gets the broadcast manager.
        com.prilenia.ui8.devices.pinCodes.PinCodesPresenterInjector.setEventBus(pinCodesPresenter, getBroadcastManager());
        // A new DeviceIconMapper is set as the pin code use case.
        com.prilenia.ui8.devices.pinCodes.PinCodesPresenterInjector.setPinCodeUseCase(pinCodesPresenter, new com.prilenia.ui.device.icons.DeviceIconMapper());
        // The shared pin code repository is set last.
        com.prilenia.ui8.devices.pinCodes.PinCodesPresenterInjector.setPinCodeRepository(pinCodesPresenter, getPinCodeRepository());
    }

    @Override
    public void injectApplication(com.prilenia.application.HomeAutomationApplication application) {
        // Asking for the injector here fills the dagger-android map on the first call. Every later
        // activity or fragment lookup then goes through this one DispatchingAndroidInjector.
        application.setAndroidInjector(getDispatchingAndroidInjector());
    }

    @Override
    public void injectVoiceEnrollment(com.prilenia.ui8.voiceassistants.voienrollment.EnrollmentPresenterImpl enrollmentPresenter) {
        // The presenter receives the domain device repository.
        com.prilenia.ui8.voiceassistants.voienrollment.EnrollmentPresenterMembersInjector.injectDeviceRepository(enrollmentPresenter, getDeviceRepository());
    }

    @Override
    public void injectSelectRoom(com.prilenia.ui8.rooms.select.SelectRoomPresenter presenter) {
        // The presenter receives the domain room repository.
        com.prilenia.ui8.rooms.select.SelectRoomPresenter_MembersInjector.injectRepository(presenter, getRoomRepository());
    }

    @Override
    public void injectBlindsSettingsPresenter(com.prilenia.devices.activities.blindsSettings.favoritePosition.FavoritePositionPresenter blindsSettingsFavoritePositionPresenter) {
        // The presenter gets the broadcast manager.
        com.prilenia.devices.activities.blindsSettings.favoritePosition.FavoritePositionPresenterInjector.injectBus(blindsSettingsFavoritePositionPresenter, getBroadcastManager());
        // The presenter also gets the domain device repository.
        com.prilenia.devices.activities.blindsSettings.favoritePosition.FavoritePositionPresenterInjector.injectRepository(blindsSettingsFavoritePositionPresenter, getDeviceRepository());
    }

    @Override
    public void injectServiceDetails(com.prilenia.ui8.services.details.additional.ServiceDetailsPresenter presenter) {
        // The presenter gets the unit repository.
        com.prilenia.ui8.services.details.additional.ServiceDetailsPresenterInjector.injectUnitRepository(presenter, getUnitRepository());
        // The hub repository is set as the hub info repository.
        com.prilenia.ui8.services.details.additional.ServiceDetailsPresenterInjector.injectHubInfoRepository(presenter, getEzloHubRepository());
    }

    @Override
    public com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl getDatabaseProvider() {
        // Returns the requests-package house mode implementation, the same instance both house
        // mode repositories hold.
        return getHouseModeRepositoryImpl();
    }

    @Override
    public void injectServicesList(com.prilenia.ui8.services.list.ServicesListPresenter presenter) {
        // ServicesListPresenter has no injected members.
    }

    @Override
    public void injectCameras(com.prilenia.cameras.fragments.CamerasFragment camerasFragment) {
        // The fragment receives the domain device repository.
        com.prilenia.cameras.fragments.CamerasFragment_MembersInjector.injectDeviceRepository(camerasFragment, getDeviceRepository());
    }

    @Override
    public void injectDashboardSection(com.prilenia.uipro.dashboard.sections.protect.ProtectViewModelFactory viewModelFactory) {
        // The factory gets the tracker.
        com.prilenia.uipro.dashboard.sections.protect.ProtectViewModelInjector.injectAnalyticsManager(viewModelFactory, getAnalyticsTracker());
        // The factory also gets the unit repository.
        com.prilenia.uipro.dashboard.sections.protect.ProtectViewModelInjector.injectUnitRepository(viewModelFactory, getUnitRepository());
    }

    @Override
    public void injectCameraLiveData(com.prilenia.cameras.utils.CameraLiveDataManager cameraLiveDataManager) {
        // The manager gets the hub-side device repository.
        com.prilenia.cameras.utils.CameraLiveDataManager_MembersInjector.injectDeviceNmaRepository(cameraLiveDataManager, getDeviceDeviceRepository());
        // The manager gets the broadcast manager.
        com.prilenia.cameras.utils.CameraLiveDataManager_MembersInjector.injectBroadcastApp(cameraLiveDataManager, getBroadcastManager());
        // The manager gets the WebRTC manager it shares with the doorbell live manager.
        com.prilenia.cameras.utils.CameraLiveDataManager_MembersInjector.injectWebRtcManager(cameraLiveDataManager, getWebRtcManager());
    }

    @Override
    public void injectSceneData(com.prilenia.rules.editor.SceneDataLoader sceneDataLoader) {
        // SceneDataLoader has no injected members.
    }

    @Override
    public void injectUserDetails(com.prilenia.ui8.account.users.details.UserDetailsPresenter userDetailsPresenter) {
        // The tracker is set as the presenter's dependency.
        com.prilenia.ui8.account.users.details.UserDetailsPresenterMembersInjector.injectDependency(userDetailsPresenter, getAnalyticsTracker());
    }

    @Override
    public void injectDashboard(com.prilenia.dashboard.fragments.DashboardContentFragment dashboardContentFragment) {
        // The fragment gets the broadcast manager as its event bus.
        com.prilenia.dashboard.fragments.DashboardContentFragmentInjector.injectEventBus(dashboardContentFragment, getBroadcastManager());
        // The fragment gets the domain device repository.
        com.prilenia.dashboard.fragments.DashboardContentFragmentInjector.injectDeviceRepository(dashboardContentFragment, getDeviceRepository());
        // The fragment gets the merged scene repository.
        com.prilenia.dashboard.fragments.DashboardContentFragmentInjector.injectSceneRepository(dashboardContentFragment, getSceneRepository());
        // The fragment gets the unit repository.
        com.prilenia.dashboard.fragments.DashboardContentFragmentInjector.injectUnitRepository(dashboardContentFragment, getUnitRepository());
    }

    @Override
    public void injectRoomSelect(com.prilenia.uipro.scenes.details.room.RoomSelectViewModelFactory viewModelFactory) {
        // The factory receives the domain room repository.
        com.prilenia.uipro.scenes.details.room.RoomSelectViewModelFactoryInjector.injectRoomRepository(viewModelFactory, getRoomRepository());
    }

    @Override
    public com.lordemex.domain.repositories.base.SceneRepository getSceneProvider() {
        // Returns the merged scene repository, building it on the first call.
        return getSceneRepository();
    }

    @Override
    public void injectMenu(com.prilenia.menu.fragments.MenuFragment fragment) {
        // The fragment receives the unit repository.
        com.prilenia.menu.fragments.MenuFragmentMembersInjector.injectUnitRepository(fragment, getUnitRepository());
    }

    @Override
    public void injectDashboardHost(com.prilenia.uipro.dashboard.DashboardViewModelFactory dashboardViewModelFactory) {
        // Sets eight members. Only this factory receives the services repository, here as its
        // account repository.
        com.prilenia.uipro.dashboard.DashboardViewModelFactoryMembersInjector.setAccountRepository(dashboardViewModelFactory, getServicesRepository());
        com.prilenia.uipro.dashboard.DashboardViewModelFactoryMembersInjector.setAnalyticsManager(dashboardViewModelFactory, getAnalyticsTracker());
        com.prilenia.uipro.dashboard.DashboardViewModelFactoryMembersInjector.setDeviceRepository(dashboardViewModelFactory, getDeviceRepository());
        // A new HouseModeUseCase is made per call over the shared status repository.
        com.prilenia.uipro.dashboard.DashboardViewModelFactoryMembersInjector.setHouseModeInteractor(dashboardViewModelFactory, new com.prilenia.ui8.management.HouseModeUseCase(getHouseModeStatusRepository()));
        com.prilenia.uipro.dashboard.DashboardViewModelFactoryMembersInjector.setRxSchedulers(dashboardViewModelFactory, getAppRxSchedulers());
        com.prilenia.uipro.dashboard.DashboardViewModelFactoryMembersInjector.setSceneRepository(dashboardViewModelFactory, getSceneRepository());
        // The hub repository is set as the unit data source.
        com.prilenia.uipro.dashboard.DashboardViewModelFactoryMembersInjector.setUnitNmaDataSource(dashboardViewModelFactory, getEzloHubRepository());
        com.prilenia.uipro.dashboard.DashboardViewModelFactoryMembersInjector.setUnitRepository(dashboardViewModelFactory, getUnitRepository());
    }

    @Override
    public void injectZwaveSettings(com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory viewModelFactory) {
        // The schedulers are set as the use case member.
        com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactoryMembersInjector.injectUseCase(viewModelFactory, getAppRxSchedulers());
        // The factory also gets the hub-side device repository.
        com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactoryMembersInjector.injectDeviceRepository(viewModelFactory, getDeviceDeviceRepository());
    }

    @Override
    public void injectTestCamera(com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraPresenter presenter) {
        // The domain room repository is set as the presenter's fields.
        com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraPresenterMembersInjector.injectFields(presenter, getRoomRepository());
    }

    @Override
    public void injectServices(com.prilenia.dashboard.home.ServicesStatusPresenter presenter) {
        // The requests-package house mode implementation is set as the data source.
        com.prilenia.dashboard.home.ServicesStatusPresenterInjector.injectDataSource(presenter, getHouseModeRepositoryImpl());
        // The hub repository is set as the view member.
        com.prilenia.dashboard.home.ServicesStatusPresenterInjector.injectView(presenter, getEzloHubRepository());
    }

    @Override
    public void injectPresetModes(com.prilenia.presetmodes.fragments.PresetModesFragment presetModesFragment) {
        // The fragment gets the house mode implementation.
        com.prilenia.presetmodes.fragments.PresetModesFragmentInjector.injectHouseModeRepository(presetModesFragment, getHouseModeRepositoryImpl());
        // The fragment also gets a new facade over the domain house mode repository.
        com.prilenia.presetmodes.fragments.PresetModesFragmentInjector.injectHouseModeProvider(presetModesFragment, new com.prilenia.ui8.management.HouseModeFacade(getHouseModeRepository()));
    }

    @Override
    public void injectBleHubDetails(com.prilenia.blehubdetails.BleHubDetailsViewModelFactory viewModelFactory) {
        // The factory gets the schedulers.
        com.prilenia.blehubdetails.BleHubDetailsMembersInjector.injectRxSchedulers(viewModelFactory, getAppRxSchedulers());
        // The factory also gets the controller manager.
        com.prilenia.blehubdetails.BleHubDetailsMembersInjector.injectSelectUnitInteractor(viewModelFactory, getControllerManager());
    }

    @Override
    public void injectScenes(com.prilenia.ui8.scenes.list.ScenesListPresenter presenter) {
        // The presenter gets the merged scene repository.
        com.prilenia.ui8.scenes.list.ScenesListPresenterMembersInjector.injectSceneRepository(presenter, getSceneRepository());
        // The presenter gets the tracker.
        com.prilenia.ui8.scenes.list.ScenesListPresenterMembersInjector.injectAnalytics(presenter, getAnalyticsTracker());
        // A new user restrictions repository is set as the scene count use case.
        com.prilenia.ui8.scenes.list.ScenesListPresenterMembersInjector.injectSceneCountUseCase(presenter, new com.lordemex.domain.userrestrictions.UserRestrictionsRepository());
        // The hub repository is set as the hub info repository.
        com.prilenia.ui8.scenes.list.ScenesListPresenterMembersInjector.injectHubInfoRepository(presenter, getEzloHubRepository());
    }

    @Override
    public void injectDeviceCondition(com.prilenia.rules.conditions.devices.DeviceConditionPresenter presenter) {
        // DeviceConditionPresenter has no injected members.
    }

    @Override
    public void injectStorageCameraSettings(com.prilenia.devices.activities.storageCameraSettings.StorageCameraPresenter storageCameraPresenter) {
        // The cast requires the presenter passed in to be a StorageCameraSettingsPresenter; any
        // other StorageCameraPresenter would throw ClassCastException here.
        com.prilenia.devices.activities.storageCameraSettings.StorageCameraSettingsPresenterMembersInjector.injectDeviceRepository(
                (com.prilenia.devices.activities.storageCameraSettings.StorageCameraSettingsPresenter) storageCameraPresenter, getDeviceRepository());
    }

    @Override
    public void injectLuaScripts(com.prilenia.uipro.luascripts.LuaScriptsListFragment luaScriptsListFragment) {
        // The holder's lambda builds each script list view model over the shared NMA scene
        // repository.
        com.prilenia.uipro.luascripts.LuaScriptsListFragmentInjector.injectViewModelFactory(luaScriptsListFragment, new com.prilenia.uipro.luascripts.LuaScriptsListViewModelHolder(() -> com.prilenia.uipro.luascripts.LuaScriptsViewModelFactory.newInstance(application, getNmaSceneRepository())));
    }

    @Override
    public void injectTemplate3(com.prilenia.ui8.adddevice.wizard.steps.template3.Template3Presenter presenter) {
        // The hub-side device repository is set as the use case member.
        com.prilenia.ui8.adddevice.wizard.steps.template3.Template3PresenterInjector.injectUseCase(presenter, getDeviceDeviceRepository());
        // The presenter also gets the domain room repository.
        com.prilenia.ui8.adddevice.wizard.steps.template3.Template3PresenterInjector.injectRepository(presenter, getRoomRepository());
    }

    @Override
    public void injectUsersList(com.prilenia.ui8.account.users.list.UsersListPresenter usersListPresenter) {
        // The tracker is set as the result subject.
        com.prilenia.ui8.account.users.list.UsersListPresenterInjector.injectResultSubject(usersListPresenter, getAnalyticsTracker());
    }

    @Override
    public void injectPlugins(com.prilenia.devices.views.PluginDetailsItem pluginDetailsItem) {
        // The merged scene repository is set into the member named for the device repository.
        com.prilenia.devices.views.PluginDetailsItemInjector.injectDeviceRepository(pluginDetailsItem, getSceneRepository());
        // The domain device repository is set as the plugin repository.
        com.prilenia.devices.views.PluginDetailsItemInjector.injectPluginRepository(pluginDetailsItem, getDeviceRepository());
        // The hub repository is set as the plugin details model.
        com.prilenia.devices.views.PluginDetailsItemInjector.injectPluginDetailsModel(pluginDetailsItem, getEzloHubRepository());
        // The item also gets the unit repository.
        com.prilenia.devices.views.PluginDetailsItemInjector.injectUnitRepository(pluginDetailsItem, getUnitRepository());
    }

    @Override
    public void injectPresetSensorSwitch(com.prilenia.presetmodes.views.PresetModeSensorSwitchLayout presetModeSensorSwitchLayout) {
        // A new facade is made per view over the shared repository.
        com.prilenia.presetmodes.views.PresetModeSensorSwitchBinder.bindSensorSource(presetModeSensorSwitchLayout, new com.prilenia.ui8.management.HouseModeFacade(getHouseModeRepository()));
        // The view also gets the schedulers.
        com.prilenia.presetmodes.views.PresetModeSensorSwitchBinder.bindSwitchSource(presetModeSensorSwitchLayout, getAppRxSchedulers());
    }

    @Override
    public void injectPresetTabSwitch(com.prilenia.presetmodes.views.PresetModeTabSwitchTextLayout presetModeTabSwitchTextLayout) {
        // A new facade is made per view over the shared repository.
        com.prilenia.presetmodes.views.PresetModeTabSwitchTextBinder.bindTabSource(presetModeTabSwitchTextLayout, new com.prilenia.ui8.management.HouseModeFacade(getHouseModeRepository()));
        // The view also gets the schedulers.
        com.prilenia.presetmodes.views.PresetModeTabSwitchTextBinder.bindTextSource(presetModeTabSwitchTextLayout, getAppRxSchedulers());
    }

    @Override
    public void injectUnitSettings(com.prilenia.ui8.unitsettings.UnitSettingsPresenterImpl unitSettingsPresenter) {
        // The resources given to the builder are passed straight through.
        com.prilenia.ui8.unitsettings.UnitSettingsMembersInjector.injectResources(unitSettingsPresenter, resources);
        // The presenter also gets the unit repository.
        com.prilenia.ui8.unitsettings.UnitSettingsMembersInjector.injectUnitRepository(unitSettingsPresenter, getUnitRepository());
    }

    @Override
    public void injectDevicePlugins(com.prilenia.devices.plugins.DevicePluginsPresenter devicePluginsPresenter) {
        // The hub-side device repository is set as the presenter member.
        com.prilenia.devices.plugins.PluginsFragmentMembersInjector.injectPresenter(devicePluginsPresenter, getDeviceDeviceRepository());
        // The domain device repository is set as the repository member.
        com.prilenia.devices.plugins.PluginsFragmentMembersInjector.injectRepository(devicePluginsPresenter, getDeviceRepository());
        // The broadcast manager is set as the interactor.
        com.prilenia.devices.plugins.PluginsFragmentMembersInjector.injectInteractor(devicePluginsPresenter, getBroadcastManager());
    }

    @Override
    public void injectSelectController(com.prilenia.ui8.controllers.select.SelectControllerPresenter presenter) {
        // The controller manager is set as the repository member.
        com.prilenia.ui8.controllers.select.SelectControllerPresenter_MembersInjector.injectRepository(presenter, getControllerManager());
        // The schedulers are set as the settings member.
        com.prilenia.ui8.controllers.select.SelectControllerPresenter_MembersInjector.injectSettings(presenter, getAppRxSchedulers());
        // The presenter gets the builder's resources.
        com.prilenia.ui8.controllers.select.SelectControllerPresenter_MembersInjector.injectResources(presenter, resources);
        // The disconnect use case is set as the commands member.
        com.prilenia.ui8.controllers.select.SelectControllerPresenter_MembersInjector.injectCommands(presenter, getDisconnectUnitUseCase());
    }

    @Override
    public void inject(com.prilenia.devicegroups.DeviceTypeGroupManager deviceTypeGroupManager) {
        // The manager receives the domain device repository.
        com.prilenia.devicegroups.RepositoryInjector.injectRepository(deviceTypeGroupManager, getDeviceRepository());
    }

    @Override
    public void inject(com.prilenia.actionbuilder.TriggerGroupLoader triggerGroupLoader) {
        // The loader receives the domain device repository.
        com.prilenia.actionbuilder.TriggerGroupLoaderMembersInjector.injectRepository(triggerGroupLoader, getDeviceRepository());
    }

    @Override
    public void inject(com.prilenia.appcompat.BaseContractActivity activity) {
        // Sets only the two base members. Activities that go through the dagger-android map get
        // these plus their own members.
        com.prilenia.appcompat.BaseActivityInjector.injectBroadcastApp(activity, getBroadcastManager());
        com.prilenia.appcompat.BaseActivityInjector.injectUnitRepository(activity, getUnitRepository());
    }

    @Override
    public void inject(com.prilenia.common.status.ControllerStatusPresenter presenter) {
        // The presenter receives the domain device repository.
        com.prilenia.common.status.RepositoryInjector.setRepository(presenter, getDeviceRepository());
    }

    @Override
    public void inject(com.prilenia.dashboard.home.CardsManager cardsManager) {
        // The broadcast manager is set as the data store.
        com.prilenia.dashboard.home.CardsManagerInjector.injectDataStore(cardsManager, getBroadcastManager());
    }

    @Override
    public void inject(com.prilenia.presetmodes.fragment.PresetModesViewModelFactory viewModelFactory) {
        // The factory gets the tracker.
        com.prilenia.presetmodes.fragment.PresetModesViewModelFactory_MembersInjector.injectAnalyticsManager(viewModelFactory, getAnalyticsTracker());
        // A new HouseModeUseCase is made per call over the shared status repository.
        com.prilenia.presetmodes.fragment.PresetModesViewModelFactory_MembersInjector.injectHouseModeInteractor(viewModelFactory, new com.prilenia.ui8.management.HouseModeUseCase(getHouseModeStatusRepository()));
        // The factory also gets the schedulers.
        com.prilenia.presetmodes.fragment.PresetModesViewModelFactory_MembersInjector.injectRxSchedulers(viewModelFactory, getAppRxSchedulers());
    }

    @Override
    public void injectAccountRestrictionDialog(com.prilenia.restrictions.dialogs.AccountRestrictionDialogFragment fragment) {
        // The disconnect use case is set as the dialog's presenter.
        com.prilenia.restrictions.dialogs.AccountRestrictionDialogFragmentInjector.injectPresenter(fragment, getDisconnectUnitUseCase());
    }

    @Override
    public void inject(com.prilenia.cameras.activities.CameraStreamingActivity activity) {
        // Sets only the device repository, the same instance the map entry for this activity
        // gives.
        com.prilenia.cameras.activities.CameraStreamingActivity_MembersInjector.injectDeviceRepository(activity, getDeviceRepository());
    }

    @Override
    public void inject(com.prilenia.devices.activities.PhilipsHueActivity activity) {
        // Sets only the Hue member, not the plugins base member that the map entry also sets.
        com.prilenia.devices.activities.PhilipsHueActivityInjector.injectRepository(activity, getDeviceRepository());
    }

    @Override
    public void inject(com.prilenia.devices.activities.PhilipsHueLampActivity activity) {
        // Sets only the lamp member.
        com.prilenia.devices.activities.PhilipsHueLampActivityInjector.injectRepository(activity, getDeviceRepository());
    }

    @Override
    public void inject(com.prilenia.devices.activities.PluginsActivity activity) {
        // Sets only the plugins member.
        com.prilenia.devices.activities.PluginsActivityInjector.injectRepository(activity, getDeviceRepository());
    }

    @Override
    public void inject(com.prilenia.devicegroups.DeviceListItemPresenter presenter) {
        // The presenter receives the domain device repository.
        com.prilenia.devicegroups.DeviceListItemPresenterMembersInjector.injectRepository(presenter, getDeviceRepository());
    }

    @Override
    public void inject(com.prilenia.ui.edithome.EditHomeViewModelFactory viewModelFactory) {
        // The factory receives the tracker.
        com.prilenia.ui.edithome.EditHomeViewModelFactory_MembersInjector.injectAnalyticsManager(viewModelFactory, getAnalyticsTracker());
    }

    @Override
    public void inject(com.prilenia.disablesaving.DisableSavingModeViewModelFactory viewModelFactory) {
        // The hub device requests are set as the device data source.
        com.prilenia.disablesaving.DisableSavingModeViewModelFactoryInjector.injectDeviceNmaDataSource(viewModelFactory, getHubDeviceRequests());
    }

    @Override
    public void inject(com.prilenia.ui8.ecobeeunlink.NmaViewModelFactory viewModelFactory) {
        // Same member and value as injectEcobeeUnlink.
        com.prilenia.ui8.ecobeeunlink.NmaViewModelFactoryMembersInjector.injectDeviceNmaRepository(viewModelFactory, getDeviceDeviceRepository());
    }

    @Override
    public void injectLocationWeather(com.prilenia.ui8.services.list.LocationWeatherLoader locationWeatherLoader) {
        // The loader receives the unit repository.
        com.prilenia.ui8.services.list.UnitRepositoryInjector.inject(locationWeatherLoader, getUnitRepository());
    }

    /** The add-device wizard's graph: one per WizardModule. */
    private final class WizardInjector implements ScreenInjector {
        /**
         * The module that makes this component's wizard manager and its data source.
         */
        private final WizardModule wizard;

        /**
         * Only stores the module; nothing is built until the first inject call asks for the wizard
         * manager.
         */
        WizardInjector(WizardModule wizard) {
            this.wizard = wizard;
        }

        private com.prilenia.ui8.management.WizardManager wizardManager;
        /**
         * Locks this inner component, not the outer one, while the outer getters it calls take the
         * outer lock. Every screen injected through this component gets the same WizardManager.
         */
        private synchronized com.prilenia.ui8.management.WizardManager getWizardManager() {
            if (wizardManager == null) {
                // The wizard manager is built from this component's data source and the outer
                // broadcast manager and domain device repository.
                wizardManager = wizard.provideZwaveWizard(getWizardWsDataSource(), getBroadcastManager(), getDeviceRepository());
            }
            return wizardManager;
        }

        private com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.WizardWsDataSource wizardWsDataSource;
        /**
         * Built on the outer, shared request manager, so wizard requests travel over the same
         * connection as the rest of the app.
         */
        private synchronized com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.WizardWsDataSource getWizardWsDataSource() {
            if (wizardWsDataSource == null) {
                wizardWsDataSource = wizard.provideWizardWsDataSource(getNmaRequestManager());
            }
            return wizardWsDataSource;
        }

        @Override
        public void inject(com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityActivity activity) {
            // The view model is built from the application and this component's wizard manager.
            com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityMembersInjector.injectViewModelFactory(activity, new com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityFactory(() -> com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityViewModelProvider.newInstance(application, getWizardManager())));
        }
    
        @Override
        public void inject(com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivity activity) {
            // Shares this component's wizard manager with the other learning mode screens.
            com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivityMembersInjector.injectViewModel(activity, new com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerViewModelFactory(() -> com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerViewModel_Factory.newInstance(application, getWizardManager())));
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.camera.advanced.DetectUrlDialogFragment detectUrlDialogFragment) {
            // The view model also gets the outer broadcast manager.
            com.prilenia.ui8.adddevice.camera.advanced.AdvancedSettingsFragmentInjector.injectViewModel(detectUrlDialogFragment, new com.prilenia.ui8.adddevice.camera.advanced.AdvancedSettingsViewModelLazy(() -> com.prilenia.ui8.adddevice.camera.advanced.AdvancedSettingsViewModelFactory.newInstance(application, getWizardManager(), getBroadcastManager())));
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.security.s2.EnterCodePresenter activity) {
            // The presenter receives the wizard manager as its wizard model.
            com.prilenia.ui8.adddevice.security.s2.EnterCodePresenterInjector.injectWizardModel(activity, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.uipro.learningmode.addcontroller.AddControllerActivity activity) {
            // The view model is built from the application and the wizard manager.
            com.prilenia.uipro.learningmode.addcontroller.AddControllerMembersInjector.injectViewModelFactory(activity, new com.prilenia.uipro.learningmode.addcontroller.AddControllerFactory(() -> com.prilenia.uipro.learningmode.addcontroller.AddControllerViewModelProvider.newInstance(application, getWizardManager())));
        }
    
        @Override
        public void inject(com.prilenia.uipro.learningmode.devicediscovery.DeviceDiscoveryActivity activity) {
            // Each view model is constructed directly with new, over the same wizard manager.
            com.prilenia.uipro.learningmode.devicediscovery.DeviceDiscoveryActivityMembersInjector.injectViewModelFactory(activity, new com.prilenia.uipro.learningmode.devicediscovery.DeviceDiscoveryViewModelFactory(() -> new com.prilenia.uipro.learningmode.devicediscovery.DeviceDiscoveryViewModel(application, getWizardManager())));
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.camera.form.CameraFormPresenter activity) {
            // The presenter gets the outer broadcast manager.
            com.prilenia.ui8.adddevice.camera.form.CameraFormPresenterInjector.setBroadcastApp(activity, getBroadcastManager());
            // The wizard manager is set as the wizard interactor.
            com.prilenia.ui8.adddevice.camera.form.CameraFormPresenterInjector.setWizardInteractor(activity, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.wizard.steps.template7.Template7Presenter activity) {
            // The wizard manager is set as the navigator.
            com.prilenia.ui8.adddevice.wizard.steps.template7.Template7PresenterMembersInjector.injectNavigator(activity, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.uipro.learningmode.devicediscoveryprogress.DeviceDiscoveryProgressActivity activity) {
            // Each progress view model is constructed directly over the wizard manager.
            com.prilenia.uipro.learningmode.devicediscoveryprogress.DeviceDiscoveryProgressActivityMembersInjector.injectViewModelFactory(activity, new com.prilenia.uipro.learningmode.devicediscoveryprogress.DeviceDiscoveryProgressViewModelFactory(() -> new com.prilenia.uipro.learningmode.devicediscoveryprogress.DeviceDiscoveryProgressViewModel(application, getWizardManager())));
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.security.csa.CsaCodePresenter presenter) {
            // The presenter receives the wizard manager as its wizard model.
            com.prilenia.ui8.adddevice.security.csa.CsaCodePresenterInjector.injectWizardModel(presenter, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsFragment fragment) {
            // The arguments start with the wizard manager and the hub-side device repository, with
            // the application last.
            com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsFragment_MembersInjector.injectViewModelFactory(fragment, new com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsViewModelHolder(() -> com.prilenia.ui8.zwavenetworksettings.ZwaveNetworkSettingsViewModel_Factory.newInstance(getWizardManager(), getDeviceDeviceRepository(), application)));
        }
    
        @Override
        public void inject(com.prilenia.uipro.learningmode.qr.ScanQrCodeActivity activity) {
            // A new QrCodeParser is made per view model.
            com.prilenia.uipro.learningmode.qr.ScanQrCodeActivity_MembersInjector.injectViewModelFactory(activity, new com.prilenia.uipro.learningmode.qr.ScanQrCodeViewModelFactory(() -> com.prilenia.uipro.learningmode.qr.ScanQrCodeViewModel_Factory.newInstance(application, getWizardManager(), new com.lordemex.domain.qrcode.QrCodeParser())));
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.wizard.parent.WizardParentPresenter presenter) {
            // The wizard manager is set as the presenter dependency.
            com.prilenia.ui8.adddevice.wizard.parent.WizardParentPresenterMembersInjector.injectPresenterDependency(presenter, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.uipro.learningmode.dskcode.DskCodeActivity activity) {
            // The view model is built from the application and the wizard manager.
            com.prilenia.uipro.learningmode.dskcode.DskCodeActivityMembersInjector.injectViewModel(activity, new com.prilenia.uipro.learningmode.dskcode.DskCodeViewModelFactory(() -> com.prilenia.uipro.learningmode.dskcode.DskCodeViewModel_Factory.newInstance(application, getWizardManager())));
        }
    
        @Override
        public void inject(com.prilenia.uipro.learningmode.loading.LearningModeLoadingActivity activity) {
            // The loading view model gets the same wizard manager.
            com.prilenia.uipro.learningmode.loading.LearningModeLoadingActivity_MembersInjector.injectViewModelFactory(activity, new com.prilenia.uipro.learningmode.loading.LoadingViewModelFactory(() -> com.prilenia.uipro.learningmode.loading.LoadingViewModel_Factory.newInstance(application, getWizardManager())));
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.inclusion.step.zwave.ZWaveStepPresenter presenter) {
            // The wizard manager is set as the repository member.
            com.prilenia.ui8.adddevice.inclusion.step.zwave.ZWaveStepInjector.injectRepository(presenter, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.uipro.learningmode.LearningModeFragment fragment) {
            // The fragment's factory gets the same wizard manager.
            com.prilenia.uipro.learningmode.LearningModeMembersInjector.injectViewModelFactory(fragment, new com.prilenia.uipro.learningmode.LearningModeFactory(() -> com.prilenia.uipro.learningmode.LearningModeViewModelProvider.newInstance(application, getWizardManager())));
        }
    
        @Override
        public void inject(com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsPresenterImpl presenter) {
            // The presenter gets the outer broadcast manager.
            com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsPresenterInjector.setBroadcastApp(presenter, getBroadcastManager());
            // The presenter gets the hub-side device repository.
            com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsPresenterInjector.setDeviceNmaRepository(presenter, getDeviceDeviceRepository());
            // The wizard manager is set as the wizard interactor.
            com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsPresenterInjector.setWizardInteractor(presenter, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.discovery.DiscoveryPresenter presenter) {
            // The wizard manager is set as the device-added source.
            com.prilenia.ui8.adddevice.discovery.DiscoveryPresenterInjector.injectDeviceAddedSource(presenter, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.AddDeviceActivity activity) {
            // The wizard manager is set as the activity's component member.
            com.prilenia.ui8.adddevice.AddDeviceActivityInjector.injectComponent(activity, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.security.connection.ConnectionPresenterImpl presenter) {
            // The wizard manager is set as the repository member.
            com.prilenia.ui8.adddevice.security.connection.ConnectionPresenterInjector.injectRepository(presenter, getWizardManager());
        }
    
        @Override
        public void inject(com.prilenia.ui8.adddevice.security.dsk.DskPresenterImpl dskPresenter) {
            // A new QrCodeParser is set as the key validator.
            com.prilenia.ui8.adddevice.security.dsk.DskPresenterInjector.injectDskValidator(dskPresenter, new com.lordemex.domain.qrcode.QrCodeParser());
            // The presenter also gets the wizard manager.
            com.prilenia.ui8.adddevice.security.dsk.DskPresenterInjector.injectRepository(dskPresenter, getWizardManager());
        }
    
    }

    /** The add-controller flow's graph: one per AddControllerModule. */
    private final class AddControllerComponent implements AddControllerInjector {
        /**
         * The module that makes this flow's Wi-Fi setup use case and controller holder.
         */
        private final AddControllerModule addController;

        /**
         * Only stores the module; both objects are built on first use.
         */
        AddControllerComponent(AddControllerModule addController) {
            this.addController = addController;
        }

        private com.prilenia.ui8.management.WifiSetupUseCase wifiSetupUseCase;
        /**
         * Locked on this inner component. Every screen of one add-controller flow gets the same
         * use case.
         */
        private synchronized com.prilenia.ui8.management.WifiSetupUseCase getWifiSetupUseCase() {
            if (wifiSetupUseCase == null) {
                // Built from the outer NMA REST data source, the schedulers and the accounts
                // holder. The first call can therefore also build the REST data source, the atom
                // Wi-Fi monitor and the network connection updates.
                wifiSetupUseCase = addController.createDeviceRepository(getNmaRestDataSource(), getAppRxSchedulers(), getAccountsHolder());
            }
            return wifiSetupUseCase;
        }

        private com.prilenia.ui8.mvvm.presentation.feature.add_controller.ControllerHolder controllerHolder;
        /**
         * Made by the module with no input. Kept per component, so each add-controller flow keeps
         * its own holder.
         */
        private synchronized com.prilenia.ui8.mvvm.presentation.feature.add_controller.ControllerHolder getControllerHolder() {
            if (controllerHolder == null) {
                controllerHolder = addController.createAddControllerState();
            }
            return controllerHolder;
        }

        @Override
        public void injectAddController(com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract presenter) {
            // The presenter gets the flow's Wi-Fi setup use case.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract_MembersInjector.injectAddAtomInteractor(presenter, getWifiSetupUseCase());
            // The outer atom Wi-Fi monitor is set as the network state interactor.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract_MembersInjector.injectNetworkStateInteractor(presenter, getAtomWifiMonitor());
        }
    
        @Override
        public void injectConnectionDone(com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel presenter) {
            // The view model receives the builder's application.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel_MembersInjector.injectApplication(presenter, application);
            // The view model also gets the builder's resources.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel_MembersInjector.injectResources(presenter, resources);
            // The schedulers are set as the controller repository member.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel_MembersInjector.injectControllerRepository(presenter, getAppRxSchedulers());
            // The outer controller manager is set as the select unit interactor.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel_MembersInjector.injectSelectUnitInteractor(presenter, getControllerManager());
        }
    
        @Override
        public void injectPlugInAtom(com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomSetupStepViewModel presenter) {
            // The view model receives only the resources.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomSetupStepViewModelMembersInjector.injectRes(presenter, resources);
        }
    
        @Override
        public void injectWifiPoints(com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel contract) {
            // The view model gets the same use case as the presenter.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModelMembersInjector.injectAddAtomInteractor(contract, getWifiSetupUseCase());
            // The view model also gets the shared Wi-Fi monitor.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModelMembersInjector.injectNetworkStateInteractor(contract, getAtomWifiMonitor());
        }
    
        @Override
        public void injectPlugInAtomWizard(com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomWifiStepViewModel presenter) {
            // The step view model gets the shared Wi-Fi monitor.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomWifiStepViewModelMembersInjector.injectNetworkStateInteractor(presenter, getAtomWifiMonitor());
            // The step view model also gets the builder's resources.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomWifiStepViewModelMembersInjector.injectRes(presenter, resources);
        }
    
        @Override
        public void injectConnectionSelection(com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection.ConnectionSelectionPresenter presenter) {
            // The presenter receives the flow's controller holder.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection.ConnectionSelectionPresenter_MembersInjector.injectControllerHolder(presenter, getControllerHolder());
            // The presenter also gets the builder's resources.
            com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection.ConnectionSelectionPresenter_MembersInjector.injectResources(presenter, resources);
        }
    
    }

    /**
     * Keeps no object of its own; everything it hands out comes from the outer getters.
     */
    private final class SetupLocationComponent implements SetupLocationInjector {

        @Override
        public void injectSetupLocation(com.prilenia.ui8.register.account.location.setup.SetupLocationPresenter presenter) {
            // The presenter gets the outer controller location use case.
            com.prilenia.ui8.register.account.location.setup.SetupLocationPresenterInjector.injectLocationRepository(presenter, getControllerLocationUseCase());
            // The hub repository is set as the controller repository member.
            com.prilenia.ui8.register.account.location.setup.SetupLocationPresenterInjector.injectControllerRepository(presenter, getEzloHubRepository());
        }
    
    }
}
