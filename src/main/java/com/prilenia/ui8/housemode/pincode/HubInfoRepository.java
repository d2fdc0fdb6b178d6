/*
 * Reads hub details for the UI as RxJava 2 types: a time zone from the stored GMT offset, the
 * controller timestamp scaled by 1000, the firmware version, and the protocols present among the
 * devices. Older RxJava 1 sources are converted through interop adapters, and the firmware and
 * protocol reads take only the first item their source emits.
 */
package com.prilenia.ui8.housemode.pincode;

import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.utils.InjectionUtils;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.status.v1.StatusUpdateQuery;
import com.lordemex.domain.devices.UserDevicesUseCase;
import com.lordemex.domain.util.AppRxSchedulers;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.Single;


import java.util.List;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class HubInfoRepository {
	private final AppRxSchedulers rxSchedulers;

	public HubInfoRepository(AppRxSchedulers rxSchedulers) {
		Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
		this.rxSchedulers = rxSchedulers;
	}

	public final Single<TimeZone> getTimeZone() {
		// Single.just reads the offset when getTimeZone is called, not when it is subscribed, so a
		// late subscriber still gets that earlier value.
		Single single = Single.just(CurrentUserDataLoader.getGmtOffset())
				.map(it -> toTimeZone(it));
		Intrinsics.checkNotNullExpressionValue(single, "just(GetHttpUserDataUseC\u2026t()\n                    }");
		return single;
	}

	public final Single<Long> getStatusTimestamp() {
		// Also evaluated at call time; e.g. a timestamp of 1500 becomes 1500000.
		Single single = Single.just(StatusUpdateQuery.getControllerTimestamp()*1000);
		Intrinsics.checkNotNullExpressionValue(single, "just(GetHttpStatusUpdate\u2026rollerTimestamp() * 1000)");
		return single;
	}

	public final Single<String> getFirmwareVersion() {
		// A missing version fails the null check, and that error or any upstream one becomes an
		// empty string before asterisks are stripped; only a source that ends without items fails
		// the Single.
		Single single = RxJavaInterop.toV2Single(InjectionUtils.getUserDataObservable().take(1)
				.map(this::extractFirmwareVersion)
				.onErrorReturn(this::fallbackFirmwareVersion)
				.map(this::stripAsterisks)
				.toSingle());
		Intrinsics.checkNotNullExpressionValue(single, "toV2Single(InjectionUtil\u2026             .toSingle())");
		return single;
	}

	public final Observable<List<DeviceProtocol>> getDeviceProtocols() {
		rx.Observable<List<Device>> observableDevices = new UserDevicesUseCase().execute();
		Intrinsics.checkNotNullExpressionValue(observableDevices, "GetAllDevicesUseCase().perform()");
		Observable protocols = ObservableConvertersKt.toV2Observable2(observableDevices)
				.take(1L)
				.map(devices -> filterProtocols(devices));
		Intrinsics.checkNotNullExpressionValue(protocols, "GetAllDevicesUseCase().p\u2026OM_PLUGIN).toList()\n    }");
		return protocols;
	}

	private final String extractFirmwareVersion(HttpUserData dto) {
		String firmwareVersion = dto.firmwareVersion;
		Intrinsics.checkNotNull(firmwareVersion);
		return firmwareVersion;
	}

	private final TimeZone toTimeZone(Integer offsetHours) {
		Intrinsics.checkNotNullParameter(offsetHours, "offsetHours");
		// Builds IDs like "GMT+3" or "GMT-5": a positive number prints with no sign, so the plus
		// is added, while a negative one carries its minus; zero gives "GMT0".
		TimeZone timeZone = TimeZone.getTimeZone("GMT" + (offsetHours > 0 ? "+" : "") + offsetHours);
		return timeZone == null ? TimeZone.getDefault() : timeZone;
	}

	private final String fallbackFirmwareVersion(Throwable error) {
		return "";
	}

	private final String stripAsterisks(String version) {
		Intrinsics.checkNotNullExpressionValue(version, "it");
		// Removes every asterisk, e.g. "*1.7.455" becomes "1.7.455".
		return StringsKt.replace(version, "*", "", false);
	}

	private final List<DeviceProtocol> filterProtocols(List<Device> devices) {
		// toSet keeps first-seen order and drops duplicate protocols, then the four fixed ones are
		// appended without checking for repeats; e.g. two devices mapping to Z_Wave and one
		// unmatched device give Z_Wave, UNKNOWN, IP, UPNP, Insteon, CUSTOM_PLUGIN, and no devices
		// give just the four.
		Intrinsics.checkNotNullParameter(devices, "devices");
		// Each device is mapped to a protocol, and IP, UPNP, Insteon and CUSTOM_PLUGIN are then
		// added.
		return SequencesKt.toList(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(CollectionsKt.asSequence(SequencesKt.toSet(SequencesKt.map(CollectionsKt.asSequence(devices), DeviceProtocolMapper.INSTANCE))),
				DeviceProtocol.IP),
						DeviceProtocol.UPNP),
				DeviceProtocol.Insteon),
				DeviceProtocol.CUSTOM_PLUGIN
		));
	}

	/** Maps a network device to the protocol it provides, by its device type. */
	private static final class DeviceProtocolMapper extends Lambda<DeviceProtocol> implements Function1<Device, DeviceProtocol> {
		/**
		 * One shared instance serves every mapping, as the mapper holds no state.
		 */
		public static final DeviceProtocolMapper INSTANCE = new DeviceProtocolMapper();

		DeviceProtocolMapper() {
			super(1);
		}

		@Override
		public final DeviceProtocol invoke(Device device) {
			String deviceType = device.deviceType;
			if (deviceType != null) {
				// The hash only narrows the choice to one candidate and equals confirms it, since
				// different strings can share a hash; a null or unmatched type yields UNKNOWN.
				switch (deviceType.hashCode()) {
					case -1310138552:
						if (deviceType.equals("urn:schemas-micasaverde-com:device:ZWaveNetwork:1")) {
							return DeviceProtocol.Z_Wave;
						}
						break;
					case 1661712037:
						if (deviceType.equals("urn:schemas-micasaverde-com:device:ZigbeeNetwork:1")) {
							return DeviceProtocol.ZigBee;
						}
						break;
					case 2006148279:
						if (deviceType.equals("urn:schemas-micasaverde-com:device:LPRFNetwork:1")) {
							return DeviceProtocol.LPRF;
						}
						break;
				}
			}
			return DeviceProtocol.UNKNOWN;
		}
	}
}
