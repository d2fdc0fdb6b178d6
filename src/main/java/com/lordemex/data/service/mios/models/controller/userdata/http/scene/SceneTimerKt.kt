/*
 * Compares timers by type, name, interval and both day fields, ignoring id, times, enabled state
 * and run times.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

fun SceneTimer.sameWith(timer: SceneTimer): Boolean {
    return type == timer.type && name == timer.name &&
            interval == timer.interval &&
            daysOfWeek == timer.daysOfWeek &&
            daysOfMonth == timer.daysOfMonth
}
