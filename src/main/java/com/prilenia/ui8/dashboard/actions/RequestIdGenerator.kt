package com.prilenia.ui8.dashboard.actions

import java.util.UUID

/** Makes ids for objects the app creates itself, such as a new dashboard section. */
object RequestIdGenerator {

    /** A new id, unique on this device, that starts with [prefix] (e.g. the section type). */
    @JvmStatic
    fun generateRequestId(prefix: String): String = "${prefix}_${UUID.randomUUID()}"
}
