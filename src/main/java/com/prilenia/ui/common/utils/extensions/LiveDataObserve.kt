package com.prilenia.ui.common.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] for as long as [owner] is alive and hands every value to [onChanged]. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(owner) { onChanged(it) }
}

/** Hands each value the live data emits to [onEvent] while [owner] is active; an empty (null) value is skipped. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { value -> if (value != null) onEvent(value) }
}
