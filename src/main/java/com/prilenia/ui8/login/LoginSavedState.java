/*
 * Immutable username, password and remember-me flag that can be written to and rebuilt from a
 * Parcel. Parcel reads are positional, so writeToParcel and the private Parcel constructor must
 * keep the same order: two strings, then a byte. Android rebuilds instances through CREATOR.
 */
package com.prilenia.ui8.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginSavedState implements Parcelable {

    private final String username;
    private final String password;
    private final boolean rememberMe;

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public boolean getRememberMe() {
        return rememberMe;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.password);
        // Stored as 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte(this.rememberMe ? (byte) 1 : (byte) 0);
    }

    public LoginSavedState(String username, String password, boolean rememberMe) {
        this.username = username;
        this.password = password;
        this.rememberMe = rememberMe;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    private LoginSavedState(Parcel in) {
        this.username = in.readString();
        this.password = in.readString();
        this.rememberMe = in.readByte() != 0;
    }

    public static final Creator<LoginSavedState> CREATOR = new Creator<LoginSavedState>() {
        @Override
        public LoginSavedState createFromParcel(Parcel source) {
            return new LoginSavedState(source);
        }

        @Override
        public LoginSavedState[] newArray(int size) {
            return new LoginSavedState[size];
        }
    };
}
