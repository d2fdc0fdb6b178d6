package com.lordemex.domain.util;

import g.a.b_2;
import g.a.c0;
import g.a.d_2;
import g.a.e0.c.a_2;
import g.a.u;
import g.a.y;

/**
 * Helpers that run work off the main thread and deliver results on it, for Completable, Observable
 * and Single.
 */
public final class RxTransformersKt {
    public static final b_2 applyIoMainCompletable(b_2 completable) {
        kotlin.i0.e.n_2.e(completable, "<this>");
        b_2 composed = completable.f(it -> composeIoMainCompletable(it));
        kotlin.i0.e.n_2.d(composed, "compose {\n        it.sub\u2026ulers.mainThread())\n    }");
        return composed;
    }

    /**
     * Uses the injected network and main schedulers in place of the fixed IO and main-thread ones,
     * so tests can swap them.
     */
    public static final b_2 applySchedulersCompletable(b_2 completable, final AppRxSchedulers rxSchedulers) {
        kotlin.i0.e.n_2.e(completable, "<this>");
        kotlin.i0.e.n_2.e(rxSchedulers, "rxSchedulers");
        b_2 composed = completable.f(it -> composeSchedulersCompletable(rxSchedulers, it));
        kotlin.i0.e.n_2.d(composed, "compose {\n        it.sub\u2026(rxSchedulers.main)\n    }");
        return composed;
    }

    public static final <T> g.a.p<T> applyIoMainObservable(g.a.p<T> observable) {
        kotlin.i0.e.n_2.e(observable, "<this>");
        g.a.p composed = observable.compose(it -> composeIoMainObservable(it));
        kotlin.i0.e.n_2.d(composed, "compose {\n        it.sub\u2026ulers.mainThread())\n    }");
        return composed;
    }

    public static final <T> g.a.p<T> applySchedulersObservable(g.a.p<T> observable, final AppRxSchedulers rxSchedulers) {
        kotlin.i0.e.n_2.e(observable, "<this>");
        kotlin.i0.e.n_2.e(rxSchedulers, "rxSchedulers");
        g.a.p composed = observable.compose(it -> composeSchedulersObservable(rxSchedulers, it));
        kotlin.i0.e.n_2.d(composed, "compose {\n        it.sub\u2026(rxSchedulers.main)\n    }");
        return composed;
    }

    public static final <T> y<T> applyIoMainSingle(y<T> single) {
        kotlin.i0.e.n_2.e(single, "<this>");
        y composed = single.g(it -> composeIoMainSingle(it));
        kotlin.i0.e.n_2.d(composed, "compose {\n        it.sub\u2026ulers.mainThread())\n    }");
        return composed;
    }

    public static final <T> y<T> applySchedulersSingle(y<T> single, final AppRxSchedulers rxSchedulers) {
        kotlin.i0.e.n_2.e(single, "<this>");
        kotlin.i0.e.n_2.e(rxSchedulers, "rxSchedulers");
        y composed = single.g(it -> composeSchedulersSingle(rxSchedulers, it));
        kotlin.i0.e.n_2.d(composed, "compose {\n        it.sub\u2026(rxSchedulers.main)\n    }");
        return composed;
    }

    private static final d_2 composeIoMainCompletable(b_2 it) {
        kotlin.i0.e.n_2.e(it, "it");
        // Work is subscribed on the IO scheduler, and completion is observed on the Android main
        // thread.
        return it.B(g.a.o0.a_2.c()).r(a_2.a());
    }

    private static final d_2 composeSchedulersCompletable(AppRxSchedulers $rxSchedulers, b_2 it) {
        kotlin.i0.e.n_2.e($rxSchedulers, "$rxSchedulers");
        kotlin.i0.e.n_2.e(it, "it");
        return it.B($rxSchedulers.getNetwork()).r($rxSchedulers.getMain());
    }

    private static final u composeIoMainObservable(g.a.p it) {
        kotlin.i0.e.n_2.e(it, "it");
        return it.subscribeOn(g.a.o0.a_2.c()).observeOn(a_2.a());
    }

    private static final u composeSchedulersObservable(AppRxSchedulers $rxSchedulers, g.a.p it) {
        kotlin.i0.e.n_2.e($rxSchedulers, "$rxSchedulers");
        kotlin.i0.e.n_2.e(it, "it");
        return it.subscribeOn($rxSchedulers.getNetwork()).observeOn($rxSchedulers.getMain());
    }

    private static final c0 composeIoMainSingle(y it) {
        kotlin.i0.e.n_2.e(it, "it");
        // Work is subscribed on the IO scheduler, and the result is observed on the Android main
        // thread.
        return it.S(g.a.o0.a_2.c()).G(a_2.a());
    }

    private static final c0 composeSchedulersSingle(AppRxSchedulers $rxSchedulers, y it) {
        kotlin.i0.e.n_2.e($rxSchedulers, "$rxSchedulers");
        kotlin.i0.e.n_2.e(it, "it");
        // Subscribes on the network scheduler and observes on the main one, both taken from the
        // given AppRxSchedulers.
        return it.S($rxSchedulers.getNetwork()).G($rxSchedulers.getMain());
    }
}
