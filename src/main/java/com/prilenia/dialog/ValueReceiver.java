package com.prilenia.dialog;

/**
 * Lambda function representation for sending a value to another function
 */

public interface ValueReceiver<T>
{
    /**
     * Consumes a value; nothing is returned.
     */
    void accept(T value);
}
