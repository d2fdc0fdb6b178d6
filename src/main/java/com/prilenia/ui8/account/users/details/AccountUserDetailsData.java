/*
 * Parcelable pair of a user's form data and id. UserDetailsActivity reads it from the "user" extra
 * to seed its presenter, and the presenter builds one as the finished result. Writing and reading
 * follow the same order: the NewUserData parcelable first, then the id as a long.
 */
package com.prilenia.ui8.account.users.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.ui8.register.manual.NewUserData;

public class AccountUserDetailsData implements Parcelable {

    public final NewUserData userData;
    public final long userId;

    public AccountUserDetailsData(NewUserData userData, long userId) {
        this.userData = userData;
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; changing one side alone would misread the
        // id.
        dest.writeParcelable(this.userData, flags);
        dest.writeLong(this.userId);
    }

    protected AccountUserDetailsData(Parcel in) {
        // NewUserData's class loader lets the nested parcelable be found when unparcelling.
        this.userData = in.readParcelable(NewUserData.class.getClassLoader());
        this.userId = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AccountUserDetailsData> CREATOR = new Parcelable.Creator<AccountUserDetailsData>() {
        @Override
        public AccountUserDetailsData createFromParcel(Parcel source) {
            return new AccountUserDetailsData(source);
        }

        @Override
        public AccountUserDetailsData[] newArray(int size) {
            return new AccountUserDetailsData[size];
        }
    };
}
