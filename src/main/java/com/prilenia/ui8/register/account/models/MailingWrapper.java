/*
 * Holds the seven parts of a mailing address as mutable strings. The setters fill them in one at a
 * time and can be chained, the object travels between Android components as a Parcelable, and
 * toMailing turns it into a Mailing. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.prilenia.ui8.register.account.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.account.Mailing;

/**
 * A mailing address being filled in during account setup. Lines 1 and 2 carry the account owner's
 * first and last name (AccountDataMapper, SetupAccountPresenter); the attention line carries the
 * street address text. toMailing gives the account's Mailing model.
 */
public class MailingWrapper implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when it rebuilds an instance from a parcel, so
     * it has to stay public, static and final.
     */
    public static final Parcelable.Creator<MailingWrapper> CREATOR = new Parcelable.Creator<MailingWrapper>() {
        @Override
        public MailingWrapper createFromParcel(Parcel source) {
            return new MailingWrapper(source);
        }

        @Override
        public MailingWrapper[] newArray(int size) {
            return new MailingWrapper[size];
        }
    };

    private String line1;
    private String line2;
    private String attention;
    private String city;
    private String state;
    private String postalCode;
    private String country;

    public MailingWrapper() {
    }

    /**
     * Reads the seven strings in the same order writeToParcel writes them; a field that was null
     * when written comes back null, because readString returns null for a written null.
     */
    protected MailingWrapper(Parcel in) {
        line1 = in.readString();
        line2 = in.readString();
        attention = in.readString();
        city = in.readString();
        state = in.readString();
        postalCode = in.readString();
        country = in.readString();
    }

    /**
     * Each setter returns this so that calls chain, as in new
     * MailingWrapper().setLine1(a).setCity(b); no setter checks its value.
     */
    public MailingWrapper setLine1(String line1) {
        this.line1 = line1;
        return this;
    }

    public MailingWrapper setLine2(String line2) {
        this.line2 = line2;
        return this;
    }

    public MailingWrapper setAttention(String attention) {
        this.attention = attention;
        return this;
    }

    public MailingWrapper setCity(String city) {
        this.city = city;
        return this;
    }

    public MailingWrapper setState(String state) {
        this.state = state;
        return this;
    }

    public MailingWrapper setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public MailingWrapper setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getAttention() {
        return attention;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Passes the fields in the order of the Mailing constructor, with null in the seventh place,
     * so that value of Mailing is not filled from here; any field that was never set also arrives
     * as null.
     */
    public Mailing toMailing() {
        return new Mailing(line1, line2, attention, city, state, postalCode, null, country);
    }

    /**
     * To add a field, write it here and read it at the same position in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(attention);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postalCode);
        dest.writeString(country);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
