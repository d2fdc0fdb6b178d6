/*
 * Moves one user row through a Parcel. writeToParcel and the Parcel constructor handle the same
 * seven fields in the same order, and CREATOR lets Android rebuild instances. Equality and hashing
 * both rest only on the item's userPK.
 */
package com.prilenia.ui8.account.users.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.account.AccountUsersListItem;

/**
 * One account user as the users list shows it: the user item with its names, the devices assigned
 * to it and its permission label and icon. Two entries are the same user when their items have the
 * same user key, so a selection survives a reload of the list.
 */
public class DisplayableAccountUser implements Parcelable {

    public static final Parcelable.Creator<DisplayableAccountUser> CREATOR = new Parcelable.Creator<DisplayableAccountUser>() {
        @Override
        public DisplayableAccountUser createFromParcel(Parcel source) {
            return new DisplayableAccountUser(source);
        }

        @Override
        public DisplayableAccountUser[] newArray(int size) {
            return new DisplayableAccountUser[size];
        }
    };

    public final AccountUsersListItem item;
    public final String firstName;
    public final String name;
    public final String username;
    public final String devices;
    public final Integer permissionLabel;
    public final int permissionIcon;

    public DisplayableAccountUser(AccountUsersListItem item, String firstName, String name, String username,
                                  String devices, Integer permissionLabel, int permissionIcon) {
        this.item = item;
        this.firstName = firstName;
        this.name = name;
        this.username = username;
        this.devices = devices;
        this.permissionLabel = permissionLabel;
        this.permissionIcon = permissionIcon;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Any reordering on one
     * side shifts every later value.
     */
    protected DisplayableAccountUser(Parcel in) {
        item = in.readParcelable(AccountUsersListItem.class.getClassLoader());
        firstName = in.readString();
        name = in.readString();
        username = in.readString();
        devices = in.readString();
        // readValue and writeValue keep a null permissionLabel as null; writeInt could not
        // represent a missing label.
        permissionLabel = (Integer) in.readValue(Integer.class.getClassLoader());
        permissionIcon = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(item, flags);
        dest.writeString(firstName);
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(devices);
        dest.writeValue(permissionLabel);
        dest.writeInt(permissionIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DisplayableAccountUser that = (DisplayableAccountUser) o;
        // Only userPK is compared. Two entries with different names, devices or permission labels
        // for the same user are equal.
        return item.userPK == that.item.userPK;
    }

    @Override
    public int hashCode() {
        // Uses the same key as equals, so equal entries always share a hash and hash-based sets
        // treat them as one user.
        return Long.hashCode(item.userPK);
    }
}
