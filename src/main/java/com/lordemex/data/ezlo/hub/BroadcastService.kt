/*
 * Subscribes to broadcasts of a given class as an Observable stream.
 */
package com.lordemex.data.ezlo.hub

import io.reactivex.Observable

interface BroadcastService {
    fun <T : Any?> registerBroadcast(broadcastClass: Class<T>): Observable<T>
}
