/*
 * Extension functions that turn rx package Observable, Single and Completable into their
 * io.reactivex counterparts through RxJavaInterop.
 */
package com.lordemex.data.utils

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun <T> rx.Observable<T>.toV2(): Observable<T> = RxJavaInterop.toV2Observable(this)
fun <T> rx.Single<T>.toV2(): Single<T> = RxJavaInterop.toV2Single(this)
fun rx.Completable.toV2(): Completable = RxJavaInterop.toV2Completable(this)
