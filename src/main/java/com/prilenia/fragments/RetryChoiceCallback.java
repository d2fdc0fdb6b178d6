/*
 * Extends ChoiceCallback with a third choice, chooseRetry, which takes the same int position.
 */
package com.prilenia.fragments;

public interface RetryChoiceCallback extends ChoiceCallback {

    void chooseRetry(int position);

}
