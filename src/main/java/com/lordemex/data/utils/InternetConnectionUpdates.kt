/*
 * Read-only view of connectivity: the current state and a stream of changes.
 */
package com.lordemex.data.utils

import io.reactivex.Observable

interface InternetConnectionUpdates {
    fun isConnectedToInternet(): Boolean
    fun getInternetConnectionObservable(): Observable<Boolean>
}
