/*
 * Pairs an icon image with the list of Conditions under which a device shows it and an optional
 * Text, and carries that triple in a Parcel via CREATOR. Jackson fills image from "img",
 * conditions and text through the constructor, and sets the public parameters field separately
 * after construction. parameters is neither written to the Parcel nor part of equals or hashCode,
 * so a copy restored from a Parcel has parameters null yet still equals the original.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.List;

/**
 * An icon of the static data and the conditions under which the device shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StateIcon implements Parcelable {

    public final String image;
    public final List<Condition> conditions;
    public final Text text;
    /** The SVG elements and attributes that take device state values; not carried in a Parcel. */
    @JsonProperty("parameters")
    public List<Parameter> parameters;

    public StateIcon(@JsonProperty("img") String image,
                     @JsonProperty("conditions") List<Condition> conditions,
                     @JsonProperty("text") Text text) {
        this.image = image;
        this.conditions = conditions;
        this.text = text;
    }

    protected StateIcon(Parcel in) {
        this.image = in.readString();
        // Condition.CREATOR rebuilds each element in the order writeTypedList wrote them.
        this.conditions = in.createTypedArrayList(Condition.CREATOR);
        // Passing Text's own class loader lets readParcelable find the Text class when
        // unparcelling.
        this.text = in.readParcelable(Text.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeTypedList(conditions);
        dest.writeParcelable(text, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StateIcon> CREATOR = new Creator<StateIcon>() {
        @Override
        public StateIcon createFromParcel(Parcel in) {
            return new StateIcon(in);
        }

        @Override
        public StateIcon[] newArray(int size) {
            return new StateIcon[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StateIcon)) return false;
        StateIcon that = (StateIcon) o;
        // List equality calls Condition.equals element by element, in order.
        return (image != null ? image.equals(that.image) : that.image == null)
                && (conditions != null ? conditions.equals(that.conditions) : that.conditions == null)
                && (text != null ? text.equals(that.text) : that.text == null);
    }

    @Override
    public int hashCode() {
        int result = image != null ? image.hashCode() : 0;
        result = 31 * result + (conditions != null ? conditions.hashCode() : 0);
        return 31 * result + (text != null ? text.hashCode() : 0);
    }
}
