/*
 * Carries a wizard's kit, protocol, videos, version, OEM name and environment between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must read and write fields in the same
 * order. The protocol is stored as its enum ordinal, so the constant order of DeviceProtocol must
 * match on both sides.
 */
package com.prilenia.ui8.adddevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.List;
import java.util.Objects;

public class WizardParameters implements Parcelable {
    public final String kitId;
    public final String kitName;
    public final List<VideoUrlResponse> videos;
    public final DeviceProtocol protocol;
    public final String version;
    public final String oemName;
    private String environment;

    public WizardParameters(
            String kitId,
            String kitName,
            DeviceProtocol protocol,
            List<VideoUrlResponse> videos,
            String version,
            String oemName,
            String environment) {
        this.kitId = kitId;
        this.kitName = kitName;
        this.protocol = protocol;
        this.videos = videos;
        // A null version becomes "0", so objects built with this constructor never hold a null
        // version.
        this.version = version != null ? version : "0";
        this.oemName = oemName;
        this.environment = environment;
    }

    public String getEnvironment() {
        return environment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Parceling part
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kitId);
        dest.writeString(this.kitName);
        // protocol must not be null, or ordinal() throws. Example: the third enum constant is
        // written as 2.
        dest.writeInt(this.protocol.ordinal());
        dest.writeTypedList(this.videos);
        dest.writeString(this.version);
        dest.writeString(this.oemName);
        dest.writeString(this.environment);
    }

    protected WizardParameters(Parcel in) {
        this.kitId = in.readString();
        this.kitName = in.readString();
        int tmpProtocol = in.readInt();
        // -1 maps to null, which requireNonNull then rejects, so only a valid ordinal produces an
        // object.
        this.protocol = tmpProtocol == -1 ? null : DeviceProtocol.values()[tmpProtocol];
        Objects.requireNonNull(this.protocol);
        // Reads back the list written by writeTypedList; a list written as null comes back null.
        videos = in.createTypedArrayList(VideoUrlResponse.CREATOR);
        this.version = in.readString();
        this.oemName = in.readString();
        this.environment = in.readString();
    }

    /**
     * Used by getParcelable in AddDeviceActivity.onCreate to rebuild the parameters.
     */
    public static final Parcelable.Creator<WizardParameters> CREATOR =
            new Parcelable.Creator<WizardParameters>() {
                @Override
                public WizardParameters createFromParcel(Parcel source) {
                    return new WizardParameters(source);
                }

                @Override
                public WizardParameters[] newArray(int size) {
                    return new WizardParameters[size];
                }
            };
}
