/*
 * Product option that groups other product definitions as children; GenericProductDeserializer
 * builds it whenever a JSON entry has a "children" key. It parcels the inherited name and ref
 * first, then the child list, and the Parcel constructor reads them back in that order.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class CategoryProductDefinition extends GenericProductDefinition {

    public final List<GenericProductDefinition> children;

    @JsonCreator
    public CategoryProductDefinition(@JsonProperty("option_name") final String optionName,
                                     @JsonProperty("option_ref") final String optionRef,
                                     @JsonProperty("children") final List<GenericProductDefinition> children) {
        super(optionName, optionRef);
        this.children = children;
    }

    /**
     * Output shows only the children; the inherited optionName and optionRef are not printed.
     */
    @Override
    public String toString() {
        return "CategoryProductDefinition{" +
                "children=" + children +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each child together with its concrete class name, so unparceling can
        // find the matching subclass CREATOR even though the list is typed as the abstract base.
        dest.writeList(this.children);
    }

    protected CategoryProductDefinition(Parcel in) {
        super(in);
        this.children = in.readArrayList(GenericProductDefinition.class.getClassLoader());
    }

    public static final Parcelable.Creator<CategoryProductDefinition> CREATOR = new Parcelable.Creator<CategoryProductDefinition>() {
        @Override public CategoryProductDefinition createFromParcel(Parcel source) {
            return new CategoryProductDefinition(source);
        }

        @Override public CategoryProductDefinition[] newArray(int size) {
            return new CategoryProductDefinition[size];
        }
    };
}
