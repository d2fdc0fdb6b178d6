/*
 * Pairs a header key, which may be null, with the HttpRequestActionData it belongs to, and moves
 * both through an Android Parcel. The nested action data is written inline by calling its own
 * writeToParcel rather than writeParcelable, so no class name is stored ahead of it. For that
 * reason the reader has to call HttpRequestActionData.CREATOR directly, as
 * HttpRequestHeaderDataCreator does. equals and hashCode use both fields.
 */
package com.prilenia.uipro.scenes.details.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestHeaderData implements Parcelable {
    public static final Parcelable.Creator<HttpRequestHeaderData> CREATOR;

    private final String currentKey;

    private final HttpRequestActionData httpRequestActionData;

    static {
        CREATOR = new HttpRequestHeaderDataCreator();
    }

    /**
     * httpRequestActionData is required; the key may be null.
     */
    public HttpRequestHeaderData(String currentKey, HttpRequestActionData httpRequestActionData) {
        Intrinsics.checkNotNullParameter(httpRequestActionData, "httpRequestActionData");
        this.currentKey = currentKey;
        this.httpRequestActionData = httpRequestActionData;
    }

    public final String getCurrentKey() {
        return this.currentKey;
    }

    public final HttpRequestActionData getHttpRequestActionData() {
        return this.httpRequestActionData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpRequestHeaderData)) {
            return false;
        }
        final HttpRequestHeaderData httpRequestHeaderData = (HttpRequestHeaderData) obj;
        return Intrinsics.areEqual(this.currentKey, httpRequestHeaderData.currentKey) && Intrinsics.areEqual(this.httpRequestActionData, httpRequestHeaderData.httpRequestActionData);
    }

    @Override
    public int hashCode() {
        final String key = this.currentKey;
        int hashCode;
        if (key == null) {
            hashCode = 0;
        }
        else {
            hashCode = key.hashCode();
        }
        // A null key counts as 0. A key hash of 4 and a data hash of 9 give 4*31+9 = 133.
        return hashCode * 31 + this.httpRequestActionData.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("HttpRequestHeaderData(currentKey=");
        builder.append(this.currentKey);
        builder.append(", httpRequestActionData=");
        builder.append(this.httpRequestActionData);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.currentKey);
        // The nested fields follow the key with no type header, so the creator must read the key
        // first and then hand the parcel, at that position, to HttpRequestActionData.CREATOR.
        this.httpRequestActionData.writeToParcel(parcel, flags);
    }

    private static final class HttpRequestHeaderDataCreator implements Parcelable.Creator<HttpRequestHeaderData> {
        @Override
        public final HttpRequestHeaderData createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the key is consumed before the nested
            // data, which matches the write order.
            return new HttpRequestHeaderData(parcel.readString(), HttpRequestActionData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final HttpRequestHeaderData[] newArray(final int size) {
            return new HttpRequestHeaderData[size];
        }
    }
}
