/*
 * Holds one allowed value for an event argument: a key, a raw value string and a Text label.
 * Instances compare by all three fields and can be sent through an Android Parcel, where
 * writeToParcel and the Parcel constructor handle key, value and then text in the same order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.Text;

public class AllowedArgumentValue implements Parcelable {

    public final Text text;
    public final String value;
    public final String key;

    public AllowedArgumentValue(final String key, final String value, final Text text) {
        this.key = key;
        this.value = value;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllowedArgumentValue)) {
            return false;
        }

        AllowedArgumentValue that = (AllowedArgumentValue) o;

        // key is dereferenced without a null check here and in hashCode, so any instance that is
        // compared or hashed must have a non-null key; value and text may be null.
        if (!key.equals(that.key)) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        return text != null ? text.equals(that.text) : that.text == null;

    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is key, value, text; the Parcel constructor reads in this same order.
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeParcelable(this.text, flags);
    }

    protected AllowedArgumentValue(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.text = in.readParcelable(Text.class.getClassLoader());
    }

    public static final Creator<AllowedArgumentValue> CREATOR = new Creator<AllowedArgumentValue>() {
        @Override
        public AllowedArgumentValue createFromParcel(Parcel source) {
            return new AllowedArgumentValue(source);
        }

        @Override
        public AllowedArgumentValue[] newArray(int size) {
            return new AllowedArgumentValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
