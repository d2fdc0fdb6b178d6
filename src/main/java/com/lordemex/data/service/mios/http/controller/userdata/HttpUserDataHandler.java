/*
 * Holds the latest processed long-polling user-data update in a BehaviorSubject and derives typed
 * Observables and current-value getters from it. onNewUserDataUpdate runs each update through
 * LongPollingUtils.updateUserData, publishes the result, then hands it to the owned
 * HouseModeSettingsDataHandler. Most streams report each subscribe and unsubscribe to a listener
 * shared with that handler, while the anonymous streams read the subject directly. Device streams
 * pass only updates a stateful DeviceUpdateCheckFunction judges changed.
 */
package com.lordemex.data.service.mios.http.controller.userdata;

import android.text.TextUtils;

import com.lordemex.data.service.mios.http.controller.userdata.utils.LongPollingUtils;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserDataUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.InstalledPlugin;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKit;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;
import com.lordemex.data.utils.ObjectUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class HttpUserDataHandler implements HttpUserDataProvider {

	private final BehaviorSubject<HttpUserDataUpdate>                     userDataSubject;
	private final Observable<HttpUserDataUpdate>                     activeUserDataObservable;
	private final HouseModeSettingsDataHandler houseModeSettingsDataHandler;

	HttpUserDataHandler(UserDataProviderListener listener) {
		userDataSubject           = BehaviorSubject.create();
		activeUserDataObservable = userDataSubject.doOnSubscribe(listener::onNewObserver).doOnUnsubscribe(() -> listener.onObserverLeft());
		houseModeSettingsDataHandler = new HouseModeSettingsDataHandler(listener);
	}

	/**
	 * Filters with the check function wrapped by UserDataUtils.getFilterAllowFirstResultPredicate,
	 * then unwraps the full user data.
	 */
	private Observable<HttpUserData> getUserDataFiltered(Func1<HttpUserDataUpdate, Boolean> checkFunction) {
		return activeUserDataObservable.filter(UserDataUtils.getFilterAllowFirstResultPredicate(checkFunction)).map(userDataUpdate -> userDataUpdate.fullUserData);
	}

	/**
	 * Each call builds a new check function, so each returned Observable keeps its own previous
	 * update.
	 */
	private Observable<HttpUserData> getUserDataFilteredForDevice(final String deviceId) {
		return getUserDataFiltered(new DeviceUpdateCheckFunction(deviceId));
	}

	private Observable<HttpUserData> getUserDataFilteredForDevices() {
		return getUserDataFiltered(new DeviceUpdateCheckFunction(null));
	}

	/**
	 * Returns false at once when LongPollingUtils.areDevicesChanged reports no change. Otherwise
	 * it is true when the status update lists the device by id, ignoring case; failing that, it
	 * tests whether the device entry differs from the previous snapshot. Example: status lists ids
	 * 7 and 12 and deviceId is 12, giving true; with only 7 listed and equal entries for 12 in
	 * both snapshots, the result is false.
	 */
	private static boolean isDeviceChanged(String deviceId, HttpUserDataUpdate userDataUpdate, HttpUserDataUpdate previousUserDataUpdate) {
		boolean isDeviceUpdateUserDataChanged = LongPollingUtils.areDevicesChanged(userDataUpdate, previousUserDataUpdate);
		HttpStatusUpdate statusUpdate = userDataUpdate.statusUpdate;
		// Without a status update or its device list, the broad result stands.
		if(isDeviceUpdateUserDataChanged && statusUpdate != null && statusUpdate.devices != null) {
			// Blocking scan of an in-memory list; firstOrDefault(null) yields null when no id
			// matches.
			if(Observable.from(statusUpdate.devices)
					   .filter(statusDevice -> deviceId.equalsIgnoreCase(statusDevice.id))
					   .toBlocking().firstOrDefault(null) != null) {
				return true;
			}
			// A null previous update is compared as null, so a device present now counts as
			// changed.
			isDeviceUpdateUserDataChanged = !ObjectUtils.equals(userDataUpdate.fullUserData.devices.get(deviceId),
			                                                    previousUserDataUpdate != null
					                                                    ? previousUserDataUpdate.fullUserData.devices.get(
					                                                    deviceId)
					                                                    : null);
		}
		return isDeviceUpdateUserDataChanged;
	}

	@Override
	public Observable<HttpStatusUpdate> getAnonymousStatusUpdates() {
		// Reads the subject directly, so these subscriptions skip the listener callbacks.
		return userDataSubject.map(userDataUpdate -> userDataUpdate.statusUpdate);
	}

	@Override
	public Observable<HttpUserData> getAnonymousUserData() {
		return userDataSubject.map(userDatUpdate -> userDatUpdate.fullUserData);
	}

	@Override
	public HttpStatusUpdate getCurrentStatusUpdateValue() {
		HttpUserDataUpdate userDataUpdate = userDataSubject.getValue();
		return userDataUpdate==null ? null : userDataUpdate.statusUpdate;
	}

	@Override
	public HttpUserData getCurrentUserDataValue() {
		HttpUserDataUpdate userDataUpdate = userDataSubject.getValue();
		return userDataUpdate==null ? null : userDataUpdate.fullUserData;
	}

	HttpUserDataUpdate getCurrentUserDataUpdateValue(){
		return userDataSubject.getValue();
	}

	@Override
	public Observable<List<StarterKitDevice>> getExtraDevices() {
		// distinctUntilChanged drops a list equal to the previous emission, so repeated updates
		// with unchanged extra devices emit nothing.
		return getUserData().map(userData -> userData.extraDevices).distinctUntilChanged();
	}

	@Override
	public HouseModeSettingsDataProvider getHouseModeSettingsDataProvider() {
		return houseModeSettingsDataHandler;
	}

	@Override
	public Observable<List<InstalledPlugin>> getInstalledPlugins() {
		return getUserData().map(userData -> userData.installedPlugins);
	}

	@Override
	public Observable<Map<String, StaticDataItem>> getRestStaticData() {
		return getUserData().map(userData -> userData.staticDataItems);
	}

	@Override
	public Observable<List<StarterKit>> getStarterKits() {
		return getUserData().map(userData -> userData.kits).distinctUntilChanged();
	}

	@Override
	public Observable<HttpStatusUpdate> getStatusUpdates() {
		return activeUserDataObservable.map(userDataUpdate -> userDataUpdate.statusUpdate);
	}

	@Override
	public Observable<HttpUserData> getUserData() {
		return activeUserDataObservable.map(userDataUpdate -> userDataUpdate.fullUserData);
	}

	@Override
	public Observable<Device> getUserDataDevice(final String deviceId) {
		return getUserDataFilteredForDevice(deviceId).map(userData -> userData.devices.get(deviceId));
	}

	@Override
	public Observable<List<Device>> getUserDataDevices() {
		// Uses a check with no device id, so any device change passes; equal lists are then
		// dropped.
		return getUserDataFilteredForDevices().map(HttpUserData::getDevices).distinctUntilChanged();
	}

	@Override
	public Observable<List<Scene>> getUserDataScenes() {
		return getUserData().map(HttpUserData::getScenes);
	}

	@Override
	public boolean hasUserDataCopy() {
		return userDataSubject.getValue() != null;
	}

	/**
	 * Publishing to the user-data subject before calling the house-mode handler means user-data
	 * observers see each update first. The processed update is returned to the caller.
	 */
	HttpUserDataUpdate onNewUserDataUpdate(HttpUserDataUpdate userDataUpdate) {
		HttpUserDataUpdate updramUserDataUpdate = LongPollingUtils.updateUserData(userDataUpdate);
		userDataSubject.onNext(updramUserDataUpdate);
		houseModeSettingsDataHandler.onNewUserDataUpdate(updramUserDataUpdate);
		return updramUserDataUpdate;
	}

	private static class DeviceUpdateCheckFunction implements Func1<HttpUserDataUpdate, Boolean> {
		private final       String              deviceID;
		/**
		 * The update seen on the previous call, null at first; it changes on each call, so one
		 * instance serves one sequence of updates.
		 */
		private HttpUserDataUpdate previousUpdate;

		DeviceUpdateCheckFunction(String deviceID) {
			this.deviceID = deviceID;
		}

		@Override
		public Boolean call(HttpUserDataUpdate userDataUpdate) {
			boolean isDeviceChanged;
			// An empty or null id selects the whole-device check used by getUserDataDevices.
			if(TextUtils.isEmpty(deviceID)) {
				isDeviceChanged = LongPollingUtils.areDevicesChanged(userDataUpdate, previousUpdate);
			} else {
				isDeviceChanged = isDeviceChanged(deviceID, userDataUpdate, previousUpdate);
			}
			// Saved whatever the result, so the next call compares against the latest update, not
			// the last changed one.
			previousUpdate = userDataUpdate;
			return isDeviceChanged;
		}
	}

	/**
	 * Notified when an observer of the user data starts or stops listening.
	 */
	public interface UserDataProviderListener {

		/**
		 * Called on every subscription to an active stream of either handler, since both receive
		 * this listener.
		 */
		void onNewObserver();

		void onObserverLeft();

	}

}
