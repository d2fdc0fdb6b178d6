package com.prilenia.util.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * A status that changes over time. While anyone listens it follows its source, and every update
 * reaches the listeners on the main thread with the previous and the current value, changed or
 * not; each listener decides what counts as a change.
 */
public abstract class ObservableStatus<T> {

    public interface NetworkTypeListener<T> {
        /**
         * @return whether the listener passed the update on
         */
        boolean onStatusChanged(T previous, T current);
    }

    private final List<NetworkTypeListener<T>> listeners = new CopyOnWriteArrayList<>();
    private volatile T value;
    private Subscription subscription;

    /** Where the values come from; followed only while there are listeners. */
    protected abstract Observable<T> source();

    /** The last value seen, or null before the first one. */
    public T getValue() {
        return value;
    }

    protected void update(T current) {
        T previous = value;
        value = current;
        for (NetworkTypeListener<T> listener : listeners) {
            listener.onStatusChanged(previous, current);
        }
    }

    public synchronized void addListener(NetworkTypeListener<T> listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (subscription == null) {
            // A failing source keeps the last value; the next first listener starts it again.
            subscription = source()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::update, error -> {
                        Timber.w(error, "%s stopped", getClass().getSimpleName());
                        stop();
                    });
        }
    }

    public synchronized void removeListener(NetworkTypeListener<T> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            stop();
        }
    }

    private synchronized void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
