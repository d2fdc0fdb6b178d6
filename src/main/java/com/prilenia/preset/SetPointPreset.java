/*
 * Mutable holder for one set-point preset: the mode, two temperatures, display format and the
 * range and step for the arc. SetPointDialog reads it to build its component and writes picked
 * values back into it. autoTemperature holds the cool-side value used only in AUTO mode, and
 * temperature holds the heat or single value. Nothing here checks that the temperatures fall
 * between minValue and maxValue or fit the step.
 */
package com.prilenia.preset;

import com.prilenia.model.ThermostatMode;

public class SetPointPreset {
    private int presetIndex;
    /**
     * Null until setMode is called, and SetPointDialog's mode mapping throws on a null mode.
     */
    private ThermostatMode mode;
    private double temperature;
    private double autoTemperature;
    private String temperatureFormat;
    private double minValue;
    private double maxValue;
    private double step;

    /**
     * Every field keeps its Java default, zero or null, until a setter assigns it.
     */
    public SetPointPreset() {
    }

    public double getAutoTemperature() {
        return autoTemperature;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public String getTemperatureFormat() {
        return temperatureFormat;
    }

    public ThermostatMode getMode() {
        return mode;
    }

    public double getStep() {
        return step;
    }


    public void setAutoTemperature(double autoTemperature) {
        this.autoTemperature = autoTemperature;
    }

    public void setTemperatureFormat(String temperatureFormat) {
        this.temperatureFormat = temperatureFormat;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    public void setStep(double step) {
        this.step = step;
    }

    public void setMode(ThermostatMode mode) {
        this.mode = mode;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

}
