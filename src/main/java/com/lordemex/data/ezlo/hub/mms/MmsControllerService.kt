/*
 * Serves controllers that the factory does not classify as NMA. Connect and disconnect go to the
 * last account from Injection.provideAccounts(), and status comes from
 * Injection.provideController(). It reports no local connection and no new firmware.
 */
package com.lordemex.data.ezlo.hub.mms

import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.ControllerService
import com.lordemex.data.ezlo.models.ControllerRequest
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.service.mios.models.controller.ControllerStatus
import com.lordemex.data.utils.toV2
import io.reactivex.Observable
import io.reactivex.Single

class MmsControllerService(
    private val controller: Controller.Simple
) : ControllerService {

    override fun connect(): Single<Boolean> {
        // Takes the first value of the account's connect stream. A missing account gives a failed
        // Single instead of a null.
        return Injection.provideAccounts()
            .getLastAccount()
            ?.connectController(controller)
            ?.toV2()
            ?.firstOrError()
            ?: Single.error(RuntimeException("Account not found"))
    }

    override fun connectionStatus(): Observable<ControllerStatus> {
        return Injection.provideController()
            ?.panelConnectionStatus()
            ?.toV2()
            ?: Observable.error(RuntimeException("Controller connection status not available"))
    }

    override fun disconnect(): Single<Boolean> {
        // The local named controller holds the account. The account's last controller is removed
        // from it before that controller is disconnected. A missing account or controller fails
        // the Single with the thrown exception.
        return Single.fromCallable {
            val controller = Injection.provideAccounts()
                .getLastAccount()
                ?: throw RuntimeException("Account not found")
            controller.getLastController()
                ?.also { controller.removeController(it.getControllerKey()) }
                ?: throw RuntimeException("Controller not found")
        }.flatMap {
            // Emits the first value of the removed controller's disconnect stream, or an error if
            // that stream ends empty.
            it.disconnect().toV2().firstOrError()
        }
    }

    override fun isLocalConnectionAvailable(): Single<Boolean> {
        return Single.just(false)
    }

    override fun hasNewFirmware(): Boolean {
        return false
    }

    override fun <T> send(request: ControllerRequest<*>): Single<T> {
        TODO("Not yet implemented")
    }
}
