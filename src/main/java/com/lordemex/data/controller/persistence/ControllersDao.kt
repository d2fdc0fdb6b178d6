/*
 * Room data-access contract for cached simple controllers: bulk save, delete by id or all, and a
 * synchronous read.
 */
package com.lordemex.data.controller.persistence

import com.lordemex.data.service.mios.models.configuration.Controller
import io.reactivex.Single

interface ControllersDao {
    fun saveControllers(controllers: List<Controller.Simple>)

    fun deleteController(id: String): Single<Int>

    fun deleteControllers(): Single<Int>

    fun getControllers(): MutableList<Controller.Simple>
}
