package com.prilenia.dialog;

/**
 * Listener that receives the result of an operation and its completion.
 */

public interface ActionListener<T>
{
    /**
     * Receives the outcome; onComplete is called separately once the operation ends.
     */
    void onResult(T result);
    void onComplete();
}
