/*
 * Null-safe subscription helpers with one overload set for RxJava 1 Subscription and one for
 * RxJava 2 Disposable. In both, null counts as already unsubscribed, and unSubscribe releases only
 * a live handle, so callers need not check first.
 */
package com.lordemex.data.utils;

import io.reactivex.disposables.Disposable;

import rx.Observer;
import rx.Subscription;

public final class RxJavaUtils {
    private RxJavaUtils() {

    }

    public static boolean isSubscribed(final Subscription subscription) {
        return !isUnSubscribed(subscription);
    }

    public static boolean isUnSubscribed(final Subscription subscription) {
        return subscription == null || subscription.isUnsubscribed();

    }

    /**
     * Emits one value and then completes, for observers expecting a single result.
     */
    public static <T> void notifyObserverAndComplete(final Observer<T> onRespond, final T args) {
        onRespond.onNext(args);
        onRespond.onCompleted();
    }

    public static void unSubscribe(final Subscription subscription) {
        if (isSubscribed(subscription)) {
            subscription.unsubscribe();
        }
    }

    public static boolean isSubscribed(final Disposable subscription) {
        return !isUnSubscribed(subscription);
    }

    public static boolean isUnSubscribed(final Disposable subscription) {
        return subscription == null || subscription.isDisposed();

    }

    public static void unSubscribe(final Disposable subscription) {
        if (isSubscribed(subscription)) {
            subscription.dispose();
        }
    }
}
