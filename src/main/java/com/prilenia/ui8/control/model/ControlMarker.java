package com.prilenia.ui8.control.model;

/**
 * Carries no methods; it only tags a type as a control.
 */
public interface ControlMarker {
    // Marker interface
}
