/*
 * Holds a guide entry made of an optional Link and a text string, which Jackson builds from the
 * "link" and "text" JSON keys and which travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same sequence: a marker byte, then the
 * link only when the marker is 0, then the text.
 */
package com.lordemex.data.service.mios.models.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProductGuide implements Parcelable {
    @JsonProperty(value = "link")
    public final Link link;

    @JsonProperty(value = "text")
    public final String text;

    public ProductGuide(@JsonProperty("link") final Link link,
    @JsonProperty("text") final String text) {
        this.link = link;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker byte: 1 means no link follows, 0 means a link follows
        if (link == null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
            dest.writeParcelable(link, flags);
        }
        dest.writeString(this.text);
    }

    /**
     * Rebuilds the object from a Parcel in the order writeToParcel wrote it. The link is read with
     * Link's class loader because writeParcelable stores the concrete class name, and that name
     * must be resolved on the way back.
     */
    protected ProductGuide(Parcel in) {
        if (in.readByte() == 0) {
            this.link = in.readParcelable(Link.class.getClassLoader());
        } else {
            this.link = null;
        }
        this.text = in.readString();
    }

    public static final Creator<ProductGuide> CREATOR = new Creator<ProductGuide>() {
        @Override
        public ProductGuide createFromParcel(Parcel source) {
            return new ProductGuide(source);
        }

        @Override
        public ProductGuide[] newArray(int size) {
            return new ProductGuide[size];
        }
    };
}
