/*
 * Represents a privacy notice for an OEM, a language and an environment, with a version, a title,
 * three descriptions of growing length, its own key and an accepted flag. The constructor's
 * @JsonProperty names give the JSON key for each parameter, and Parcel support lets the notice
 * move between Android components, for example inside UserPrivacyStatus. Unlike CountryAge and
 * EulaContent, equality and hashing take every field into account, so two notices that differ only
 * in acceptance are distinct.
 */
package com.lordemex.data.service.mios.models.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PrivacyNotice implements Parcelable{

    /**
     * Fields are final and set once, either from JSON through the public constructor or from a
     * Parcel, and are not reassigned after that.
     */
    public final int pk_oem;
    public final int pk_language;
    public final int environment;
    public final int version;
    public final String title;
    public final String shortDescription;
    public final String mediumDescription;
    public final String longDescription;
    public final int pkNotice;
    public final boolean accepted;

    public PrivacyNotice(@JsonProperty("PK_Oem") int pk_oem,
                         @JsonProperty("PK_Language") int pk_language,
                         @JsonProperty("Environment") int environment,
                         @JsonProperty("Version") int version,
                         @JsonProperty("Title") String title,
                         @JsonProperty("ShortDescription") String shortDescription,
                         @JsonProperty("MediumDescription") String mediumDescription,
                         @JsonProperty("LongDescription") String longDescription,
                         @JsonProperty("PK_Notice") int pkNotice,
                         @JsonProperty("Accepted") boolean accepted) {
        this.pk_oem = pk_oem;
        this.pk_language = pk_language;
        this.environment = environment;
        this.version = version;
        this.title = title;
        this.shortDescription = shortDescription;
        this.mediumDescription = mediumDescription;
        this.longDescription = longDescription;
        this.pkNotice = pkNotice;
        this.accepted = accepted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        PrivacyNotice that = (PrivacyNotice) obj;

        if (pk_oem != that.pk_oem) return false;
        if (pk_language != that.pk_language) return false;
        if (environment != that.environment) return false;
        if (version != that.version) return false;
        if (pkNotice != that.pkNotice) return false;
        if (accepted != that.accepted) return false;
        // This is a null-safe string comparison: two null titles match, but a null and a non-null
        // title do not. The same pattern covers the three descriptions below.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (shortDescription != null ? !shortDescription.equals(that.shortDescription) : that.shortDescription != null)
            return false;
        if (mediumDescription != null ? !mediumDescription.equals(that.mediumDescription) : that.mediumDescription != null)
            return false;
        return longDescription != null ? longDescription.equals(that.longDescription) : that.longDescription == null;
    }

    @Override
    public int hashCode() {
        // Combines all ten fields with the multiply-by-31 scheme so that hashCode agrees with
        // equals. A null string adds 0, and accepted adds 1 or 0. For pk_oem 1 and pk_language 2,
        // the first two steps give 1, then 31 * 1 + 2 = 33. Overflow wraps silently, as int
        // arithmetic does.
        int result = pk_oem;
        result = 31 * result + pk_language;
        result = 31 * result + environment;
        result = 31 * result + version;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (mediumDescription != null ? mediumDescription.hashCode() : 0);
        result = 31 * result + (longDescription != null ? longDescription.hashCode() : 0);
        result = 31 * result + pkNotice;
        result = 31 * result + (accepted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PrivacyNotice{" +
                "pk_oem=" + pk_oem +
                ", environment=" + environment +
                ", version=" + version +
                ", title='" + title + '\'' +
                ", shortDescription='" + shortDescription + "" +
                ", pkNotice=" + pkNotice +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel layout is four ints, four strings, an int and a byte. The protected
        // constructor reads them back in this exact order, since a Parcel carries no field names.
        parcel.writeInt(pk_oem);
        parcel.writeInt(pk_language);
        parcel.writeInt(environment);
        parcel.writeInt(version);
        parcel.writeString(title);
        parcel.writeString(shortDescription);
        parcel.writeString(mediumDescription);
        parcel.writeString(longDescription);
        parcel.writeInt(pkNotice);
        parcel.writeByte((byte) (accepted ? 1 : 0));
    }

    protected PrivacyNotice(Parcel in) {
        pk_oem = in.readInt();
        pk_language = in.readInt();
        environment = in.readInt();
        version = in.readInt();
        title = in.readString();
        shortDescription = in.readString();
        mediumDescription = in.readString();
        longDescription = in.readString();
        pkNotice = in.readInt();
        // Any non-zero byte becomes true, matching the 1 or 0 written above.
        accepted = in.readByte() != 0;
    }

    /**
     * Parcel looks up this static field named CREATOR to rebuild notices. newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<PrivacyNotice> CREATOR = new Creator<PrivacyNotice>() {
        @Override
        public PrivacyNotice createFromParcel(Parcel in) {
            return new PrivacyNotice(in);
        }

        @Override
        public PrivacyNotice[] newArray(int size) {
            return new PrivacyNotice[size];
        }
    };
}
