package com.prilenia.util.observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A status value that listeners follow: each listener hears of every change with the previous and
 * the new value.
 *
 * @param <T> the status type
 */
public class ObservableStatus<T> {

    /** Hears of a change of the status; the result tells whether the listener acted on it. */
    public interface NetworkTypeListener<T> {
        boolean onChanged(T previous, T current);
    }

    private final List<NetworkTypeListener<T>> listeners = new CopyOnWriteArrayList<>();
    private volatile T value;

    public final T getValue() {
        return value;
    }

    /** A listener added twice is told once. */
    public final void addListener(NetworkTypeListener<T> listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(NetworkTypeListener<T> listener) {
        listeners.remove(listener);
    }
}
