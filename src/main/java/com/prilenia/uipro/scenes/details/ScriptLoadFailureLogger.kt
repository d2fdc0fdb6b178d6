/*
 * Handles a script loading error by printing its stack trace and logging it.
 */
package com.prilenia.uipro.scenes.details

import com.prilenia.util.Logger

private val ScriptLoadFailureLogger: (Throwable) -> Unit = {
    it.printStackTrace()
    Logger.e(it, "Failed to load scripts")
}
