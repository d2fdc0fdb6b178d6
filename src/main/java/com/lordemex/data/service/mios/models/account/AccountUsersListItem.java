/*
 * Holds one user of an account as delivered in JSON, and lets it cross Android component
 * boundaries as a Parcelable. Jackson builds instances through the annotated constructor, matching
 * each JSON key to a parameter; the same keys label the final public fields. writeToParcel and the
 * Parcel constructor form a pair that must stay in step: they write and read the same fields in
 * the same order, and that order differs from the constructor's. equals and hashCode cover all
 * twenty fields, so two items match only when every value matches, including the nested Phone.
 */
package com.lordemex.data.service.mios.models.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.service.mios.models.controller.Phone;

/**
 * A single user entry of an account's user list.
 */
public class AccountUsersListItem implements Parcelable {

    /**
     * Primitive long, so a missing PK_User key leaves zero rather than null; the same holds for
     * PK_Account.
     */
    @JsonProperty("PK_User")
    public final long userPK;

    @JsonProperty("PK_Account")
    public final long pKAccount;

    /**
     * Kept as an enum value; its position within Identity.Permission is what goes into a Parcel,
     * as writeToParcel shows.
     */
    @JsonProperty("PK_PermissionRole")
    public final Identity.Permission pKPermissionRole;

    @JsonProperty("Username")
    public final String username;

    @JsonProperty("FirstName")
    public final String firstName;

    @JsonProperty("Name")
    public final String name;

    @JsonProperty("Email")
    public final String email;

    /**
     * Boxed numeric fields like this one stay null when the JSON key is absent or null, and the
     * Parcel round trip brings that null back as null.
     */
    @JsonProperty("ValidationCode")
    public final Long validationCode;

    @JsonProperty("Validated")
    public final Integer validated;

    @JsonProperty("EmailAlerts")
    public final Integer emailAlerts;

    @JsonProperty("EmailNews")
    public final Integer emailNews;

    @JsonProperty("PK_Language")
    public final Integer languagePK;


    @JsonProperty("PhoneNotifications")
    public final Integer phoneNotifications;

    @JsonProperty("Created")
    public final String created;

    @JsonProperty("PK_Oem_User")
    public final String oemUserPK;

    @JsonProperty("Blocked")
    public final Integer blocked;

    @JsonProperty("Phone")
    public final Phone phone;

    @JsonProperty("EmailNotifications")
    public final Integer emailNotifications;

    @JsonProperty("PushNotifications")
    public final Integer pushNotifications;

    @JsonProperty("Devices")
    public final String devices;


    /**
     * Jackson calls this constructor when deserializing and matches each parameter by its
     * JsonProperty name, not by position, so the parameter order can differ from the field order.
     * Values are assigned directly with no null checks, and Phone is stored by reference.
     */
    @JsonCreator
    public AccountUsersListItem(@JsonProperty("PK_User") long userPK,
                                @JsonProperty("PK_Account") long pKAccount,
                                @JsonProperty("PK_Language") Integer languagePK,
                                @JsonProperty("PK_PermissionRole") Identity.Permission pKPermissionRole,
                                @JsonProperty("Username") String username,
                                @JsonProperty("FirstName") String firstName,
                                @JsonProperty("Name") String name,
                                @JsonProperty("Email") String email,
                                @JsonProperty("ValidationCode") Long validationCode,
                                @JsonProperty("Validated") Integer validated,
                                @JsonProperty("EmailAlerts") Integer emailAlerts,
                                @JsonProperty("EmailNews") Integer emailNews,
                                @JsonProperty("PhoneNotifications") Integer phoneNotifications,
                                @JsonProperty("Created") String created,
                                @JsonProperty("PK_Oem_User") String oemUserPK,
                                @JsonProperty("Blocked") Integer blocked,
                                @JsonProperty("Phone") Phone phone,
                                @JsonProperty("EmailNotifications") Integer emailNotifications,
                                @JsonProperty("PushNotifications") Integer pushNotifications,
                                @JsonProperty("Devices") String devices) {
        this.userPK = userPK;
        this.pKAccount = pKAccount;
        this.languagePK = languagePK;
        this.pKPermissionRole = pKPermissionRole;
        this.username = username;
        this.firstName = firstName;
        this.name = name;
        this.email = email;
        this.validationCode = validationCode;
        this.validated = validated;
        this.emailAlerts = emailAlerts;
        this.emailNews = emailNews;
        this.phoneNotifications = phoneNotifications;
        this.created = created;
        this.oemUserPK = oemUserPK;
        this.devices = devices;
        this.blocked = blocked;
        this.phone = phone;
        this.emailNotifications = emailNotifications;
        this.pushNotifications = pushNotifications;
    }

    //region :: Parcelable
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    /**
     * Writes fields in a fixed sequence that the Parcel constructor reads back one for one;
     * adding, removing or reordering a write without the matching read shifts every later value.
     * Boxed fields go through writeValue, which records a type tag so that null survives, while
     * strings use writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userPK);
        dest.writeLong(this.pKAccount);
        dest.writeValue(this.languagePK);
        // Stores the enum's ordinal, with -1 standing for null; for example the third constant is
        // written as 2 and restored as values()[2], so reordering the enum's constants changes
        // which role a written number maps back to.
        dest.writeInt(this.pKPermissionRole == null ? -1 : this.pKPermissionRole.ordinal());
        dest.writeString(this.username);
        dest.writeString(this.firstName);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeValue(this.validationCode);
        dest.writeValue(this.validated);
        dest.writeValue(this.emailAlerts);
        dest.writeValue(this.emailNews);
        // emailNotifications is written here, between emailNews and phoneNotifications, rather
        // than where the constructor takes it; the reader follows this same order.
        dest.writeValue(this.emailNotifications);
        dest.writeValue(this.phoneNotifications);
        dest.writeValue(this.pushNotifications);
        dest.writeString(this.devices);
        dest.writeString(this.created);
        dest.writeString(this.oemUserPK);
        dest.writeValue(this.blocked);
        // The nested Phone is written as a Parcelable with the same flags, and readParcelable
        // restores it using Phone's class loader.
        dest.writeParcelable(this.phone, flags);
    }
    /**
     * Mirrors writeToParcel step by step; callers reach it through CREATOR.
     */
    protected AccountUsersListItem(Parcel in) {
        this.userPK = in.readLong();
        this.pKAccount = in.readLong();
        // readValue needs a class loader to rebuild the boxed value; a null written by writeValue
        // comes back as null, and the cast keeps it.
        this.languagePK = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpPKPermissionRole = in.readInt();
        // -1 maps back to null; any other number indexes values() directly.
        this.pKPermissionRole = tmpPKPermissionRole == -1 ? null : Identity.Permission.values()[tmpPKPermissionRole];
        this.username = in.readString();
        this.firstName = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.validationCode = (Long) in.readValue(Long.class.getClassLoader());
        this.validated = (Integer) in.readValue(Integer.class.getClassLoader());
        this.emailAlerts = (Integer) in.readValue(Integer.class.getClassLoader());
        this.emailNews = (Integer) in.readValue(Integer.class.getClassLoader());
        this.emailNotifications = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phoneNotifications = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pushNotifications = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devices = in.readString();
        this.created = in.readString();
        this.oemUserPK = in.readString();
        this.blocked = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phone = in.readParcelable(Phone.class.getClassLoader());
    }
    /**
     * Android looks up this field by name to rebuild items from a Parcel, and newArray supplies
     * typed arrays for lists of items.
     */
    public static final Creator<AccountUsersListItem> CREATOR = new Creator<AccountUsersListItem>() {
        @Override
        public AccountUsersListItem createFromParcel(Parcel source) {
            return new AccountUsersListItem(source);
        }
        @Override
        public AccountUsersListItem[] newArray(int size) {
            return new AccountUsersListItem[size];
        }
    };
    //endregion

    @Override
    public boolean equals(Object o) {
        // Compares every field: primitives with !=, the enum by identity, and each reference with
        // a null-aware equals in which two nulls count as equal.
        if (this == o) return true;
        // Because it compares getClass, an instance of a subclass never equals an
        // AccountUsersListItem, even when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        AccountUsersListItem that = (AccountUsersListItem) o;

        if (userPK != that.userPK) return false;
        if (pKAccount != that.pKAccount) return false;
        if (languagePK != null ? !languagePK.equals(that.languagePK) : that.languagePK != null)
            return false;
        if (pKPermissionRole != that.pKPermissionRole) return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (validationCode != null ? !validationCode.equals(that.validationCode) : that.validationCode != null)
            return false;
        if (validated != null ? !validated.equals(that.validated) : that.validated != null)
            return false;
        if (emailAlerts != null ? !emailAlerts.equals(that.emailAlerts) : that.emailAlerts != null)
            return false;
        if (emailNews != null ? !emailNews.equals(that.emailNews) : that.emailNews != null)
            return false;
        if (emailNotifications != null ? !emailNotifications.equals(that.emailNotifications) : that.emailNotifications != null)
            return false;
        if (phoneNotifications != null ? !phoneNotifications.equals(that.phoneNotifications) : that.phoneNotifications != null)
            return false;
        if (pushNotifications != null ? !pushNotifications.equals(that.pushNotifications) : that.pushNotifications != null)
            return false;
        if (devices != null ? !devices.equals(that.devices) : that.devices != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null)
            return false;
        if (oemUserPK != null ? !oemUserPK.equals(that.oemUserPK) : that.oemUserPK != null)
            return false;
        if (blocked != null ? !blocked.equals(that.blocked) : that.blocked != null)
            return false;
        return phone != null ? phone.equals(that.phone) : that.phone == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit key into an int by XOR of its high and low halves; for userPK
        // 4294967298 (0x100000002) the halves 1 and 2 give 3.
        int result = (int) (userPK ^ (userPK >>> 32));
        result = 31 * result + (int) (pKAccount ^ (pKAccount >>> 32));
        // Each further field is mixed in as 31 * result plus its hash, with 0 for null, over the
        // same fields that equals checks, so equal items always get equal hashes.
        result = 31 * result + (languagePK != null ? languagePK.hashCode() : 0);
        result = 31 * result + (pKPermissionRole != null ? pKPermissionRole.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (validationCode != null ? validationCode.hashCode() : 0);
        result = 31 * result + (validated != null ? validated.hashCode() : 0);
        result = 31 * result + (emailAlerts != null ? emailAlerts.hashCode() : 0);
        result = 31 * result + (emailNews != null ? emailNews.hashCode() : 0);
        result = 31 * result + (emailNotifications != null ? emailNotifications.hashCode() : 0);
        result = 31 * result + (phoneNotifications != null ? phoneNotifications.hashCode() : 0);
        result = 31 * result + (pushNotifications != null ? pushNotifications.hashCode() : 0);
        result = 31 * result + (devices != null ? devices.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (oemUserPK != null ? oemUserPK.hashCode() : 0);
        result = 31 * result + (blocked != null ? blocked.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }
}
