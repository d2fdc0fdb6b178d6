/*
 * Single-method contract that reports whether something is currently available.
 */
package com.prilenia.ui8.availability;

public interface Availability {
    boolean isAvailable();
}
