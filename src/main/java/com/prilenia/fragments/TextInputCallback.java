/*
 * Contract for a text holder, with a setter and a getter for a String.
 */
package com.prilenia.fragments;

public interface TextInputCallback {

    void setText(String text);

    String getText();

}
