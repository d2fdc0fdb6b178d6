/*
 * Holds one camera's IP address, username, password and RTSP URL as an immutable value: the
 * constructor sets the four fields and the getters only read them. Equality, hashing and the text
 * form are all built from those same four fields in the same order. As a result, two instances
 * with equal fields compare equal, hash alike and print alike.
 */
package com.prilenia.devices.activities.cameraAdvancedSettings.credentials;

import kotlin.jvm.internal.Intrinsics;

public final class CameraInfo {

    private String cameraIp;

    private String cameraUsername;

    private String cameraPassword;

    private String cameraRtspUrl;

    public CameraInfo(String cameraIp, String cameraUsername, String cameraPassword, String cameraRtspUrl) {
        this.cameraIp = cameraIp;
        this.cameraUsername = cameraUsername;
        this.cameraPassword = cameraPassword;
        this.cameraRtspUrl = cameraRtspUrl;
    }

    public final String getCameraIp() {
        return cameraIp;
    }

    public final String getCameraPassword() {
        return cameraPassword;
    }

    public final String getCameraRtspUrl() {
        return cameraRtspUrl;
    }

    public final String getCameraUsername() {
        return cameraUsername;
    }

    /**
     * Compares all four fields with Intrinsics.areEqual, which treats two nulls as equal, so
     * instances whose fields are all null still match.
     */
    public boolean equals(java.lang.Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CameraInfo))
            return false;
        CameraInfo that = (CameraInfo) other;
        if (!Intrinsics.areEqual(cameraIp, that.cameraIp))
            return false;
        if (!Intrinsics.areEqual(cameraUsername, that.cameraUsername))
            return false;
        if (!Intrinsics.areEqual(cameraPassword, that.cameraPassword))
            return false;
        if (!Intrinsics.areEqual(cameraRtspUrl, that.cameraRtspUrl))
            return false;
        return true;
    }

    /**
     * Folds the fields as ((ip*31 + username)*31 + password)*31 + rtspUrl, with a null field
     * counting as 0 and int overflow wrapping silently; four null fields give 0.
     */
    public int hashCode() {
        int temp = cameraIp == null ? 0 : cameraIp.hashCode();
        temp *= 31;
        int result = temp + (cameraUsername == null ? 0 : cameraUsername.hashCode());
        result *= 31;
        int hash = result + (cameraPassword == null ? 0 : cameraPassword.hashCode());
        hash *= 31;
        return hash + (cameraRtspUrl != null ? cameraRtspUrl.hashCode() : 0);
    }

    public String toString() {
        return "CameraInfo(cameraIp=" + cameraIp + ", cameraUsername=" + cameraUsername + ", cameraPassword=" + cameraPassword + ", cameraRtspUrl=" + cameraRtspUrl + ')';
    }
}
