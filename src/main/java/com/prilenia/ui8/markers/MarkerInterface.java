/*
 * Declares no members, so any class can implement it without adding methods, and gains only a type
 * that instanceof checks can test.
 */
package com.prilenia.ui8.markers;

public interface MarkerInterface {
}
