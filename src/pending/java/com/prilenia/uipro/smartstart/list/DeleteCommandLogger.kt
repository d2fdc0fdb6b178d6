package com.prilenia.uipro.smartstart.list

import m.a.a

/**
 * Used as the completion callback for the delete command. It only logs that the request was sent.
 */
object DeleteCommandLogger : () -> Unit {
    override fun invoke() {
        a.a("Delete device provisioning command sent.")
    }
}
