/*
 * Carries a user account record, including its nested phone, across Android Parcels in the same
 * way as the phone wrapper. The constructor copies a UserAccountDataWrapper's fields, and
 * writeToParcel and the Parcel constructor move them through a Parcel in a fixed, shared order.
 * toUserAccountDataWrapper rebuilds the domain object, converting the boolean flags to integers
 * through ValueConverters and the nested ParcelablePhoneWrapper back to a PhoneWrapper.
 */
package com.prilenia.common.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.domain.useCases.controllers.models.PhoneWrapper;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;
import com.lordemex.domain.util.ValueConverters;

import java.util.ArrayList;
import java.util.List;

public class ParcelableUserAccountDataWrapper implements Parcelable {

    private Integer pkAccount;
    private Identity.Permission permissionRole;
    private String username;
    private String firstName;
    private String lastName;
    private String email;
    private boolean validated;
    private boolean emailAlerts;
    private Integer emailNews;
    private boolean phoneNotifications;
    private List<Integer> notifyOnSeverity;
    private Integer emailNotificationsBilling;
    private Integer phoneNotificationsBilling;
    private Integer pkLanguage;
    private Integer blocked;
    private ParcelablePhoneWrapper phone;
    private boolean emailNotificationsEnabled;
    private boolean pushNotifications;

    /**
     * A null wrapper leaves every field at its default: the object fields null, including phone,
     * and the flags false.
     */
    public ParcelableUserAccountDataWrapper(UserAccountDataWrapper wrapper) {
        if (wrapper != null) {
            pkAccount = wrapper.getPKAccount();
            permissionRole = wrapper.getpKPermissionRole();
            username = wrapper.getUsername();
            firstName = wrapper.getFirstName();
            lastName = wrapper.getLastName();
            email = wrapper.getEmail();
            validated = wrapper.isValidated();
            emailAlerts = wrapper.hasEmailAlerts();
            emailNews = wrapper.getEmailNews();
            phoneNotifications = wrapper.hasPhoneNotifications();
            notifyOnSeverity = wrapper.getNotifyOnSeverity();
            emailNotificationsBilling = wrapper.getEmailNotificationsBilling();
            phoneNotificationsBilling = wrapper.getPhoneNotificationsBilling();
            pkLanguage = wrapper.getPkLanguage();
            blocked = wrapper.getBlocked();
            // The phone is always wrapped here, even when getPhone returns null, so phone is
            // non-null after this path and later yields a PhoneWrapper whose fields are all empty
            // rather than a null phone.
            phone = new ParcelablePhoneWrapper(wrapper.getPhone());
            emailNotificationsEnabled = wrapper.isEmailNotificationsEnabled();
            pushNotifications = wrapper.hasPushNotifications();
        }
    }

    /**
     * phone is null only when this object came from a null wrapper or from a Parcel holding a null
     * phone, and then the rebuilt account gets a null PhoneWrapper.
     */
    public UserAccountDataWrapper toUserAccountDataWrapper() {
        final PhoneWrapper phoneWrapper;
        if (phone == null) {
            phoneWrapper = null;
        } else {
            phoneWrapper = phone.toPhoneWrapper();
        }
        // The six boolean fields go through ValueConverters.booleanToInteger, while the rest are
        // passed on as stored.
        final UserAccountDataWrapper userAccountDataWrapper =
                new UserAccountDataWrapper(pkAccount,
                        permissionRole,
                        username,
                        lastName,
                        firstName,
                        email,
                        ValueConverters.booleanToInteger(validated),
                        ValueConverters.booleanToInteger(emailAlerts),
                        emailNews,
                        ValueConverters.booleanToInteger(phoneNotifications),
                        notifyOnSeverity,
                        emailNotificationsBilling,
                        phoneNotificationsBilling,
                        pkLanguage,
                        blocked,
                        phoneWrapper,
                        ValueConverters.booleanToInteger(emailNotificationsEnabled),
                        ValueConverters.booleanToInteger(pushNotifications));
        return userAccountDataWrapper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pkAccount);
        // The role is read back at the matching position using the Permission class's loader.
        dest.writeValue(this.permissionRole);
        dest.writeString(this.username);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        // Each boolean takes one byte, and the reader treats any nonzero byte as true.
        dest.writeByte(this.validated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.emailAlerts ? (byte) 1 : (byte) 0);
        dest.writeValue(this.emailNews);
        dest.writeByte(this.phoneNotifications ? (byte) 1 : (byte) 0);
        // writeList stores the size and then each element. On the reading side a null list arrives
        // as an empty list, because the reader always starts from a fresh ArrayList.
        dest.writeList(this.notifyOnSeverity);
        dest.writeValue(this.emailNotificationsBilling);
        dest.writeValue(this.phoneNotificationsBilling);
        dest.writeValue(this.pkLanguage);
        dest.writeValue(this.blocked);
        // The nested phone is written with its class name so readParcelable can recreate it
        // through its own CREATOR, and a null phone reads back as null.
        dest.writeParcelable(this.phone, flags);
        dest.writeByte(this.emailNotificationsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pushNotifications ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them, because a Parcel has no
     * field names.
     */
    protected ParcelableUserAccountDataWrapper(Parcel in) {
        this.pkAccount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.permissionRole = (Identity.Permission) in.readValue(Identity.Permission.class.getClassLoader());
        this.username = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.validated = in.readByte() != 0;
        this.emailAlerts = in.readByte() != 0;
        this.emailNews = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phoneNotifications = in.readByte() != 0;
        // readList appends into an existing list, so the list must be created before it is filled.
        this.notifyOnSeverity = new ArrayList<Integer>();
        in.readList(this.notifyOnSeverity, Integer.class.getClassLoader());
        this.emailNotificationsBilling = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phoneNotificationsBilling = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pkLanguage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.blocked = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phone = in.readParcelable(ParcelablePhoneWrapper.class.getClassLoader());
        this.emailNotificationsEnabled = in.readByte() != 0;
        this.pushNotifications = in.readByte() != 0;
    }

    public static final Creator<ParcelableUserAccountDataWrapper> CREATOR = new Creator<ParcelableUserAccountDataWrapper>() {
        @Override
        public ParcelableUserAccountDataWrapper createFromParcel(Parcel source) {
            return new ParcelableUserAccountDataWrapper(source);
        }

        @Override
        public ParcelableUserAccountDataWrapper[] newArray(int size) {
            return new ParcelableUserAccountDataWrapper[size];
        }
    };
}
