package com.lordemex.data.utils;

import g.a.f0.c_2;

import l.f_2;
import l.l_2;

public final class RxJavaUtils {
    private RxJavaUtils() {

    }

    public static boolean isSubscribed(final l_2 subscription) {
        return !isUnSubscribed(subscription);
    }

    /**
     * A null subscription counts as unsubscribed, so callers need no null check.
     */
    public static boolean isUnSubscribed(final l_2 subscription) {
        return subscription == null || subscription.isUnsubscribed();

    }

    /**
     * Emits exactly one value, then completes.
     */
    public static <T> void notifyObserverAndComplete(final f_2<T> onRespond, final T args) {
        onRespond.onNext(args);
        onRespond.onCompleted();
    }

    /**
     * No-op for null or an already ended subscription.
     */
    public static void unSubscribe(final l_2 subscription) {
        if (isSubscribed(subscription)) {
            subscription.unsubscribe();
        }
    }

    public static boolean isSubscribed(final c_2 subscription) {
        return !isUnSubscribed(subscription);
    }

    /**
     * Same null-tolerant contract for disposables.
     */
    public static boolean isUnSubscribed(final c_2 subscription) {
        return subscription == null || subscription.isDisposed();

    }

    public static void unSubscribe(final c_2 subscription) {
        if (isSubscribed(subscription)) {
            subscription.dispose();
        }
    }
}
