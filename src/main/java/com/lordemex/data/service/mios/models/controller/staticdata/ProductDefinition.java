/*
 * Product option backed by one ProductDetails object. GenericProductDeserializer builds it when an
 * entry has a "product" object without a "wizard" key, and GarageDoorProductDefinition extends it.
 * Parceling writes the inherited name and ref, then the details, and the Parcel constructor reads
 * them back in that order.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ProductDefinition extends GenericProductDefinition {

    public final ProductDetails productDetails;

    @JsonCreator
    public ProductDefinition(@JsonProperty("option_name") final String optionName,
                             @JsonProperty("option_ref") final String optionRef,
                             @JsonProperty("product") final ProductDetails productDetails) {
        super(optionName, optionRef);
        this.productDetails = productDetails;
    }

    @Override
    public String toString() {
        // Prints only productDetails; the inherited name and ref are left out.
        return "ProductDefinition{" +
                "productDetails=" + productDetails +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name along with the data, so readParcelable needs a
        // class loader that can find ProductDetails, which the constructor passes.
        dest.writeParcelable(this.productDetails, flags);
    }

    protected ProductDefinition(Parcel in) {
        super(in);
        this.productDetails = in.readParcelable(ProductDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductDefinition> CREATOR = new Parcelable.Creator<ProductDefinition>() {
        @Override public ProductDefinition createFromParcel(Parcel source) {
            return new ProductDefinition(source);
        }

        @Override public ProductDefinition[] newArray(int size) {
            return new ProductDefinition[size];
        }
    };
}
