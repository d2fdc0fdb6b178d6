/*
 * Builds the AppRxSchedulers bundle from RxJava's shared schedulers, one for each kind of work,
 * and checks each one is non-null before use.
 */
package com.prilenia.ui8.dagger.modules;

import com.lordemex.domain.util.AppRxSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class AppRxSchedulersModule {
  public final AppRxSchedulers createAppRxSchedulers() {
    // Schedulers.single is one shared worker thread, so database work given this scheduler runs
    // one task at a time, in the order it was submitted.
    Scheduler database = Schedulers.single();
    Intrinsics.checkNotNullExpressionValue(database, "single()");

    Scheduler disk = Schedulers.io();
    Intrinsics.checkNotNullExpressionValue(disk, "io()");

    // Schedulers.io returns the same pool on each call, so disk and network work share threads.
    Scheduler network = Schedulers.io();
    Intrinsics.checkNotNullExpressionValue(network, "io()");

    Scheduler main = AndroidSchedulers.mainThread();
    Intrinsics.checkNotNullExpressionValue(main, "mainThread()");

    Scheduler computation = Schedulers.computation();
    Intrinsics.checkNotNullExpressionValue(computation, "computation()");

    return new AppRxSchedulers(database, disk, network, main, computation);
  }
}
