/*
 * Contract that exposes an integer minimum value and a reset method.
 */
package com.prilenia.fragments;

public interface SliderRange {

    public int getMinValue();

    public void reset();

}
