/*
 * Bridges RxJava 1 observables into RxJava 2 types through RxJavaInterop, either as a full stream
 * or as a Single for one-value sources.
 */
package com.prilenia.ui8.dashboard.util;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableConvertersKt {

    public static final <T> Observable<T> toV2Observable2(rx.Observable<T> stream) {
        Intrinsics.checkNotNullParameter(stream, "<this>");
        Observable observable = RxJavaInterop.toV2Observable(stream);
        Intrinsics.checkNotNullExpressionValue(observable, "toV2Observable(this)");
        return observable;
    }

    public static final <T> Single<T> toV2Single2(rx.Observable<T> stream) {
        Intrinsics.checkNotNullParameter(stream, "<this>");
        // Because of toSingle, the Single fails when the source completes without an item or emits
        // more than one.
        Single single = RxJavaInterop.toV2Single(stream.toSingle());
        Intrinsics.checkNotNullExpressionValue(single, "toV2Single(this.toSingle())");
        return single;
    }

}
