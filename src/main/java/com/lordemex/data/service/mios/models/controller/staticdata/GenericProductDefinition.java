/*
 * Abstract base for product options, holding the option name and ref shared by category and
 * product definitions. Jackson deserializes any value typed as this base through
 * GenericProductDeserializer, which picks the concrete subclass from the entry's keys. Subclasses
 * call super.writeToParcel first and super(in) first, so the base fields always lead the parcel.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = MqttStaticDataDecoder.GenericProductDeserializer.class)
public abstract class GenericProductDefinition implements Parcelable {

    public final String optionName;
    public final String optionRef;

    @JsonCreator
    public GenericProductDefinition(@JsonProperty("option_name") final String optionName,
                                    @JsonProperty("option_ref") final String optionRef) {
        this.optionName = optionName;
        this.optionRef = optionRef;
    }

    @Override
    public String toString() {
        return "GenericProductDefinition{" +
                "optionName='" + optionName + '\'' +
                ", optionRef='" + optionRef + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.optionName);
        dest.writeString(this.optionRef);
    }

    /**
     * Subclasses read through this constructor before their own fields. The class itself has no
     * CREATOR, so only subclass CREATORs rebuild instances.
     */
    protected GenericProductDefinition(Parcel in) {
        this.optionName = in.readString();
        this.optionRef = in.readString();
    }
}
