/*
 * A closed set of connection states, each passing its lowercase wire string to state.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response

sealed class AtomConnectionState(val state: String = "") {
    object Connecting: AtomConnectionState("connecting")
    object Connected: AtomConnectionState("connected")
}
