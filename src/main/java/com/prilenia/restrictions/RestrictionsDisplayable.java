/*
 * Implemented by screens that can show the application's restrictions on request.
 */
package com.prilenia.restrictions;

public interface RestrictionsDisplayable {
    void displayApplicationRestrictions();
}
