/*
 * Keeps one HTTP header as a key-value pair of non-null strings that can be passed through a
 * Parcel. writeToParcel writes the key and then the value, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestHeaderItem implements Parcelable {
    /**
     * The platform looks up this static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final ItemCreator CREATOR = new ItemCreator(null);
    private final String headerKey;
    private final String headerValue;

    public RequestHeaderItem(String headerKey, String headerValue) {
        Intrinsics.checkNotNullParameter(headerKey, "headerKey");
        Intrinsics.checkNotNullParameter(headerValue, "headerValue");
        this.headerKey = headerKey;
        this.headerValue = headerValue;
    }

    public final String getHeaderKey() {
        return this.headerKey;
    }

    public final String getHeaderValue() {
        return this.headerValue;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The key must be written first, because the Parcel constructor reads in this same order.
        parcel.writeString(this.headerKey);
        parcel.writeString(this.headerValue);
    }

    public RequestHeaderItem(Parcel parcel) {
        // Both reads run as arguments of this(), before the parcel null check below, so a null
        // parcel fails inside readString instead.
        this(readNonNullString(parcel), readNonNullString(parcel));
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    // Reads the next string from the parcel, using an empty string in place of null.
    private static final String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        return readString == null ? "" : readString;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestHeaderItem)) {
            return false;
        }
        RequestHeaderItem requestHeaderItem = (RequestHeaderItem) other;
        if (!Intrinsics.areEqual(this.headerKey, requestHeaderItem.headerKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.headerValue, requestHeaderItem.headerValue);
    }

    public int hashCode() {
        // Example: key "a" (hash 97) and value "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (this.headerKey.hashCode() * 31) + this.headerValue.hashCode();
    }

    public String toString() {
        return "RequestHeaderItem(headerKey=" + this.headerKey + ", headerValue=" + this.headerValue + ")";
    }

    public static final class ItemCreator implements Parcelable.Creator<RequestHeaderItem> {
        private ItemCreator() {
        }

        /**
         * The CREATOR initializer calls this with null; the marker is ignored.
         */
        public ItemCreator(DefaultConstructorMarker marker) {
            this();
        }

        public RequestHeaderItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new RequestHeaderItem(parcel);
        }

        public RequestHeaderItem[] newArray(int size) {
            return new RequestHeaderItem[size];
        }
    }
}
