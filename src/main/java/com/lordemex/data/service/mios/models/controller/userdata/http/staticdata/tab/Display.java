/*
 * Describes what a control displays: the service and variable it reads, a value, bounds held as
 * strings, an id and a numeric step, read by Jackson from capitalised JSON keys. It moves by
 * Parcel, as six strings then the float step in one fixed order, or by Java serialization. The
 * Builder either starts empty or copies an existing Display, replaces single string fields and
 * then calls the public constructor. A change therefore yields a new Display instead of altering
 * one.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The "Display" part of a control: which device state variable it shows, and its bounds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Display implements Parcelable, Serializable {

    public final String service;
    public final String variable;
    public final String value;
    /**
     * Bounds stay strings, and nothing here parses them.
     */
    public final String minValue;
    public final String maxValue;
    public final String id;
    /**
     * A float rather than a string, so it is written with writeFloat, last in the Parcel.
     */
    public final float step;

    public Display(@JsonProperty("Service") String service,
                   @JsonProperty("Variable") String variable,
                   @JsonProperty("Value") String value,
                   @JsonProperty("MinValue") String minValue,
                   @JsonProperty("MaxValue") String maxValue,
                   @JsonProperty("ID") String id,
                   @JsonProperty("Step") float step) {
        this.service = service;
        this.variable = variable;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.id = id;
        this.step = step;
    }

    protected Display(Parcel in) {
        this.service = in.readString();
        this.variable = in.readString();
        this.value = in.readString();
        this.minValue = in.readString();
        this.maxValue = in.readString();
        this.id = in.readString();
        // Step is read last because writeToParcel writes it last.
        this.step = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(service);
        dest.writeString(variable);
        dest.writeString(value);
        dest.writeString(minValue);
        dest.writeString(maxValue);
        dest.writeString(id);
        dest.writeFloat(step);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Display> CREATOR = new Creator<Display>() {
        @Override
        public Display createFromParcel(Parcel in) {
            return new Display(in);
        }

        @Override
        public Display[] newArray(int size) {
            return new Display[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Display)) return false;
        Display that = (Display) o;
        return equal(service, that.service) && equal(variable, that.variable) && equal(value, that.value)
                && equal(minValue, that.minValue) && equal(maxValue, that.maxValue) && equal(id, that.id) && step == that.step;
    }

    @Override
    public int hashCode() {
        // step is boxed to a Float in the array, so its share of the hash is Float.hashCode. The
        // fold starts at 0 and runs in field order.
        Object[] fields = {service, variable, value, minValue, maxValue, id, step};
        int result = 0;
        for (Object field : fields) {
            result = 31 * result + (field != null ? field.hashCode() : 0);
        }
        return result;
    }

    private static boolean equal(Object a, Object b) {
        return a != null ? a.equals(b) : b == null;
    }

    public static class Builder {
        private String service;
        private String variable;
        private String value;
        private String minValue;
        private String maxValue;
        private String id;
        /**
         * No setter exists for step: it is 0 with the no-argument constructor and the copied value
         * with Builder(Display).
         */
        private float step;

        /**
         * Leaves every string null and step 0 until setters run.
         */
        public Builder() {
        }

        /** Starts from a copy of [display], so single fields can be replaced. */
        public Builder(Display display) {
            this.service = display.service;
            this.variable = display.variable;
            this.value = display.value;
            this.minValue = display.minValue;
            this.maxValue = display.maxValue;
            this.id = display.id;
            // All seven fields are copied, so build() with no setters returns a Display equal to
            // the source.
            this.step = display.step;
        }

        public Builder setService(String service) {
            this.service = service;
            return this;
        }

        public Builder setVariable(String variable) {
            this.variable = variable;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setMinValue(String minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder setMaxValue(String maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Example: new Builder(d).setValue("50").build() returns a Display equal to d except for
         * value.
         */
        public Display build() {
            return new Display(service, variable, value, minValue, maxValue, id, step);
        }
    }
}
