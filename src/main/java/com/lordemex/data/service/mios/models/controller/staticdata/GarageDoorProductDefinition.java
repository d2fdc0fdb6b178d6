package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class declares no CREATOR of its own, and its parent's CREATOR builds a plain
 * ProductDefinition.
 */
public final class GarageDoorProductDefinition extends ProductDefinition {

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
        // Written after the parent's fields, so the Parcel constructor reads it only after
        // super(in).
        dest.writeString(this.wizard);
    }

    protected GarageDoorProductDefinition(Parcel in) {
        super(in);
        this.wizard = in.readString();
    }
}
