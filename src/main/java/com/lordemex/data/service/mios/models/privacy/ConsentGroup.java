/*
 * Represents a consent group from JSON: identifying numbers, a title and description, and nested
 * ConsentSections that in turn hold ConsentItems. Equality and hashing cover every field and
 * recurse through the section list down to the items. Parcel support writes the fields in a fixed
 * sequence and rebuilds the section list through ConsentSection.CREATOR, so the write order and
 * the read order must match.
 */
package com.lordemex.data.service.mios.models.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ConsentGroup implements Parcelable {
    public final int pk_oem;
    public final int version;
    public final int pkConsentGroup;
    public final int environment;
    public final String title;
    public final String description;
    public final List<ConsentSection> consentSections;

    /**
     * The parameter order differs from the field order, with environment before version, so
     * callers that pass values by position must follow this signature; a null section list becomes
     * an empty list.
     */
    public ConsentGroup(@JsonProperty("PK_Oem") final int pk_oem,
                        @JsonProperty("Environment") final int environment,
                        @JsonProperty("Version") final int version,
                        @JsonProperty("Title") final String title,
                        @JsonProperty("Description") final String description,
                        @JsonProperty("ConsentSections") final List<ConsentSection> consentSections,
                        @JsonProperty("PK_ConsentGroup") final int pkConsentGroup) {
        this.pk_oem = pk_oem;
        this.environment = environment;
        this.version = version;
        this.title = title;
        this.description = description;
        this.consentSections = consentSections == null ? new ArrayList<>() : consentSections;
        this.pkConsentGroup = pkConsentGroup;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConsentGroup that = (ConsentGroup) o;

        if (pk_oem != that.pk_oem) return false;
        if (version != that.version) return false;
        if (pkConsentGroup != that.pkConsentGroup) return false;
        if (environment != that.environment) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        // List equality compares sections pairwise in order, using ConsentSection.equals.
        return consentSections != null ? consentSections.equals(that.consentSections) : that.consentSections == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, so equal groups get equal hashes. For
        // pk_oem 1 and version 2 the running value is 1, then 31*1+2 = 33, then 31*33 +
        // pkConsentGroup, and so on; overflow simply wraps, as int arithmetic does.
        int result = pk_oem;
        result = 31 * result + version;
        result = 31 * result + pkConsentGroup;
        result = 31 * result + environment;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (consentSections != null ? consentSections.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsentGroup{" +
                "pk_oem=" + pk_oem +
                ", version=" + version +
                ", pkConsentGroup=" + pkConsentGroup +
                ", environment=" + environment +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", consentSections=" + consentSections +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order here is pk_oem, version, pkConsentGroup, environment, which is not the
        // constructor's parameter order; the Parcel constructor below must read in exactly this
        // order.
        dest.writeInt(this.pk_oem);
        dest.writeInt(this.version);
        dest.writeInt(this.pkConsentGroup);
        dest.writeInt(this.environment);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeTypedList(this.consentSections);
    }

    protected ConsentGroup(Parcel in) {
        this.pk_oem = in.readInt();
        this.version = in.readInt();
        this.pkConsentGroup = in.readInt();
        this.environment = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        // Reads the list that writeTypedList wrote, creating each section through
        // ConsentSection.CREATOR.
        this.consentSections = in.createTypedArrayList(ConsentSection.CREATOR);
    }

    public static final Parcelable.Creator<ConsentGroup> CREATOR = new Parcelable.Creator<ConsentGroup>() {
        @Override
        public ConsentGroup createFromParcel(Parcel source) {
            return new ConsentGroup(source);
        }

        @Override
        public ConsentGroup[] newArray(int size) {
            return new ConsentGroup[size];
        }
    };
}
