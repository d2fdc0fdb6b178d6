/*
 * Describes one rule of the static data for matching a device state variable: service, variable,
 * an operator and a value to compare against, with an optional category, subcategory and pnp
 * filter. Jackson reads the two numeric filters from "category_num" and "subcategory_num". It
 * travels either as a Parcel through CREATOR or by Java serialization. StateIcon holds lists of
 * these, and its equality depends on the equals defined here.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One condition of the static data: a device state variable compared with a value, optionally
 * limited to a category, subcategory or plug-and-play id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Condition implements Parcelable, Serializable {

    public final String service;
    public final String variable;
    public final String operator;
    public final String value;
    /**
     * Boxed so that a missing filter stays null rather than becoming 0.
     */
    public final Integer category;
    public final Integer subCategory;
    public final String pnp;

    public Condition(@JsonProperty("service") String service,
                     @JsonProperty("variable") String variable,
                     @JsonProperty("operator") String operator,
                     @JsonProperty("value") String value,
                     @JsonProperty("category_num") Integer category,
                     @JsonProperty("subcategory_num") Integer subCategory,
                     @JsonProperty("pnp") String pnp) {
        this.service = service;
        this.variable = variable;
        this.operator = operator;
        this.value = value;
        this.category = category;
        this.subCategory = subCategory;
        this.pnp = pnp;
    }

    protected Condition(Parcel in) {
        this.service = in.readString();
        this.variable = in.readString();
        this.operator = in.readString();
        this.value = in.readString();
        // readValue, paired with writeValue, reads a type tag first and so restores a null
        // Integer, which readInt could not.
        this.category = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subCategory = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pnp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(service);
        dest.writeString(variable);
        dest.writeString(operator);
        dest.writeString(value);
        // writeValue is used because category and subCategory may be null. Each must be read back
        // with readValue at the same position.
        dest.writeValue(category);
        dest.writeValue(subCategory);
        dest.writeString(pnp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Condition> CREATOR = new Creator<Condition>() {
        @Override
        public Condition createFromParcel(Parcel in) {
            return new Condition(in);
        }

        @Override
        public Condition[] newArray(int size) {
            return new Condition[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Condition)) return false;
        Condition that = (Condition) o;
        return equal(service, that.service) && equal(variable, that.variable) && equal(operator, that.operator)
                && equal(value, that.value) && equal(category, that.category)
                && equal(subCategory, that.subCategory) && equal(pnp, that.pnp);
    }

    @Override
    public int hashCode() {
        // Hashes the seven fields in the same order equals compares them, starting from 0.
        Object[] fields = {service, variable, operator, value, category, subCategory, pnp};
        int result = 0;
        for (Object field : fields) {
            // Example: with only category = 5 set, the result is 0 up to value, 5 at category,
            // 31*5 = 155 at subCategory and 31*155 = 4805 at pnp.
            result = 31 * result + (field != null ? field.hashCode() : 0);
        }
        return result;
    }

    /**
     * Two nulls match, but a null never matches a non-null.
     */
    private static boolean equal(Object a, Object b) {
        return a != null ? a.equals(b) : b == null;
    }
}
