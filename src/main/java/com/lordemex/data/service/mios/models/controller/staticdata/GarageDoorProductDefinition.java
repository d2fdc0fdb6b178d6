/*
 * Product definition for entries whose JSON "product" object contains a "wizard" key.
 * GenericProductDeserializer builds it, passing that key's text as the wizard alongside the parsed
 * product details. Parceling writes the inherited name, ref and product details first, then the
 * wizard, and the Parcel constructor reads them back in that order.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class declares a CREATOR of its own, so unparceling builds a
 * GarageDoorProductDefinition rather than a plain ProductDefinition.
 */
public final class GarageDoorProductDefinition extends ProductDefinition {

    /**
     * Holds the text of product.wizard; a JSON null there arrives as the string "null", since
     * asText renders a null node that way.
     */
    public final String wizard;

    @JsonCreator
    public GarageDoorProductDefinition(@JsonProperty("option_name") final String optionName,
                                       @JsonProperty("option_ref") final String optionRef,
                                       @JsonProperty("product") final ProductDetails productDetails,
                                       final String wizard) {
        super(optionName, optionRef, productDetails);
        this.wizard = wizard;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.wizard);
    }

    protected GarageDoorProductDefinition(Parcel in) {
        super(in);
        this.wizard = in.readString();
    }

    public static final Parcelable.Creator<GarageDoorProductDefinition> CREATOR =
            new Parcelable.Creator<GarageDoorProductDefinition>() {
                @Override
                public GarageDoorProductDefinition createFromParcel(Parcel source) {
                    return new GarageDoorProductDefinition(source);
                }

                @Override
                public GarageDoorProductDefinition[] newArray(int size) {
                    return new GarageDoorProductDefinition[size];
                }
            };
}
