/*
 * Represents a single consent choice: its name, version, two descriptions, category, whether it is
 * mandatory, its key and whether it was accepted. Jackson builds it through the annotated
 * constructor; equals, hashCode and toString cover all eight fields, and the Parcel methods write
 * and read them in one fixed sequence. ConsentSection keeps these in a list and relies on this
 * equals and this CREATOR for its own equality and Parcel handling.
 */
package com.lordemex.data.service.mios.models.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConsentItem implements Parcelable {
    public final String consentName;
    public final int version;
    public final String shortDescription;
    public final String longDescription;
    public final String category;
    public final boolean mandatory;
    public final int pkConsentItem;
    public final boolean accepted;

    /**
     * Stores fields as given, with no defaults, so null strings stay null.
     */
    public ConsentItem(@JsonProperty("ConsentName") final String consentName,
                       @JsonProperty("Version") final int version,
                       @JsonProperty("ShortDescription") final String shortDescription,
                       @JsonProperty("LongDescription") final String longDescription,
                       @JsonProperty("Category") final String category,
                       @JsonProperty("Mandatory") final boolean mandatory,
                       @JsonProperty("PK_ConsentItem") final int pkConsentItem,
                       @JsonProperty("Accepted") final boolean accepted) {
        this.consentName = consentName;
        this.version = version;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.category = category;
        this.mandatory = mandatory;
        this.pkConsentItem = pkConsentItem;
        this.accepted = accepted;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConsentItem that = (ConsentItem) o;

        // Primitive fields are checked first, so a mismatch there returns before any string
        // comparison; the strings are then compared null-safely.
        if (version != that.version) return false;
        if (mandatory != that.mandatory) return false;
        if (pkConsentItem != that.pkConsentItem) return false;
        if (accepted != that.accepted) return false;
        if (consentName != null ? !consentName.equals(that.consentName) : that.consentName != null)
            return false;
        if (shortDescription != null ? !shortDescription.equals(that.shortDescription) : that.shortDescription != null)
            return false;
        if (longDescription != null ? !longDescription.equals(that.longDescription) : that.longDescription != null)
            return false;
        return category != null ? category.equals(that.category) : that.category == null;

    }

    @Override
    public int hashCode() {
        // Starts from consentName's hash, or 0 if it is null, and folds in each field with a
        // factor of 31, counting booleans as 1 or 0. For example, with consentName null and
        // version 2 the value is 0, then 31*0+2 = 2. The fields are the same ones equals checks,
        // so equal items hash equally.
        int result = consentName != null ? consentName.hashCode() : 0;
        result = 31 * result + version;
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (longDescription != null ? longDescription.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (mandatory ? 1 : 0);
        result = 31 * result + pkConsentItem;
        result = 31 * result + (accepted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsentItem{" +
                "consentName='" + consentName + '\'' +
                ", version=" + version +
                ", shortDescription='" + shortDescription + '\'' +
                ", longDescription='" + longDescription + '\'' +
                ", category='" + category + '\'' +
                ", mandatory=" + mandatory +
                ", pkConsentItem=" + pkConsentItem +
                ", accepted=" + accepted +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consentName);
        dest.writeInt(this.version);
        dest.writeString(this.shortDescription);
        dest.writeString(this.longDescription);
        dest.writeString(this.category);
        // Each boolean is stored as a byte, 1 for true and 0 for false.
        dest.writeByte(this.mandatory ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pkConsentItem);
        dest.writeByte(this.accepted ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the exact order writeToParcel wrote: a string, an int, three strings, a byte, an
     * int, a byte.
     */
    protected ConsentItem(Parcel in) {
        this.consentName = in.readString();
        this.version = in.readInt();
        this.shortDescription = in.readString();
        this.longDescription = in.readString();
        this.category = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.mandatory = in.readByte() != 0;
        this.pkConsentItem = in.readInt();
        this.accepted = in.readByte() != 0;
    }

    /**
     * ConsentSection passes this CREATOR to createTypedArrayList to rebuild its item list.
     */
    public static final Parcelable.Creator<ConsentItem> CREATOR = new Parcelable.Creator<ConsentItem>() {
        @Override
        public ConsentItem createFromParcel(Parcel source) {
            return new ConsentItem(source);
        }

        @Override
        public ConsentItem[] newArray(int size) {
            return new ConsentItem[size];
        }
    };
}
