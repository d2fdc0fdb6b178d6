/*
 * Receives one string value; the presenter passes picture URLs through it.
 */
package com.prilenia.ui8.register.manual;

public interface StringCallback {

    void onValue(String s);

}
