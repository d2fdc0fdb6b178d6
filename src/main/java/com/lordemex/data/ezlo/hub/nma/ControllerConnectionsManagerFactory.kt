/*
 * Assembles a ControllerConnectionsService by wiring a ControllerConnectionsManager to a
 * ControllerServiceFactory, an AccessKeysManager, and discovery and connectivity objects taken
 * from Injection.
 */
package com.lordemex.data.ezlo.hub.nma

import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.ControllerConnectionsManager
import com.lordemex.data.ezlo.hub.ControllerConnectionsService
import com.lordemex.data.ezlo.hub.ControllerServiceFactory
import com.lordemex.data.ezlo.hub.nma.connection.local.AccessKeysManager
import com.lordemex.data.service.ControllerDetailsService
import com.lordemex.data.service.CredentialsService

class ControllerConnectionsManagerFactory(
    private val credentialsService: CredentialsService,
    private val controllerDetailsService: ControllerDetailsService
) {

    /**
     * Each call builds new AccessKeysManager and ControllerServiceFactory instances. Both the
     * access keys manager and the connections manager receive the constructor's
     * credentialsService. The persister, internet updates and discovery managers are whatever
     * Injection returns.
     */
    fun buildControllerConnectionsService(): ControllerConnectionsService {
        val accessKeysManager = AccessKeysManager(
            credentialsService = credentialsService,
            persister = Injection.providePersister(),
            internetConnectionUpdates = Injection.provideInternetConnectionUpdates()
        )

        val controllerServiceFactory = ControllerServiceFactory(
            controllerDetailsService = controllerDetailsService
        )

        return ControllerConnectionsManager(
            controllerServiceFactory = controllerServiceFactory,
            credentialsService = credentialsService,
            internetConnectionUpdates = Injection.provideInternetConnectionUpdates(),
            localDiscoveryManager = Injection.provideLocalDiscoveryManager(),
            accessKeysManager = accessKeysManager,
            bleDiscoveryManager = Injection.provideBleDiscoveryManager()
        )
    }
}
