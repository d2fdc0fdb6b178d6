/*
 * Builds the domain repositories by combining lower-level request objects, data sources and
 * schedulers, mostly one composite per domain area. Several results feed other methods here. The
 * hub device repository from provideDeviceNmaRepository is an input to both
 * provideDeviceRepository and provideSceneNmaRepository. The rooms type returned by
 * provideRoomsNmaRepository is taken by those same two hub methods. provideSceneRepository
 * combines the hub, MMS and cloud scene repositories. The module keeps no state, and every method
 * except provideControllersRepository constructs new objects per call, so any sharing depends on
 * how the injection graph scopes them.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.prilenia.ui8.repository.ControllerUnitRepository;
import com.prilenia.ui8.repository.DeviceRepositoryImpl;
import com.prilenia.ui8.repository.HouseModeRepositoryImpl;
import com.prilenia.ui8.repository.HouseModeSettingsRepository;
import com.prilenia.ui8.repository.PinCodeRepositoryImpl;
import com.prilenia.ui8.repository.RoomRepositoryImpl;
import com.prilenia.ui8.repository.SceneRepositoryImpl;
import com.prilenia.ui8.repository.ServicesAccountRepositoryImpl;
import com.prilenia.ui8.repository.WifiRepositoryImpl;
import com.prilenia.ui8.devices.virtual.GlobalSceneRepository;
import com.prilenia.ui8.devices.virtual.VirtualDeviceRepository;
import com.prilenia.ui8.devices.mms.DeviceMmsRepository;
import com.prilenia.ui8.devices.mms.PinCodeMmsRepository;
import com.prilenia.ui.restrictions.PinCodeRestrictionRepository;
import com.prilenia.ui.restrictions.SmartStartRepositoryImpl;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.housemode.pincode.HubInfoRepository;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.prilenia.ui8.controller.requests.HubSceneRequests;
import com.prilenia.ui8.controller.requests.NetworkRequests;
import com.prilenia.ui8.controller.requests.PinCodeRequests;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.MmsSceneToNmaSceneMapper;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.NmaToMmsSceneMapper;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.DeviceMmsDataSource;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.controller.repository.ControllersRepository;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.HouseModeRepository;
import com.lordemex.domain.repositories.base.HouseModeStatusRepository;
import com.lordemex.domain.repositories.base.NetworkRepository;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.repositories.base.RoomRepository;
import com.lordemex.domain.repositories.base.ServicesRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.AppRxSchedulers;

/**
 * Data repository layer generator
 * Provides repositories built on top of the data sources
 */
public final class RepositoryModule {

	/* USER */

	public final ServicesRepository provideSettingsRepository(final AppRxSchedulers rxSchedulers,
												 final SharedPreferenceFixedPersister persister) {
		// The fixed persister arrives here as a parameter, whereas provideUnitRepository reads its
		// own from Injection.
		return new ServicesAccountRepositoryImpl(rxSchedulers, persister);
	}

	/* CONTROLLER */

	public final ControllersRepository provideControllersRepository() {
		// Delegates to the static Injection holder, so whether the result is shared or new depends
		// on that holder, not on this module.
		return Injection.provideControllersRepository();
	}

	/* DEVICES */

	public final VirtualDeviceRepository provideDeviceCloudRepository(final AppRxSchedulers rxSchedulers) {
		// A new DeviceIconMapper is created per call, as it also is in provideDeviceNmaRepository
		// and providePinCodeNmaRepository, so these repositories never share a mapper instance.
		return new VirtualDeviceRepository(new DeviceIconMapper(), rxSchedulers);
	}

	/**
	 * Builds the hub-side device repository from device requests, the hub repository, the rooms
	 * repository and the broadcast manager; its result feeds provideDeviceRepository and
	 * provideSceneNmaRepository.
	 */
	public final com.prilenia.ui8.hub.data.repository.device.DeviceRepository provideDeviceNmaRepository(final HubDeviceRequests deviceDataSource,
												final com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource,
												final com.prilenia.ui.restrictions.RoomRepositoryImpl rooms,
												final BroadcastManager broadcastApp,
												final AppRxSchedulers rxSchedulers) {
		return new com.prilenia.ui8.hub.data.repository.device.DeviceRepository(deviceDataSource, unitNmaDataSource, rooms, new DeviceIconMapper(), broadcastApp, rxSchedulers);
	}

	public final DeviceRepository provideDeviceRepository(final DeviceMmsDataSource deviceMsDataSource, final com.prilenia.ui8.hub.data.repository.device.DeviceRepository deviceNmaRepository, final VirtualDeviceRepository deviceCloudRepository, final AppRxSchedulers rxSchedulers) {
		// The constructor order is hub, MMS, virtual, then schedulers, which differs from this
		// method's parameter order. The MMS repository is created here around the given data
		// source, and a new one is made on every call.
		return new DeviceRepositoryImpl(deviceNmaRepository, new DeviceMmsRepository(deviceMsDataSource), deviceCloudRepository, rxSchedulers);
	}

	/* MODES */

	public final HouseModeStatusRepository provideDeviceHistoryRepository(final com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl dataSourceNma, final com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl dataSourceMms) {
		// The two house-mode sources share a simple name and are told apart by package. The hub
		// one goes first and the MMS one second, and no schedulers are passed, unlike
		// provideHouseModeRepository.
		return new HouseModeRepositoryImpl(dataSourceNma, dataSourceMms);
	}

	public final NetworkRepository provideBroadcastRepository(final NetworkRequests dataSource, final BroadcastManager broadcasts, final AppRxSchedulers schedulers) {
		return new WifiRepositoryImpl(dataSource, broadcasts, schedulers);
	}

	/* PINCODE */

	public final PinCodeRestrictionRepository providePinCodeNmaRepository(final PinCodeRequests pinCodeNmaDataSource, final HubDeviceRequests deviceNmaDataSource) {
		// The constructor takes the device requests first and the pin code requests last, the
		// reverse of this method's parameter order.
		return new PinCodeRestrictionRepository(deviceNmaDataSource, new DeviceIconMapper(), pinCodeNmaDataSource);
	}

	public final PinCodeRepository providePinCodeRepository(final PinCodeRestrictionRepository pinCodeNmaRepository, final PinCodeMmsRepository pinCodeMmsRepository) {
		// Pairs the hub pin code repository type built by providePinCodeNmaRepository with an MMS
		// pin code repository supplied by the graph.
		return new PinCodeRepositoryImpl(pinCodeNmaRepository, pinCodeMmsRepository);
	}

	/* HOUSE MODE */

	public final HouseModeRepository provideHouseModeRepository(final com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl dataSourceHouseModeNma, final com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl dataSourceHouseModeMms, final AppRxSchedulers appRxSchedulers, final AnalyticsTracker analyticsManager) {
		// Takes the same two house-mode source types as provideDeviceHistoryRepository, plus
		// schedulers and the analytics tracker.
		return new HouseModeSettingsRepository(dataSourceHouseModeNma, dataSourceHouseModeMms, appRxSchedulers, analyticsManager);
	}

	/* ROOMS */

	public final RoomRepository provideRoomRepository(final com.prilenia.ui8.controller.requests.RoomRepository nmaDataSource, final com.prilenia.ui8.housemode.pincode.RoomRepository mmsDataSource, final AppRxSchedulers rxSchedulers) {
		// Builds its own restrictions RoomRepositoryImpl here. That hub rooms object is separate
		// from the one provideRoomsNmaRepository returns, even when both wrap the same
		// nmaDataSource.
		return new RoomRepositoryImpl(new com.prilenia.ui.restrictions.RoomRepositoryImpl(nmaDataSource), new com.prilenia.ui8.devices.mms.RoomRepositoryImpl(mmsDataSource), rxSchedulers);
	}

	public final com.prilenia.ui.restrictions.RoomRepositoryImpl provideRoomsNmaRepository(final com.prilenia.ui8.controller.requests.RoomRepository nmaDataSource) {
		return new com.prilenia.ui.restrictions.RoomRepositoryImpl(nmaDataSource);
	}

	/* SCENES */

	public final GlobalSceneRepository provideSceneCloudRepository() {
		return new GlobalSceneRepository();
	}

	public final com.prilenia.ui8.devices.mms.SceneRepositoryImpl provideSceneMmsRepository() {
		return new com.prilenia.ui8.devices.mms.SceneRepositoryImpl();
	}

	public final com.prilenia.ui8.app.data.repository.nma.SceneRepository provideSceneNmaRepository(final NmaToMmsSceneMapper mapperScene, final MmsSceneToNmaSceneMapper mmsSceneComponentToNmaHubSceneMapping, final HubSceneRequests sceneNmaDataSource, final com.prilenia.ui8.hub.data.repository.device.DeviceRepository deviceNmaRepository, final com.prilenia.ui.restrictions.RoomRepositoryImpl rooms, final BroadcastManager broadcastApp) {
		// The context is read from Injection at call time rather than injected as a parameter.
		return new com.prilenia.ui8.app.data.repository.nma.SceneRepository(Injection.provideContext(), mapperScene, mmsSceneComponentToNmaHubSceneMapping, sceneNmaDataSource, deviceNmaRepository, rooms, broadcastApp);
	}

	public final com.lordemex.domain.repositories.base.SceneRepository provideSceneRepository(final com.prilenia.ui8.app.data.repository.nma.SceneRepository sceneNmaRepository, final com.prilenia.ui8.devices.mms.SceneRepositoryImpl sceneMmsRepository, final GlobalSceneRepository sceneCloudRepository, final AppRxSchedulers rxSchedulers) {
		// Merges the hub, MMS and cloud scene repositories, in that order, with the schedulers.
		return new SceneRepositoryImpl(sceneNmaRepository, sceneMmsRepository, sceneCloudRepository, rxSchedulers);
	}

	/* SMARTSTART */

	public final ProvisioningRepository provideNmaRequestRepository(final NmaRequestManager nmaRequestManager) {
		// The provisioning repository wraps only the request manager; no schedulers are given.
		return new SmartStartRepositoryImpl(nmaRequestManager);
	}

	/* UNIT */

	public final UnitRepository provideUnitRepository(final ControllersRepository controllersRepository,
										 final AppRxSchedulers rxSchedulers,
										 final com.prilenia.ui8.controller.requests.EzloHubRepository nmaDataSource,
										 final HubInfoRepository mmsDataSource) {
		// The fixed persister is read from Injection at call time instead of arriving through the
		// graph, unlike provideSettingsRepository.
		return new ControllerUnitRepository(controllersRepository, rxSchedulers, nmaDataSource, mmsDataSource, Injection.provideFixedPersister());
	}
}
