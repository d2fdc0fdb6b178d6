/*
 * Keeps the last reported connectivity state and passes changes on through a BehaviorSubject. A
 * publisher pushes each report into setInternetConnectionUpdate. Consumers read either the cached
 * flag or a throttled stream that is delivered on the main thread.
 */
package com.lordemex.data.utils

import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

private const val CONNECTIVITY_CHANGE_INTERVAL_MILLIS: Long = 3000

class InternetConnectionUpdatesHandler : InternetConnectionUpdatesPublisher {

    private var testInternetConnectionDisposable: Disposable? = null

    private val connectionSubject: Subject<Boolean> by lazy { BehaviorSubject.create<Boolean>() }

    /**
     * Starts as true, so a first report of true emits nothing to subscribers.
     */
    private var connectedToInternet = true

    override fun isConnectedToInternet(): Boolean {
        return connectedToInternet
    }

    override fun setInternetConnectionUpdate(isConnected: Boolean) {
        Timber.v("setInternetConnectionUpdate, isConnected: $isConnected")
        testInternetConnectionDisposable?.dispose()

        // Repeated reports of the same state are dropped, so subscribers see only real
        // transitions.
        if (connectedToInternet == isConnected) return
        connectedToInternet = isConnected
        connectionSubject.onNext(isConnected)
    }

    override fun getInternetConnectionObservable(): Observable<Boolean> {
        // Each subscriber gets at most the latest value per 3000 ms window, so false then true
        // within one window yields just true.
        return connectionSubject.onErrorReturnItem(false)
            .throttleLast(CONNECTIVITY_CHANGE_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
