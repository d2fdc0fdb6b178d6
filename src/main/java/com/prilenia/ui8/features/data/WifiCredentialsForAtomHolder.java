/*
 * Value holder for five replaceable strings (ssid, passkey, maccAddress, uuid, pkDeviceId) and one
 * fixed MutableLiveData<Boolean> that screens can post to or observe. No field can be null: the
 * main constructor and every setter reject null, and the no-argument constructor fills in empty
 * strings and a fresh live data. equals, hashCode and toString each cover all six fields.
 */
package com.prilenia.ui8.features.data;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WifiCredentialsForAtomHolder {
	/**
	 * Final, so setters change the strings, but observers on this live data stay attached to the
	 * same instance.
	 */
	private final MutableLiveData<Boolean> connectBtnClicked;
	private String maccAddress;
	private String passkey;
	private String pkDeviceId;
	private String ssid;
	private String uuid;

	public WifiCredentialsForAtomHolder(String ssid, String passkey, String maccAddress, String uuid, String pkDeviceId, MutableLiveData<Boolean> isConnectBtnClicked) {
		Intrinsics.checkNotNullParameter(ssid, "ssid");
		Intrinsics.checkNotNullParameter(passkey, "passkey");
		Intrinsics.checkNotNullParameter(maccAddress, "maccAddress");
		Intrinsics.checkNotNullParameter(uuid, "uuid");
		Intrinsics.checkNotNullParameter(pkDeviceId, "pkDeviceId");
		Intrinsics.checkNotNullParameter(isConnectBtnClicked, "isConnectBtnClicked");
		this.ssid = ssid;
		this.passkey = passkey;
		this.maccAddress = maccAddress;
		this.uuid = uuid;
		this.pkDeviceId = pkDeviceId;
		this.connectBtnClicked = isConnectBtnClicked;
	}

	public final String getMaccAddress() {
		return this.maccAddress;
	}

	public final String getPasskey() {
		return this.passkey;
	}

	public final String getPkDeviceId() {
		return this.pkDeviceId;
	}

	public final String getSsid() {
		return this.ssid;
	}

	public final String getUuid() {
		return this.uuid;
	}

	public final MutableLiveData<Boolean> getConnectBtnClicked() {
		return this.connectBtnClicked;
	}

	public final void setMaccAddress(String maccAddress) {
		Intrinsics.checkNotNullParameter(maccAddress, "<set-?>");
		this.maccAddress = maccAddress;
	}

	public final void setPasskey(String passkey) {
		Intrinsics.checkNotNullParameter(passkey, "<set-?>");
		this.passkey = passkey;
	}

	public final void setPkDeviceId(String pkDeviceId) {
		Intrinsics.checkNotNullParameter(pkDeviceId, "<set-?>");
		this.pkDeviceId = pkDeviceId;
	}

	public final void setSsid(String ssid) {
		Intrinsics.checkNotNullParameter(ssid, "<set-?>");
		this.ssid = ssid;
	}

	public final void setUuid(String uuid) {
		Intrinsics.checkNotNullParameter(uuid, "<set-?>");
		this.uuid = uuid;
	}

	/**
	 * Each bit of defaultsMask picks a default for one argument, in order: bit 1 ssid through bit 32 the
	 * live data; 63 sets all six.
	 */
	public WifiCredentialsForAtomHolder(String ssid, String passkey, String maccAddress, String uuid, String pkDeviceId, MutableLiveData liveData, int defaultsMask, DefaultConstructorMarker marker) {
		// Masked slots are replaced before the main constructor's null checks run, so they may be
		// passed as null; e.g. mask 3 sets ssid and passkey to empty strings and keeps the other
		// four arguments.
		this((defaultsMask & 1) != 0 ? "" : ssid, (defaultsMask & 2) != 0 ? "" : passkey, (defaultsMask & 4) != 0 ? "" : maccAddress, (defaultsMask & 8) != 0 ? "" : uuid, (defaultsMask & 16) != 0 ? "" : pkDeviceId, (defaultsMask & 32) != 0 ? new MutableLiveData() : liveData);
	}

	public WifiCredentialsForAtomHolder() {
		// Every slot is masked, so the nulls are never used and the holder gets five empty strings
		// and its own new MutableLiveData.
		this((String) null, (String) null, (String) null, (String) null, (String) null, (MutableLiveData) null, 63, (DefaultConstructorMarker) null);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof WifiCredentialsForAtomHolder)) {
			return false;
		}
		WifiCredentialsForAtomHolder other = (WifiCredentialsForAtomHolder) o;
		// Stops at the first differing field, in the same order that hashCode combines them;
		// areEqual also tolerates nulls.
		if (!Intrinsics.areEqual(this.ssid, other.ssid)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.passkey, other.passkey)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.maccAddress, other.maccAddress)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.pkDeviceId, other.pkDeviceId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.connectBtnClicked, other.connectBtnClicked)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the six field hashes with multiplier 31, so equal holders hash equally and int
		// overflow simply wraps; since setters change the hash, a holder should not be changed
		// while it is a key in a hash-based map or set.
		return (((((((((this.ssid.hashCode() * 31) + this.passkey.hashCode()) * 31) + this.maccAddress.hashCode()) * 31) + this.uuid.hashCode()) * 31) + this.pkDeviceId.hashCode()) * 31) + this.connectBtnClicked.hashCode();
	}

	@Override
	public String toString() {
		// Labels the live data isConnectBtnClicked, after the constructor parameter rather than
		// the field.
		return "WifiCredentialsForAtomHolder(ssid=" + this.ssid + ", passkey=" + this.passkey + ", maccAddress=" + this.maccAddress + ", uuid=" + this.uuid + ", pkDeviceId=" + this.pkDeviceId + ", isConnectBtnClicked=" + this.connectBtnClicked + ")";
	}
}
