/*
 * Contract for working with a hub unit. Properties expose its status, firmware, software info,
 * weather, time and controllers as Rx streams. Methods log in, change the password, toggle remote
 * access, send commands, read and update dashboard configuration, and register, disconnect or
 * remove the unit. Most results are Singles that deliver one value or an error. The controllers
 * and getDashboardConfiguration results are Observables that may emit more than once.
 */
package com.lordemex.domain.repositories.base

import android.content.Context
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubData
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubSoftwareInfo
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon
import com.lordemex.data.models.devices.DeviceProtocol
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar

interface UnitRepository {
    val firmwareVersion: Single<String?>
    val isUnitOnline: Single<Boolean>
    val deviceProtocols: Single<List<DeviceProtocol>>
    val controllers: Observable<List<Controller.Simple>>
    val isLoggedIn: Single<Boolean>
    val isRemoteAccessEnabled: Single<Boolean>
    val softwareInfo: Single<EzloHubSoftwareInfo>
    val weatherData: Single<ControllerWeatherRequest.GetData?>
    val currentTime: Single<Calendar>
    val hubData: Single<EzloHubData>

    fun getHubInfo(remoteAccess: Boolean): Single<EzloHubInfo>

    fun executeCommand(targetDevice: String, payload: String): Single<ResultCommon>

    fun login(userName: String, password: String): Single<Boolean>

    fun updatePassword(oldPassword: String, newPassword: String): Single<Boolean>

    fun setRemoteAccess(enabled: Boolean): Single<ResultCommon>

    fun updateDashboardConfiguration(
        pkUnit: String,
        dashboardConfiguration: DashboardConfiguration
    ): Single<Boolean>

    /**
     * Completes with no value, so callers learn only success or failure; forceNewUnit is handed to
     * the implementation as given.
     */
    fun saveUnitDetails(
        identifier: String,
        details: Controller.Details,
        forceNewUnit: Boolean
    ): Completable

    fun getDashboardConfiguration(pkUnit: String): Observable<DashboardConfiguration>

    fun isUnitRegistered(identifier: String?): Single<Boolean>

    /**
     * Unlike login, this takes an Android Context and the unit serial and returns the token as a
     * String, with a nullable user name.
     */
    fun requestAuthToken(context: Context, serial: String, userName: String?, password: String): Single<String>

    /**
     * Returns a Completable, so callers get only completion or an error.
     */
    fun disconnect(): Completable

    fun removeUnit(identifier: String): Completable

    /**
     * Nested exception types that callers can match on; they carry no message or fields of their
     * own.
     */
    class UnitNotFoundRepository : RuntimeException()
    class HaveToConfirmUnitChange : RuntimeException()
}
