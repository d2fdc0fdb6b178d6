/*
 * Serves the controller list by fetching it through the last account's credentials service,
 * optionally adding guest controllers and replacing the Room cache with the result. When any step
 * fails, it falls back to the cached rows, and a 404 response also wipes the cache. Removal and
 * clearing go straight to the DAO, with their results turned into booleans.
 */
package com.lordemex.data.controller.repository

import com.lordemex.data.application.Injection
import com.lordemex.data.controller.persistence.ControllersDao
import com.lordemex.data.service.mios.models.configuration.Controller
import com.lordemex.data.utils.ConfigurationUtils
import com.lordemex.data.utils.toV2
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import retrofit2.HttpException

class ControllersMainRepository(private val controllersDao: ControllersDao): ControllersRepository {

    override fun getControllers(): Observable<List<Controller.Simple>> {
        val dbControllers: Single<MutableList<Controller.Simple>> = Single.fromCallable {
            controllersDao.getControllers()
        }

        return getControllersRemotely()
            .doOnError {
                with(it) {
                    // Only a 404 starts a detached cache wipe; other errors keep the cached rows
                    // that the fallback below reads.
                    if (this is HttpException && code() == 404) clearData().subscribe()
                }

                Timber.d("Error getting controllers. Return cached.")
            }
            .onErrorResumeNext { dbControllers }
            .toObservable()
    }

    override fun removeController(controller: Controller.Simple): Single<Boolean> {
        val id = controller.pKDevice
        // Any row count, including zero for an unknown id, maps to true; only a failed delete
        // gives false.
        return controllersDao.deleteController(id).map {
            true
        }.onErrorReturn { false }
    }

    private fun getControllersRemotely(): Single<List<Controller.Simple>> {
        val credentialsService = Injection.provideAccounts().lastAccount?.credentialsService

        if (credentialsService != null) {
            return credentialsService.getControllers()
                .toV2()
                .flatMap { controllers ->
                    if (ConfigurationUtils.isGuestUserEnabled()) {
                        addGuestControllers(controllers)
                    } else Observable.just(controllers)
                }
                .flatMapSingle {
                    // Clearing before saving leaves the table holding only the new list, which
                    // passes through unchanged.
                    clearData().map { _ -> it }
                }
                .doOnNext {
                    // The list is saved synchronously, then firstOrError takes the first list, or
                    // errors if the stream ends empty.
                    controllersDao.saveControllers(it)
                    Timber.d("Controllers saved to database. Size: ${it.size}")
                }.firstOrError()
        }

        // With no last account or service, this error makes getControllers return the cache.
        return Single.error(RuntimeException("Service not available"))
    }

    override fun clearData(): Single<Boolean> {
        return controllersDao.deleteControllers()
                .map { true }
                .onErrorReturn { false }
                .doOnSuccess { Timber.d("Cached controllers cleared") }
    }

    private fun addGuestControllers(controllers: List<Controller.Simple>): Observable<List<Controller.Simple>> {
        val credentialsService = Injection.provideAccounts().lastAccount?.credentialsService

        if (credentialsService == null) {
            return Observable.error(RuntimeException("Service not available"))
        }

        return credentialsService.getGuestControllers()
            .toV2()
            .onErrorReturn {
                Timber.d("Guest controllers error: ${it.message}")
                return@onErrorReturn emptyList()
            }
            .map { guestControllers -> controllers + guestControllers }
    }
}
