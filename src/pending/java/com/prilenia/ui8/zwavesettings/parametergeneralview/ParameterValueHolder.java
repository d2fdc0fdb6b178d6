package com.prilenia.ui8.zwavesettings.parametergeneralview;

/**
 * Lets a parameter view report its current value without the caller knowing which kind of view it
 * is.
 */
public interface ParameterValueHolder {
  Object getValue();
}
