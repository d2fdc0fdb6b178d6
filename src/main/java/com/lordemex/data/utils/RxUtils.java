package com.lordemex.data.utils;

import android.util.Pair;

import java.util.concurrent.TimeUnit;

import l.e_2;
import l.s.a_2;

public class RxUtils {

    private RxUtils() {
        // NOP
    }

    /**
     * Timeout used by applyTimeOut, in seconds.
     */
    private static final int TIME_OUT_SECONDS_VALUE = 20;

    /**
     * The timeout is given in seconds.
     */
    public static  <T> e_2.c_2<T, T> addTimeoutOnFirstItem(final long timeout) {
        return objectFluentStream -> objectFluentStream.I0(() -> e_2.K0(timeout, TimeUnit.SECONDS), aLong -> e_2.a0());
    }

    public static <T> e_2.c_2<T, T> applyNewThread() {
        return obs -> obs.w0(a_2.d())
                .b0(a_2.d());
    }

    public static <T> e_2.c_2<T, T> applySchedulers() {
        return obs -> obs
                .w0(a_2.c())
                .b0(l.m.b.a_2.b());
    }

    /**
     * The fallback value is emitted if no item arrives within 20 seconds.
     */
    public static <T> e_2.c_2<T, T> applyTimeOut(final T fallbackValue) {
        return obs -> obs
                .e(applySchedulers())
                .G0(TIME_OUT_SECONDS_VALUE, TimeUnit.SECONDS, e_2.T(fallbackValue));
    }

    /**
     * The delay in seconds equals index, for example index 3 waits 3 seconds before the wrapped
     * observable is used.
     */
    public static <T> e_2<T> getDelayedObservable(final int index, final e_2<T> observable) {
        return e_2.K0(index, TimeUnit.SECONDS)
                .H(new ConstantObservableFunc(observable));
    }

    static e_2 selectObservable(final e_2 observable, final Long selectorLong) {
        return observable;
    }

    /**
     * A negative indexTo is taken as no upper bound; the count is chosen so that indexFrom + count
     * stays within Integer.MAX_VALUE.
     */
    public static e_2<Integer> getRangeObservable(final int indexFrom, final int indexTo) {
        return indexTo >= 0
                ? e_2.i0(indexFrom, indexTo)
                : e_2.i0(indexFrom, Integer.MAX_VALUE - indexFrom);
    }

    /**
     * Pairs each item with its zero-based position, for example a,b,c gives (a,0),(b,1),(c,2).
     */
    public static <T> e_2.c_2<T, Pair<T, Integer>> mapWithIndex() {
        return obs -> obs.a1(e_2.i0(0, Integer.MAX_VALUE),
                Pair::new);
    }
}
