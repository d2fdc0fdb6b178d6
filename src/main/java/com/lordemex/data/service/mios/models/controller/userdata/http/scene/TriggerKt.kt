/*
 * Provides the parcel helpers used by Trigger for its SceneField list, plus the trigger matching
 * that TriggerGroup.sameWith relies on.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

import android.os.Parcel
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField

internal fun readSerializableList(parcel: Parcel): MutableList<SceneField> {
    val size = parcel.readInt()
    return mutableListOf<SceneField>().apply {
        // Entries that deserialize as null or as something other than a SceneField are dropped, so
        // the list can be shorter than the stored count.
        if (size > 0) repeat(size) {
            (parcel.readSerializable() as? SceneField)?.let {
                add(it)
            }
        }
    }
}

internal fun writeSerializableList(parcel: Parcel, list: List<SceneField>?) {
    // A null list is written as a count of 0 with no items, which reads back as an empty list.
    val size = list?.size ?: 0
    parcel.writeInt(size)
    list?.forEach {
        parcel.writeSerializable(it)
    }
}

/**
 * Compare if [otherTrigger] has the same [template] and [deviceId] than this trigger
 */
fun Trigger.sameWith(otherTrigger: Trigger): Boolean {
    val sameTemplate = template == otherTrigger.template
    // Devices only count as matching when templates already match.
    val sameDevice = if (sameTemplate) deviceId == otherTrigger.deviceId else false
    val thisArguments = arguments
    val otherArguments = otherTrigger.arguments
    if (thisArguments == null && otherArguments == null) return sameDevice
    if (thisArguments == null || otherArguments == null) return false
    // An empty argument list here matches any argument list on the other trigger.
    if (thisArguments.isEmpty()) return sameDevice
    var isRestSameTrigger = sameDevice
    // Each argument here must equal some argument there; the other trigger's extra arguments are
    // ignored. For example, here [a] against there [a, b] gives true when template and device
    // match.
    thisArguments.forEach { thisArgument ->
        val isEqual = otherArguments.any { it == thisArgument }
        if (!isEqual) isRestSameTrigger = false
    }
    return isRestSameTrigger
}
