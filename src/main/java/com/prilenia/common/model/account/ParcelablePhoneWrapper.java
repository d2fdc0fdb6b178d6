/*
 * Carries a phone record's fields across Android Parcels. The constructor copies them out of a
 * PhoneWrapper, and writeToParcel and the Parcel constructor serialize them in one fixed order.
 * toPhoneWrapper rebuilds a domain object, turning the validated flag back into an integer through
 * ValueConverters, and CREATOR is the entry point the platform uses to rebuild instances from a
 * Parcel.
 */
package com.prilenia.common.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.domain.useCases.controllers.models.PhoneWrapper;
import com.lordemex.domain.util.ValueConverters;

public class ParcelablePhoneWrapper implements Parcelable {
    private Long pKPhone;
    private Long pKProvider;
    private Long pKCountry;
    private String phone;
    private Integer validationCode;
    private boolean validated;


    /**
     * A null phone leaves the three keys, number and code null and validated false, so
     * toPhoneWrapper still works on such an instance.
     */
    public ParcelablePhoneWrapper(PhoneWrapper phone) {
        if (phone != null) {
            this.pKPhone = phone.getpKPhone();
            this.pKProvider = phone.getpKProvider();
            this.pKCountry = phone.getpKCountry();
            this.phone = phone.getPhone();
            this.validationCode = phone.getValidationCode();
            this.validated = phone.isValidated();
        }
    }

    public PhoneWrapper toPhoneWrapper() {
        return new PhoneWrapper(pKPhone,
                pKProvider,
                pKCountry,
                phone,
                validationCode,
                ValueConverters.booleanToInteger(validated));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps nulls in the boxed fields. The Parcel constructor must read the fields
        // in exactly this order, or each field receives its neighbour's value.
        dest.writeValue(this.pKPhone);
        dest.writeValue(this.pKProvider);
        dest.writeValue(this.pKCountry);
        dest.writeString(this.phone);
        dest.writeValue(this.validationCode);
        // The flag is stored as one byte, and the reader treats any nonzero byte as true.
        dest.writeByte(this.validated ? (byte) 1 : (byte) 0);
    }

    /**
     * Used only by CREATOR, and reads the fields in the order writeToParcel wrote them.
     */
    protected ParcelablePhoneWrapper(Parcel in) {
        this.pKPhone = (Long) in.readValue(Long.class.getClassLoader());
        this.pKProvider = (Long) in.readValue(Long.class.getClassLoader());
        this.pKCountry = (Long) in.readValue(Long.class.getClassLoader());
        this.phone = in.readString();
        this.validationCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validated = in.readByte() != 0;
    }

    public static final Creator<ParcelablePhoneWrapper> CREATOR = new Creator<ParcelablePhoneWrapper>() {
        @Override
        public ParcelablePhoneWrapper createFromParcel(Parcel source) {
            return new ParcelablePhoneWrapper(source);
        }

        @Override
        public ParcelablePhoneWrapper[] newArray(int size) {
            return new ParcelablePhoneWrapper[size];
        }
    };
}
