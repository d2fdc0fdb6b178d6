/*
 * Contract for streaming controllers, clearing cached controllers and removing one, with success
 * reported as a Boolean.
 */
package com.lordemex.data.controller.repository

import com.lordemex.data.service.mios.models.configuration.Controller
import io.reactivex.Observable
import io.reactivex.Single

interface ControllersRepository {
    fun getControllers(): Observable<List<Controller.Simple>>
    fun clearData(): Single<Boolean>
    fun removeController(controller: Controller.Simple): Single<Boolean>
}
