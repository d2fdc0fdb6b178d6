/*
 * Turns a list of controllers into a map of connection services keyed by pKDevice, delivered as an
 * RxJava Single. buildControllerConnectionServices gets the details list, either the one passed in
 * or one fetched from controllerDetailsService. toServices then pairs each details entry with its
 * simple record, and buildControllerConnectionService picks the service type for each pair. The
 * BLE choice depends on what bleDiscoveryManager has found at the moment the map is built, and it
 * stays fixed in the services returned.
 */
package com.lordemex.data.ezlo.hub

import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.mms.MmsControllerService
import com.lordemex.data.ezlo.hub.nma.BleControllerService
import com.lordemex.data.ezlo.hub.nma.NmaControllerService
import com.lordemex.data.ezlo.hub.nma.connection.local.BleDiscoveryManager
import com.lordemex.data.service.ControllerDetailsService
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.utils.InternetConnectionUpdates
import io.reactivex.Single

class ControllerServiceFactory(
    private val controllerDetailsService: ControllerDetailsService
) {

    private fun buildControllerConnectionService(
        controllerSimple: Controller.Simple,
        controllerDetails: Controller.Details,
        authenticationTokenListener: AuthenticationTokenListener,
        internetConnectionUpdates: InternetConnectionUpdates,
        bleDiscoveryManager: BleDiscoveryManager
    ): ControllerService {
        // NMA controllers get a BLE service when discovery already lists their pKDevice, and the
        // NMA network service otherwise. Every other controller gets an MMS service.
        return if (controllerDetails.isNmaController(controllerSimple.pKDeviceType)) {
            val bleControllers = bleDiscoveryManager.getBleControllers()
            if (bleControllers.containsKey(controllerSimple.pKDevice)) {
                BleControllerService(controllerSimple, bleDiscoveryManager)
            } else {
                // identityConfiguration stays null when there is no last account or the account
                // has no configuration, and it is passed on as null.
                val identityConfiguration = Injection.provideAccounts()
                    .getLastAccount()
                    ?.getConfiguration()
                    ?.identityConfiguration

                NmaControllerService(
                    controllerDetails,
                    identityConfiguration,
                    authenticationTokenListener,
                    internetConnectionUpdates
                )
            }
        } else {
            MmsControllerService(
                controllerSimple
            )
        }
    }

    private fun toServices(
        controllers: List<Controller.Simple>,
        controllerDetailsList: List<Controller.Details>,
        authenticationTokenListener: AuthenticationTokenListener,
        internetConnectionUpdates: InternetConnectionUpdates,
        bleDiscoveryManager: BleDiscoveryManager
    ): Map<String, ControllerService> {
        // Details entries with no matching simple controller are dropped, and controllers with no
        // details get no service. Example: controllers A and B with details B and C give a map
        // holding only B. If two details entries share a pKDevice, toMap keeps the later one.
        return controllerDetailsList
            .mapNotNull { controllerDetails ->
                controllers.firstOrNull { it.pKDevice == controllerDetails.pKDevice }
                    ?.let { controllerSimple ->
                        controllerDetails.pKDevice to
                                buildControllerConnectionService(
                                    controllerSimple = controllerSimple,
                                    controllerDetails = controllerDetails,
                                    authenticationTokenListener = authenticationTokenListener,
                                    internetConnectionUpdates = internetConnectionUpdates,
                                    bleDiscoveryManager = bleDiscoveryManager
                                )
                    }
            }.toMap()
    }

    fun buildControllerConnectionServices(
        controllers: List<Controller.Simple>,
        controllerDetailsList: List<Controller.Details>? = null,
        authenticationTokenListener: AuthenticationTokenListener,
        internetConnectionUpdates: InternetConnectionUpdates,
        bleDiscoveryManager: BleDiscoveryManager
    ): Single<Map<String, ControllerService>> {
        // A list passed in by the caller, even an empty one, skips the remote lookup. An empty
        // list yields an empty map.
        return if (controllerDetailsList != null) {
            Single.just(controllerDetailsList)
        } else {
            controllerDetailsService.getControllerDetailsList(controllers.map { it.pKDevice })
        }.map { list ->
            toServices(
                controllers,
                list,
                authenticationTokenListener,
                internetConnectionUpdates,
                bleDiscoveryManager
            )
        }
    }
}
