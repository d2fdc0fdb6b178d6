/*
 * Holds one country record. Jackson builds it from PK_Country, Name, CountryCode and Prefix, and
 * Android can rebuild it from a parcel. The parcel constructor forwards to the JSON constructor,
 * reading a long, two strings and an int in the order writeToParcel writes them. getId exposes the
 * country key through LongIdObject. equals and hashCode use all four fields, and toString returns
 * only the name, which is null when the JSON lacked it.
 */
package com.lordemex.data.service.mios.models.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A country of the info config: its key, name, ISO code and phone prefix. Parcelable, so the
 * country picker can take the list and the selection in its arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryCode implements LongIdObject, Parcelable {
    public final long pkCountry;
    public final String name;
    public final String countryCode;
    public final int prefix;

    public CountryCode(@JsonProperty("PK_Country") long pkCountry,
                       @JsonProperty("Name") String name,
                       @JsonProperty("CountryCode") String countryCode,
                       @JsonProperty("Prefix") int prefix) {
        this.pkCountry = pkCountry;
        this.name = name;
        this.countryCode = countryCode;
        this.prefix = prefix;
    }

    protected CountryCode(Parcel in) {
        // Java evaluates these arguments left to right, so the read order is long, string, string,
        // int. It must stay in step with writeToParcel.
        this(in.readLong(), in.readString(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkCountry);
        dest.writeString(name);
        dest.writeString(countryCode);
        dest.writeInt(prefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel in) {
            return new CountryCode(in);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };

    @Override
    public Long getId() {
        // Boxes the primitive key into the Long the interface returns.
        return pkCountry;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CountryCode)) return false;
        CountryCode that = (CountryCode) o;
        return pkCountry == that.pkCountry && prefix == that.prefix
                && (name != null ? name.equals(that.name) : that.name == null)
                && (countryCode != null ? countryCode.equals(that.countryCode) : that.countryCode == null);
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by XOR of its upper and lower 32 bits. pkCountry 1 gives 1,
        // and 4294967296 (2^32) also gives 1.
        int result = (int) (pkCountry ^ (pkCountry >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        // Each earlier field is multiplied by 31 before the next is added, so the prefix is added
        // last, unmultiplied.
        return 31 * result + prefix;
    }

    @Override
    public String toString() {
        return name;
    }
}
