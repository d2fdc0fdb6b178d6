/*
 * Checks one-way containment between two groups. Each trigger here must match some trigger in
 * otherGroup, and each timer id must appear there. Extra items in otherGroup, name, isNegated and
 * relation are not compared.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

fun TriggerGroup.sameWith(otherGroup: TriggerGroup): Boolean {
    //Compare all Triggers
    for (trigger in triggers) {
        val isEqual = otherGroup.triggers.any { trigger.sameWith(it) }
        if (!isEqual) return false
    }
    //Compare all Timers
    for (timer in timers) {
        val isEqual = otherGroup.timers.any { timer.id == it.id }
        if (!isEqual) return false
    }
    return true
}
