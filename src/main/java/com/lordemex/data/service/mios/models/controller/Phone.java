/*
 * Holds one phone record that moves three ways. Jackson binds it to and from JSON through the
 * annotated constructor and fields, Android passes it between components as a Parcelable, and
 * Builder assembles it field by field. All six fields are final boxed or String values, so any of
 * them may be null. equals, hashCode and toString cover all six.
 */
package com.lordemex.data.service.mios.models.controller;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * With NON_NULL, null fields are left out when the object is written as JSON, so a Phone from an
 * untouched Builder serializes as {}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Phone implements Parcelable {

    @JsonProperty("PK_Phone")
    public final Long pKPhone;

    @JsonProperty("PK_Provider")
    public final Long pKProvider;

    @JsonProperty("PK_Country")
    public final Long pKCountry;

    @JsonProperty("Phone")
    public final String phone;

    @JsonProperty("ValidationCode")
    public final Integer validationCode;

    @JsonProperty("Validated")
    public final Integer validated;

    /**
     * The parameter names match the field keys, so JSON binding through this constructor assigns
     * each key to its field; because the types are boxed, a missing key arrives as null rather
     * than 0.
     */
    public Phone(@JsonProperty("PK_Phone") Long pKPhone, @JsonProperty("PK_Provider") Long pKProvider,
                 @JsonProperty("PK_Country") Long pKCountry, @JsonProperty("Phone") String phone,
                 @JsonProperty("ValidationCode") Integer validationCode, @JsonProperty("Validated") Integer validated) {
        this.pKPhone = pKPhone;
        this.pKProvider = pKProvider;
        this.pKCountry = pKCountry;
        this.phone = phone;
        this.validationCode = validationCode;
        this.validated = validated;
    }

    /**
     * Compares each field null-safely and stops at the first difference; two Phones with every
     * field null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Phone that = (Phone) o;

        if (pKPhone != null ? !pKPhone.equals(that.pKPhone) : that.pKPhone != null) return false;
        if (pKProvider != null ? !pKProvider.equals(that.pKProvider) : that.pKProvider != null)
            return false;
        if (pKCountry != null ? !pKCountry.equals(that.pKCountry) : that.pKCountry != null)
            return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        if (validationCode != null ? !validationCode.equals(that.validationCode) : that.validationCode != null)
            return false;
        return validated != null ? validated.equals(that.validated) : that.validated == null;

    }

    /**
     * Folds the same six fields in the same order as equals, multiplying by 31 at each step, with
     * a null field adding 0, so equal objects hash equal; all-null fields give 0.
     */
    @Override
    public int hashCode() {
        int result = pKPhone != null ? pKPhone.hashCode() : 0;
        result = 31 * result + (pKProvider != null ? pKProvider.hashCode() : 0);
        result = 31 * result + (pKCountry != null ? pKCountry.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (validationCode != null ? validationCode.hashCode() : 0);
        result = 31 * result + (validated != null ? validated.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Phone{" +
                "pKPhone=" + pKPhone +
                ", pKProvider=" + pKProvider +
                ", pKCountry=" + pKCountry +
                ", phone='" + phone + '\'' +
                ", validationCode=" + validationCode +
                ", validated=" + validated +
                '}';
    }

    /**
     * Builder fields start null, and build() passes whatever has been set, so unset values stay
     * null. Setters return the builder for chaining, and a reused builder keeps its earlier values
     * for later builds.
     */
    public static class Builder {


        private Long pKPhone;
        private Long pKProvider;
        private Long pKCountry;
        private String phone;
        private Integer validationCode;
        private Integer validated;

        public Phone build()
        {
            return new Phone(pKPhone, pKProvider, pKCountry, phone, validationCode, validated);
        }


        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setValidated(Integer validated) {
            this.validated = validated;
            return this;
        }

        public Builder setValidationCode(Integer validationCode) {
            this.validationCode = validationCode;
            return this;
        }


        public Builder setpKCountry(Long pKCountry) {
            this.pKCountry = pKCountry;
            return this;
        }


        public Builder setpKPhone(Long pKPhone) {
            this.pKPhone = pKPhone;
            return this;
        }


        public Builder setpKProvider(Long pKProvider) {
            this.pKProvider = pKProvider;
            return this;
        }
    }


    /**
     * 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue records a type tag and accepts null, which a primitive writeLong would not. The
     * write order here is the layout that Phone(Parcel) must read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pKPhone);
        dest.writeValue(this.pKProvider);
        dest.writeValue(this.pKCountry);
        dest.writeString(this.phone);
        dest.writeValue(this.validationCode);
        dest.writeValue(this.validated);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: three Longs, the string, then two Integers.
     * Swapping two reads would assign values to the wrong fields or fail with a
     * ClassCastException.
     */
    protected Phone(Parcel in) {
        // readValue returns the boxed value, or null if null was written; the class loader is what
        // the Parcel uses to resolve the stored type.
        this.pKPhone = (Long) in.readValue(Long.class.getClassLoader());
        this.pKProvider = (Long) in.readValue(Long.class.getClassLoader());
        this.pKCountry = (Long) in.readValue(Long.class.getClassLoader());
        this.phone = in.readString();
        this.validationCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validated = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild Phone objects from a Parcel; newArray
     * returns an array of the requested size with null elements.
     */
    public static final Creator<Phone> CREATOR = new Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}
