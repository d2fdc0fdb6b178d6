/*
 * Logs a debug line; deleteDevice passes it as the completion callback.
 */
package com.prilenia.uipro.smartstart.list

import timber.log.Timber

object DeleteCommandLogger : () -> Unit {
    override fun invoke() {
        Timber.d("Delete device provisioning command sent.")
    }
}
