/*
 * Supplies a single value as a string on request.
 */
package com.prilenia.ui8.control.model;

public interface ValueProvider {
    String getValue();
}
