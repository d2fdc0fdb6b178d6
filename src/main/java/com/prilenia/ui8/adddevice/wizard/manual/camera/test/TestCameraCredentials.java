/*
 * Immutable snapshot of the form's IP, username, password and camera name, which the presenter
 * caches and puts into its saved state. The strings are written to and read from the Parcel in the
 * same order: ip, username, password, cameraName. Changing one side without the other swaps fields
 * on restore. The presenter calls isEmpty on ip and cameraName, so those two must be non-null when
 * they are checked.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data holder for camera credentials and camera name.
 * Used to maintain the input data across configuration changes.
 */
public class TestCameraCredentials implements Parcelable {

    public final String ip;
    public final String username;
    public final String password;
    public final String cameraName;

    public TestCameraCredentials(String ip, String username, String password, String cameraName) {
        this.ip = ip;
        this.username = username;
        this.password = password;
        this.cameraName = cameraName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ip);
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeString(this.cameraName);
    }

    protected TestCameraCredentials(Parcel in) {
        this.ip = in.readString();
        this.username = in.readString();
        this.password = in.readString();
        this.cameraName = in.readString();
    }

    public static final Creator<TestCameraCredentials> CREATOR = new Creator<TestCameraCredentials>() {
        @Override
        public TestCameraCredentials createFromParcel(Parcel source) {
            return new TestCameraCredentials(source);
        }

        @Override
        public TestCameraCredentials[] newArray(int size) {
            return new TestCameraCredentials[size];
        }
    };
}
