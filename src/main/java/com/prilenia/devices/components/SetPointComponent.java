/*
 * Value holder for one thermostat setpoint: the mode it belongs to, the allowed range and step,
 * the current temperature with its display format, and whether it is the auto setpoint.
 */
package com.prilenia.devices.components;

import com.prilenia.devicemodes.HvacMode;
import com.prilenia.util.NumberUtils;

public class SetPointComponent {
    private boolean isAutoSetPoint;
    /**
     * None of the setters keeps minValue no greater than temperature and maxValue, or keeps step
     * positive; callers must keep range, step and temperature consistent themselves.
     */
    private double maxValue;
    private double minValue;
    private HvacMode setPoint;
    private double step;
    private double temperature;
    private String temperatureFormat;

    public double getMaxValue() {
        return this.maxValue;
    }

    public double getMinValue() {
        return this.minValue;
    }

    public HvacMode getSetPoint() {
        return this.setPoint;
    }

    public double getStep() {
        return this.step;
    }

    public double getTemperature() {
        return this.temperature;
    }

    public String getTemperatureFormat() {
        return this.temperatureFormat;
    }

    public boolean isAutoSetPoint() {
        return this.isAutoSetPoint;
    }

    public void setAutoSetPoint(boolean isAutoSetPoint) {
        this.isAutoSetPoint = isAutoSetPoint;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setSetPoint(HvacMode hvacMode) {
        this.setPoint = hvacMode;
    }

    public void setStep(double step) {
        this.step = step;
    }

    /**
     * Stored rounded by NumberUtils.roundToOneDecimal; getTemperature returns the rounded value, not the raw
     * input.
     */
    public void setTemperature(double temperature) {
        this.temperature = NumberUtils.roundToOneDecimal(temperature);
    }

    public void setTemperatureFormat(String temperatureFormat) {
        this.temperatureFormat = temperatureFormat;
    }
}
