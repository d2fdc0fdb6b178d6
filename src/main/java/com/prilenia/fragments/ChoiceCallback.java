/*
 * Two-way callback that passes an int position to either chooseNo or chooseYes.
 */
package com.prilenia.fragments;

public interface ChoiceCallback {

    void chooseNo(int position);

    void chooseYes(int position);

}
