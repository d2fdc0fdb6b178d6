package com.lordemex.data.utils;

import android.util.Pair;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers and factories for RxJava 1 streams that set schedulers, timeouts, delays, ranges
 * and item indexes.
 */
public class RxUtils {

    private RxUtils() {
        // NOP
    }

    private static final int TIME_OUT_SECONDS_VALUE = 20;

    public static  <T> Observable.Transformer<T, T> addTimeoutOnFirstItem(final long timeout) {
        // Only the first item must arrive within timeout seconds, or the stream errors with
        // TimeoutException; later items map to never() and so never time out.
        return objectFluentStream -> objectFluentStream.timeout(() -> Observable.timer(timeout, TimeUnit.SECONDS), aLong -> Observable.never());
    }

    public static <T> Observable.Transformer<T, T> applyNewThread() {
        // Both subscription and delivery each run on their own new thread.
        return obs -> obs.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread());
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Work runs on the IO scheduler, and results are delivered on the Android main thread.
        return obs -> obs
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> applyTimeOut(final T fallbackValue) {
        // The 20-second limit applies to each gap between items, including the first; on expiry
        // the stream switches to emitting fallbackValue and completing.
        return obs -> obs
                .compose(RxUtils.<T>applySchedulers())
                .timeout(TIME_OUT_SECONDS_VALUE, TimeUnit.SECONDS, Observable.just(fallbackValue));
    }

    public static <T> Observable<T> getDelayedObservable(final int index, final Observable<T> observable) {
        // The timer emits one tick after index seconds, and the selector then subscribes to
        // observable: index 3 starts it after 3 seconds, which staggers streams by their position.
        return Observable.timer(index, TimeUnit.SECONDS)
                .flatMap(new ConstantObservableFunc(observable));
    }

    static Observable selectObservable(final Observable observable, final Long selectorLong) {
        return observable;
    }

    public static Observable<Integer> getRangeObservable(final int indexFrom, final int indexTo) {
        // A non-negative end gives the half-open range [indexFrom, indexTo): (2, 5) emits 2, 3, 4,
        // and an end below the start emits nothing. A negative end means no upper bound beyond
        // Integer.MAX_VALUE.
        return indexTo >= 0
                ? Observable.range(indexFrom, Math.max(0, indexTo - indexFrom))
                : Observable.range(indexFrom, Integer.MAX_VALUE - indexFrom);
    }

    public static <T> Observable.Transformer<T, Pair<T, Integer>> mapWithIndex() {
        // Pairs each item with its position: a, b, c becomes (a,0), (b,1), (c,2).
        return obs -> obs.zipWith(Observable.range(0, Integer.MAX_VALUE),
                Pair::new);
    }
}
