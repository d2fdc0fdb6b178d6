package com.prilenia.ui.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Hands each value of an event stream (such as a SingleLiveEvent) to [onEvent] while [owner] is active. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner, Observer { onEvent(it) })
}
