/*
 * Holds a required string of selected user ids together with a list of account users that may be
 * null, and moves them through an Android Parcel. writeToParcel writes the string and then the
 * list as a typed list. The Parcel constructor reads them in the same order through
 * readSelectedUsersIds and createTypedArrayList. equals and hashCode use both fields, and a null
 * list hashes to 0.
 */
package com.prilenia.uipro.scenes.details.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.account.AccountUsersListItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectUsersData implements Parcelable {
    public static final Parcelable.Creator<SelectUsersData> CREATOR;

    public static final Companion Companion = new Companion(null);

    private final List<AccountUsersListItem> accountUsers;

    private final String selectedUsersIds;

    static {
        // createFromParcel delegates to the Parcel constructor, so the read logic lives in one
        // place.
        CREATOR = new Parcelable.Creator<SelectUsersData>() {
            @Override
            public SelectUsersData[] newArray(final int size) {
                return new SelectUsersData[size];
            }

            @Override
            public SelectUsersData createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SelectUsersData(parcel);
            }
        };
    }

    /**
     * The wildcard list is stored through an unchecked cast, without copying; the cast changes
     * only the compile-time type.
     */
    public SelectUsersData(final String selectedUsersIds, final List<? extends AccountUsersListItem> accountUsers) {
        Intrinsics.checkNotNullParameter(selectedUsersIds, "selectedUsersIds");
        this.selectedUsersIds = selectedUsersIds;
        this.accountUsers = (List<AccountUsersListItem>) accountUsers;
    }

    public SelectUsersData(final Parcel parcel) {
        // readSelectedUsersIds runs as the first argument, so the string is consumed before the
        // list, matching writeToParcel.
        this(readSelectedUsersIds(parcel), parcel.createTypedArrayList(AccountUsersListItem.CREATOR));
    }

    // The ids string is required; a missing value in the parcel is an error.
    private static String readSelectedUsersIds(final Parcel parcel) {
        final String selectedUsersIds = parcel.readString();
        if (selectedUsersIds == null) {
            throw new RuntimeException("SelectUsersData.selectedUsersIds can't be null");
        }
        return selectedUsersIds;
    }

    public final List<AccountUsersListItem> getAccountUsers() {
        return this.accountUsers;
    }

    public final String getSelectedUsersIds() {
        return this.selectedUsersIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectUsersData)) {
            return false;
        }
        final SelectUsersData selectUsersData = (SelectUsersData) obj;
        return Intrinsics.areEqual(this.selectedUsersIds, selectUsersData.selectedUsersIds) && Intrinsics.areEqual(this.accountUsers, selectUsersData.accountUsers);
    }

    @Override
    public int hashCode() {
        // For example, an ids hash of 2 and a null list give 2*31+0 = 62.
        final int result = this.selectedUsersIds.hashCode() * 31;
        final List<AccountUsersListItem> accountUsers = this.accountUsers;
        int hashCode;
        if (accountUsers == null) {
            hashCode = 0;
        }
        else {
            hashCode = accountUsers.hashCode();
        }
        return result + hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("SelectUsersData(selectedUsersIds=");
        builder.append(this.selectedUsersIds);
        builder.append(", accountUsers=");
        builder.append(this.accountUsers);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.selectedUsersIds);
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList returns
        // null for it, so a null list survives the round trip.
        parcel.writeTypedList(this.accountUsers);
    }

    /**
     * Holds no state; the static Companion field is created through the public marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
