/*
 * Registers one device for SmartStart provisioning. Callers wrap the device's DSK, name, room and
 * security modes in a DeviceData value. execute turns that value into request parameters and hands
 * them to the provisioning repository. It returns the repository's Completable with the injected
 * schedulers applied.
 */
package com.lordemex.domain.smartstart;

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.AddProvisioning;
import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Completable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddProvisioningUseCase {

	private final ProvisioningRepository repository;
	private final AppRxSchedulers rxSchedulers;

	public AddProvisioningUseCase(ProvisioningRepository smartStartRepository, AppRxSchedulers rxSchedulers) {
		super();
		this.repository = smartStartRepository;
		this.rxSchedulers = rxSchedulers;
	}

	/**
	 * args must not be null, because its getters are called directly.
	 */
	public final Completable execute(DeviceData args) {
		// The name, room and security modes pass straight from the device data; product and adding
		// mode keep their defaults.
		AddProvisioning.Params params = new AddProvisioning.Params(args.getDsk(), args.getDeviceName(), args.getRoomId(), args.getSecurityModes(), null, "smart");
		Completable provisioning = repository.addProvisioning(params);
		// The threads used come from the injected AppRxSchedulers, so whoever supplies that object
		// decides where the request runs.
		provisioning = RxTransformersKt.applyCompletableSchedulers(provisioning, rxSchedulers);
		return provisioning;
	}

	/**
	 * Holds the fields one provisioning request needs. The lists are stored as given, not copied,
	 * so later changes the caller makes to them show through.
	 */
	public static final class DeviceData {
		private final List<Integer> dsk;
		private final String deviceName;
		private final String roomId;
		private final List<String> securityModes;

		public DeviceData(List<Integer> dsk, String deviceName, String roomId, List<String> securityModes) {
			this.dsk = dsk;
			this.deviceName = deviceName;
			this.roomId = roomId;
			this.securityModes = securityModes;
		}

		public final String getDeviceName() {
			return deviceName;
		}

		public final List<Integer> getDsk() {
			return dsk;
		}

		public final String getRoomId() {
			return roomId;
		}

		public final List<String> getSecurityModes() {
			return securityModes;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (!(obj instanceof DeviceData))
				return false;
			DeviceData other = (DeviceData) obj;
			if (!Intrinsics.areEqual(this.dsk, other.dsk))
				return false;
			if (!Intrinsics.areEqual(this.deviceName, other.deviceName))
				return false;
			if (!Intrinsics.areEqual(this.roomId, other.roomId))
				return false;
			if (!Intrinsics.areEqual(this.securityModes, other.securityModes))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			// dsk, deviceName and securityModes have hashCode called on them directly, so they
			// must be non-null. A null roomId counts as 0.
			int dskHash = this.dsk.hashCode();
			int nameHash = this.deviceName.hashCode();
			String roomId = this.roomId;
			int roomHash = 0;
			if (roomId != null)
				roomHash = roomId.hashCode();
			// With hashes d, n, r and s for dsk, name, room and modes, the result is ((d*31 +
			// n)*31 + r)*31 + s. For example, with d=1, n=2, r=0 and s=3 the result is 31003.
			return (roomHash + (dskHash * 31 + nameHash) * 31) * 31 + this.securityModes.hashCode();
		}

		@Override
		public String toString() {
			return "DeviceData(dsk=" + this.dsk + ", deviceName=" + this.deviceName + ", roomId=" + this.roomId + ", securityModes=" + this.securityModes + ")";
		}
	}
}
