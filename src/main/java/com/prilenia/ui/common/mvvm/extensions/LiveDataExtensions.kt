package com.prilenia.ui.common.mvvm.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Hands each error message the live data carries to onError while the owner is active; an
 * emptied (null) message is skipped.
 */
fun LiveData<String>.observeError(owner: LifecycleOwner, onError: (String) -> Unit) {
    observe(owner, Observer { message ->
        if (message != null) {
            onError(message)
        }
    })
}
