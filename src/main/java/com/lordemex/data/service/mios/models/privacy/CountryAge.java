/*
 * Holds one country's record (key, code, name, an age value and a GDPR flag), built by Jackson
 * from JSON keys such as "PK_Country" and "Age", and passed between Android components as a
 * Parcel. Identity rests on pkCountry alone, so equals and hashCode ignore the other four fields.
 * The Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.lordemex.data.service.mios.models.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CountryAge implements Parcelable {

    @JsonProperty("PK_Country")
    public final long pkCountry;
    @JsonProperty("CountryCode")
    public final String countryCode;
    @JsonProperty("CountryName")
    public final String countryName;
    @JsonProperty("Age")
    public final int age;
    @JsonProperty("GDPR")
    public final boolean activeGDPR;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        CountryAge that = (CountryAge) obj;

        // Only the key is compared, so two records with the same pkCountry but different ages or
        // names count as equal, for example in a HashSet.
        if (pkCountry != that.pkCountry)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit key into 32 bits by XORing its high and low halves, the same result as
        // Long.hashCode. A pkCountry of 5 gives 5, and 2^32 + 1 gives 1 ^ 1 = 0.
        return (int) (pkCountry ^ (pkCountry >>> 32));
    }

    @Override
    public String toString() {
        return "CountryCode{" +
                "pkCountry=" + pkCountry +
                ", countryCode='" + countryCode + '\'' +
                ", countryName='" + countryName + '\'' +
                ", age=" + age +
                ", activeGDPR='" + activeGDPR + '}';
    }

    @JsonCreator
    public CountryAge(@JsonProperty("PK_Country") long pkCountry,
                      @JsonProperty("CountryCode") String countryCode,
                      @JsonProperty("CountryName") String countryName,
                      @JsonProperty("Age") int age,
                      @JsonProperty("GDPR") boolean activeGDPR) {
        this.pkCountry = pkCountry;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.age = age;
        this.activeGDPR = activeGDPR;
    }

    private CountryAge(Parcel in) {
        pkCountry = in.readLong();
        countryCode = in.readString();
        countryName = in.readString();
        age = in.readInt();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        activeGDPR = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkCountry);
        dest.writeString(countryCode);
        dest.writeString(countryName);
        dest.writeInt(age);
        dest.writeByte((byte) (activeGDPR ? 1 : 0));
    }

    public static final Creator<CountryAge> CREATOR = new Creator<CountryAge>() {
        @Override
        public CountryAge createFromParcel(Parcel in) {
            return new CountryAge(in);
        }

        @Override
        public CountryAge[] newArray(int size) {
            return new CountryAge[size];
        }
    };
}
