package com.prilenia.dialog;

/**
 * Lambda function representation for handling a value
 */

public interface ValueHandler<T>
{
    /**
     * Handles a value; nothing is returned.
     */
    void handle(T value);
}
