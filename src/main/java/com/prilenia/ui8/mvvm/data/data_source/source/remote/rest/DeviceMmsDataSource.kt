/*
 * Wraps device-management requests (delete, list, command, favorite, rename, move to room) as
 * RxJava 1 Observables. Each method builds a fresh request or use-case object from its arguments
 * and returns that object's execute() result, so the class holds no state of its own.
 * sendCommandToDevice and setDeviceFavorite also mark the affected device as refreshing in
 * DataCoreManager.deviceRefreshManager when their Observable is subscribed.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest

import com.prilenia.core.DataCoreManager
import com.prilenia.util.NumberUtils
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand
import com.lordemex.domain.controller.device.DeleteDeviceRequest
import com.lordemex.domain.controller.device.RenameDeviceRequest
import com.lordemex.domain.controller.device.SendHttpCommand
import com.lordemex.domain.controller.device.SetDeviceRoomRequest
import com.lordemex.domain.controller.device.SetOnDashboardRequest
import com.lordemex.domain.devices.DevicesWithStaticDataUseCase
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import rx.Observable
import rx.schedulers.Schedulers

class DeviceMmsDataSource {

	fun deleteDevice(deviceId: String, needToReloadEngine: Boolean): Observable<String> {
		return DeleteDeviceRequest(deviceId, needToReloadEngine).execute()
	}

	fun devices(): Observable<List<DeviceWithStaticData?>> {
		// observeOn moves downstream work to the io scheduler. A null list from the use case
		// becomes an empty list, so subscribers never receive null.
		return DevicesWithStaticDataUseCase().execute().observeOn(Schedulers.io()).map { l -> l ?: emptyList<DeviceWithStaticData?>() }
	}

	fun sendCommandToDevice(httpDevice: HttpDevice, command: ControlStateCommand): Observable<Any> {
		// The command's action, service and parameters are sent with the device's idPK. The device
		// is marked refreshing at subscription, before any result arrives.
		return SendHttpCommand(command.action, httpDevice.idPK, command.service, command.parameters)
				.execute().doOnSubscribe { DataCoreManager.deviceRefreshManager.markRefreshing(httpDevice.idPK) }
	}

	fun setDeviceFavorite(deviceId: String, isFavorite: Boolean): Observable<String> {
		return SetOnDashboardRequest(deviceId, isFavorite)
			.execute()
			.doOnSubscribe { DataCoreManager.deviceRefreshManager.markRefreshing(deviceId) }
	}

	fun setDeviceName(deviceId: String, name: String): Observable<String> {
		return RenameDeviceRequest(deviceId, name).execute()
	}

	fun setDeviceToRoom(deviceId: String, roomId: String): Observable<String> {
		// roomId is converted with NumberUtils.parseInt, with 0 passed as the second argument,
		// because the request takes a numeric room id.
		return SetDeviceRoomRequest(deviceId, NumberUtils.parseInt(roomId, 0)).execute()
	}

}
