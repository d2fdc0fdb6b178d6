/*
 * Tracks which devices are busy and broadcasts each change. updateRefreshStatus checks a device's
 * pending jobs and status code. It then marks or clears the device in a map keyed by device id,
 * sending a DeviceRefreshStatus through the BroadcastManager. The constructor runs injection so
 * the broadcaster is set before any call.
 */
package com.prilenia.devicegroups;

import com.prilenia.devices.components.DeviceRefreshStatus;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.Job;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;
import java.util.List;

public final class DeviceRefreshTracker {

	public BroadcastManager broadcastApp;

	public DeviceRefreshTracker() {
		DependencyProvider.instance.getAppComponent().injectHubCommunication(this);
		refreshStatuses = new HashMap<>(0);
	}

	/**
	 * Broadcasts only when the id is first marked; repeated marks are silent.
	 */
	public final void markRefreshing(String deviceId) {
		if (!this.refreshStatuses.containsKey(deviceId)) {
			DeviceRefreshStatus status = new DeviceRefreshStatus(deviceId, true);
			this.refreshStatuses.put(status.getDeviceId(), status);
			this.getBroadcastApp().sendResponse(status);
		}
	}

	/**
	 * A job with status 0, 1 or 7 counts as pending; null jobs are skipped.
	 */
	private final boolean hasPendingJobs(HttpDevice httpDevice) {
		if (httpDevice.jobs != null) {
			List<Job> list = httpDevice.jobs;
			if (!list.isEmpty()) {
				for (Job job : list) {
					if (job != null && (job.status == 1 || job.status == 7 || job.status == 0)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private final boolean isRefreshing(HttpDevice httpDevice) {
		if (this.hasPendingJobs(httpDevice)) {
			return true;
		}

		// Status 6 also counts here, besides 0, 1 and 7.
		return httpDevice.status == 1 || httpDevice.status == 7 || httpDevice.status == 0 || httpDevice.status == 6;
	}

	public final BroadcastManager getBroadcastApp() {
		return this.broadcastApp;
	}


	/**
	 * Always broadcasts false, even for an id that was not tracked, so every idle update sends a
	 * message.
	 */
	public final void clearRefreshing(String deviceId) {
		this.refreshStatuses.remove(deviceId);
		DeviceRefreshStatus status = new DeviceRefreshStatus(deviceId, false);
		this.getBroadcastApp().sendResponse(status);
	}

	public final boolean isRefreshing(String deviceId) {
		return this.refreshStatuses.containsKey(deviceId);
	}

	private HashMap<String, DeviceRefreshStatus> refreshStatuses;

	/**
	 * A device with status 6 and no jobs is marked. A device with status 2 and no pending jobs is
	 * cleared.
	 */
	public final void updateRefreshStatus(DeviceWithStaticData convertedDevice) {
		HttpDevice httpDevice = convertedDevice.getDevice();
		if (this.isRefreshing(httpDevice)) {
			String deviceId = httpDevice.idPK;
			this.markRefreshing(deviceId);
		} else {
			String deviceId = httpDevice.idPK;
			this.clearRefreshing(deviceId);
		}
	}

}
