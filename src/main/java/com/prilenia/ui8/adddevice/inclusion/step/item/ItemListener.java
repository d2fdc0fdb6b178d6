/*
 * Callbacks for step outcomes, a typed result, and progress of a step.
 */
package com.prilenia.ui8.adddevice.inclusion.step.item;

public interface ItemListener<T> {
    void onCancel();

    void onBack();

    void onComplete();

    void onRetry();

    void onResult(T result);

    void onProgress(int stepId);
}
