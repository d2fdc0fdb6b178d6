package com.prilenia.async;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Allows the asynchronous running of a task, whether or not the notification of completion will be received is down to the scope in which it was spawned.
 */
@Deprecated()
public class BackgroundTask {
    // request ID
    private int arg = 0;

    // result of the work
    private Object result;

    /**
     * Held weakly so the task never keeps the callback alive; the caller must keep its own
     * reference.
     */
    private WeakReference<BackgroundCallback> callbackRef;

    /**
     * Constructor must be given a BackgroundCallback for callbacks. WeakRef
     *
     * @param callback
     *            callback given
     * @param requestId
     *            request id
     */
    public BackgroundTask(BackgroundCallback callback, int requestId) {
        callbackRef = new WeakReference<BackgroundCallback>(callback);
        arg = requestId;
    }

    /**
     * Checks the reference again on the main thread, since the callback may be collected between
     * computing and delivery.
     */
    private void deliverResult() {
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onResult(arg, result);
        }
    }

    /**
     * Runs on the worker thread; if the callback was collected before or during the work, the
     * NullPointerException ends it and no result is posted.
     */
    private void runInBackground() {
        try {
            // do work
            result = callbackRef.get().computeResult(arg);

            // runInBackground has finished running in background thread
            Runnable r = () -> deliverResult();
            // onResult must run on the main thread, so delivery is posted to the main looper.
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(r);
        } catch (NullPointerException e) {
            // callback was garbage collected, nothing to deliver
        }
    }

    /**
     * Starts the work. Work is created and queued in the background thread
     */
    public void start() {
        // onStarted runs synchronously on the calling thread, before the worker thread exists.
        if (callbackRef.get() != null) {
            callbackRef.get().onStarted(arg);
        }

        // go to background thread
        new Thread(() -> runInBackground()).start();
    }
}
