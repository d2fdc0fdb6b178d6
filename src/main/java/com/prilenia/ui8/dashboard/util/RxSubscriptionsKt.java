/*
 * Subscription helpers for RxJava 2 sources. They attach error handlers that either print stack
 * traces or swallow the error, and they register the resulting Disposable in a CompositeDisposable
 * so its owner can dispose all of them at once. addTo is the shared final step of both
 * subscribe-and-add helpers.
 */
package com.prilenia.ui8.dashboard.util;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RxSubscriptionsKt {
    /**
     * Registers only in a container that exists and is not yet disposed. RxJava 2 disposes
     * anything added to a disposed CompositeDisposable, so skipping keeps the subscription
     * running, unregistered, until the caller disposes it.
     */
    public static final Disposable addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.add(disposable);
        }
        return disposable;
    }

    public static final Disposable subscribeCompletableLogged(Completable completable) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        // The error is printed and then turned into normal completion, so it never reaches the
        // subscriber as a failure.
        return completable.doOnError(Throwable::printStackTrace).onErrorComplete().subscribe();
    }

    public static final Disposable subscribeCompletableQuietly(Completable completable) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        // Same as above, but the error is dropped without printing anything.
        return completable.onErrorComplete().subscribe();
    }

    public static final <T> Disposable subscribeQuietly(Observable<T> source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // Values are ignored. Giving an onError handler keeps RxJava from sending errors to its
        // global error handler.
        return source.subscribe(o -> ignoreValue(o), e -> printError(e));
    }

    /**
     * disposables may be null, in which case addTo leaves the subscription unregistered.
     */
    public static final <T> Disposable subscribeAndAddTo(Observable<T> source, Function1<? super T, Unit> function, CompositeDisposable disposables) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(function, "function");
        Disposable disposable = source.subscribe(o -> invokeObservableFunction(function, o), e -> printObservableError(e));
        Intrinsics.checkNotNullExpressionValue(disposable, "this.subscribe({ functio\u2026ntStackTrace()\n        })");
        return addTo(disposable, disposables);
    }

    /**
     * Single counterpart of subscribeAndAddTo, except that the container must be non-null and
     * comes before the function.
     */
    public static final <T> Disposable subscribeSingleAndAddTo(Single<T> single, CompositeDisposable disposables, Function1<? super T, Unit> function) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        Intrinsics.checkNotNullParameter(function, "function");
        Disposable disposable = single.subscribe(o -> invokeSingleFunction(function, o), e -> printSingleError(e));
        Intrinsics.checkNotNullExpressionValue(disposable, "this.subscribe({ functio\u2026ntStackTrace()\n        })");
        return addTo(disposable, disposables);
    }

    private static final void ignoreValue(Object o) { }

    private static final void printError(Throwable e) {
        e.printStackTrace();
    }

    private static final void invokeObservableFunction(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$function");
        function.invoke(o);
    }

    private static final void printObservableError(Throwable e) {
        e.printStackTrace();
    }

    private static final void invokeSingleFunction(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$function");
        function.invoke(o);
    }

    private static final void printSingleError(Throwable e) {
        e.printStackTrace();
    }
}
