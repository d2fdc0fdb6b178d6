/*
 * Provides reusable scheduler wiring for RxJava 2 Completable, Observable and Single. Each public
 * apply function composes the stream with a private transformer that adds subscribeOn and then
 * observeOn. The IoMain variants use Schedulers.io() and the Android main thread. The Schedulers
 * variants take the network and main schedulers from an AppRxSchedulers. compose only wraps the
 * stream, so nothing runs until subscription, and the threading covers the whole chain built
 * before the call.
 */
package com.lordemex.domain.util;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

public final class RxTransformersKt {
    /**
     * Uses fixed global schedulers. Use applyCompletableSchedulers instead when the caller must
     * supply the schedulers.
     */
    public static final Completable applyIoMainCompletable(Completable completable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completable, "<this>");
        Completable composed = completable.compose(it -> composeIoMainCompletable(it));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026ulers.mainThread())\n    }");
        return composed;
    }

    /**
     * rxSchedulers is captured by the lambda, so every subscription to the result uses the same
     * instance.
     */
    public static final Completable applyCompletableSchedulers(Completable completable, final AppRxSchedulers rxSchedulers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completable, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Completable composed = completable.compose(it -> composeSchedulersCompletable(rxSchedulers, it));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026(rxSchedulers.main)\n    }");
        return composed;
    }

    /**
     * The virtual device use cases call this so their cloud requests subscribe on the IO scheduler
     * and their results come back on the main thread.
     */
    public static final <T> io.reactivex.Observable<T> applyIoMainObservable(io.reactivex.Observable<T> observable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "<this>");
        io.reactivex.Observable composed = observable.compose(it -> composeIoMainObservable(it));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026ulers.mainThread())\n    }");
        return composed;
    }

    /**
     * Subscription moves to rxSchedulers.network. Operators the caller adds after this call
     * receive items on rxSchedulers.main.
     */
    public static final <T> io.reactivex.Observable<T> applyObservableSchedulers(io.reactivex.Observable<T> observable, final AppRxSchedulers rxSchedulers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        io.reactivex.Observable composed = observable.compose(it -> composeSchedulersObservable(rxSchedulers, it));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026(rxSchedulers.main)\n    }");
        return composed;
    }

    /**
     * The Single counterpart of applyIoMainObservable, with the same subscribeOn and then
     * observeOn order.
     */
    public static final <T> Single<T> applyIoMainSingle(Single<T> single) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "<this>");
        Single composed = single.compose(it -> composeIoMainSingle(it));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026ulers.mainThread())\n    }");
        return composed;
    }

    public static final <T> Single<T> applySingleSchedulers(Single<T> single, final AppRxSchedulers rxSchedulers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Single composed = single.compose(it -> composeSchedulersSingle(rxSchedulers, it));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(composed, "compose {\n        it.sub\u2026(rxSchedulers.main)\n    }");
        return composed;
    }

    private static final CompletableSource composeIoMainCompletable(Completable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // observeOn moves every terminal signal, completion and error alike, to the main thread.
        // If the upstream already has its own subscribeOn, that earlier one decides the
        // subscription thread instead of Schedulers.io().
        return it.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final CompletableSource composeSchedulersCompletable(AppRxSchedulers $rxSchedulers, Completable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($rxSchedulers, "$rxSchedulers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Only the network and main schedulers are read here; the other three AppRxSchedulers
        // fields have no effect on these transformers.
        return it.subscribeOn($rxSchedulers.getNetwork()).observeOn($rxSchedulers.getMain());
    }

    private static final ObservableSource composeIoMainObservable(io.reactivex.Observable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // subscribeOn sets where subscription and upstream work start. observeOn then hops each
        // emitted item to the main thread, so code downstream runs there.
        return it.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final ObservableSource composeSchedulersObservable(AppRxSchedulers $rxSchedulers, io.reactivex.Observable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($rxSchedulers, "$rxSchedulers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.subscribeOn($rxSchedulers.getNetwork()).observeOn($rxSchedulers.getMain());
    }

    private static final SingleSource composeIoMainSingle(Single it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // A Single emits either one value or one error, and either one reaches the subscriber on
        // the main thread.
        return it.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final SingleSource composeSchedulersSingle(AppRxSchedulers $rxSchedulers, Single it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($rxSchedulers, "$rxSchedulers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The same network and main pairing as the Completable and Observable versions, so all
        // three stream types behave alike.
        return it.subscribeOn($rxSchedulers.getNetwork()).observeOn($rxSchedulers.getMain());
    }
}
