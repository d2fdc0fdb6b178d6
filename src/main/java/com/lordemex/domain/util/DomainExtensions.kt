package com.lordemex.domain.util

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Kotlin extension forms of the helpers in RxTransformersKt and DeviceFiltersKt, for the callers
 * that import them as top-level functions.
 */
fun <T> Observable<T>.applyIoMainObservable(): Observable<T> = RxTransformersKt.applyIoMainObservable(this)

fun Completable.applyIoMainCompletable(): Completable = RxTransformersKt.applyIoMainCompletable(this)

fun <T> Single<T>.applyIoMainSingle(): Single<T> = RxTransformersKt.applyIoMainSingle(this)

fun DeviceWithStaticData.isVisible(onDashboardOnly: Boolean): Boolean = DeviceFiltersKt.isVisible(this, onDashboardOnly)
