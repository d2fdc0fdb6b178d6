/*
 * Prints the stack trace of a script loading failure, then logs it as an error.
 */
package com.prilenia.uipro.scenes.details

import com.prilenia.util.Logger

private val ScriptLoadFailureReporter: (Throwable) -> Unit = {
    it.printStackTrace()
    Logger.e(it, "Failed to load scripts")
}
