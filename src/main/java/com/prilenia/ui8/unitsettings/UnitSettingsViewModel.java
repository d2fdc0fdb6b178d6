/*
 * Holds bindable data for a unit settings screen: text fields for the name, address parts,
 * timezone and format labels, and boolean flags for fahrenheit, twelveHourClock, usDateFormat,
 * metric and enabled. Every field starts empty or false. Each getter returns the same final
 * observable instance every time, so anything bound to it sees values later set on that instance.
 * No code in this class writes to the fields; any change comes from callers of the getters.
 */
package com.prilenia.ui8.unitsettings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class UnitSettingsViewModel {
    private final ObservableField<String> controllerName = new ObservableField<>("");

    private final ObservableField<String> address = new ObservableField<>("");

    private final ObservableField<String> timezone = new ObservableField<>("");

    private final ObservableField<String> temperatureFormat = new ObservableField<>("");

    private final ObservableField<String> timeFormat = new ObservableField<>("");

    private final ObservableField<String> dateFormat = new ObservableField<>("");

    /**
     * fahrenheit and temperatureFormat are separate fields, one a flag and one a text label, and
     * nothing here keeps them in step.
     */
    private final ObservableBoolean fahrenheit = new ObservableBoolean(false);

    private final ObservableField<String> zipCode = new ObservableField<>("");

    private final ObservableField<String> country = new ObservableField<>("");

    private final ObservableBoolean twelveHourClock = new ObservableBoolean(false);

    private final ObservableField<String> city = new ObservableField<>("");

    private final ObservableField<String> street = new ObservableField<>("");

    private final ObservableBoolean usDateFormat = new ObservableBoolean(false);

    /**
     * metric is independent of fahrenheit; setting one does not change the other.
     */
    private final ObservableBoolean metric = new ObservableBoolean(false);

    /**
     * enabled starts false, so anything bound to it stays disabled until a caller sets it.
     */
    private final ObservableBoolean enabled = new ObservableBoolean(false);

    public final ObservableField<String> getTemperatureFormat() {
        return temperatureFormat;
    }

    public final ObservableField<String> getStreet() {
        return street;
    }

    public final ObservableField<String> getCity() {
        return city;
    }

    public final ObservableField<String> getAddress() {
        return address;
    }

    public final ObservableField<String> getTimezone() {
        return timezone;
    }

    public final ObservableBoolean getMetric() {
        return metric;
    }

    public final ObservableBoolean getEnabled() {
        return enabled;
    }

    public final ObservableField<String> getDateFormat() {
        return dateFormat;
    }

    public final ObservableField<String> getTimeFormat() {
        return timeFormat;
    }

    public final ObservableField<String> getCountry() {
        return country;
    }

    public final ObservableField<String> getZipCode() {
        return zipCode;
    }

    public final ObservableField<String> getControllerName() {
        return controllerName;
    }

    public final ObservableBoolean getUsDateFormat() {
        return usDateFormat;
    }

    public final ObservableBoolean getFahrenheit() {
        return fahrenheit;
    }

    public final ObservableBoolean getTwelveHourClock() {
        return twelveHourClock;
    }
}
