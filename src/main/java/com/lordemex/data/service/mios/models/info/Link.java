/*
 * Holds a single url string, read from the JSON key "url" and carried in parcels. writeToParcel
 * writes the string and the parcel constructor reads it back, so a null url comes back as null.
 * CREATOR is the static factory Android uses to rebuild Link objects and arrays of them.
 */
package com.lordemex.data.service.mios.models.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A link of a product guide.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Link implements Parcelable {
    public final String url;

    public Link(@JsonProperty("url") String url) {
        this.url = url;
    }

    protected Link(Parcel in) {
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
