/*
 * Describes a video entry for a kit device: its id, title, one URL per platform, the model names
 * it applies to and an optional ProductGuide. Jackson fills it through the annotated constructor,
 * and writeToParcel and the Parcel constructor carry it between Android components. Those two must
 * keep the same field order, because the Parcel holds no keys, only values that are read back in
 * sequence.
 */
package com.lordemex.data.service.mios.models.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class VideoUrlResponse implements Parcelable {
    @JsonProperty(value = "id")
    public final String id;

    @JsonProperty(value = "pk_kitdevice")
    public final Integer pkKitDevice;

    @JsonProperty(value = "title")
    public final String title;

    @JsonProperty(value = "video_url_web")
    public final String videoUrlWeb;

    @JsonProperty(value = "video_url_android")
    public final String videoUrlAndroid;

    @JsonProperty(value = "video_url_ios")
    public final String videoUrlIOS;

    @JsonProperty(value = "model")
    public final List<String> models;

    @JsonProperty(value = "product_guide")
    public final ProductGuide productGuide;

    /**
     * Stores fields exactly as given; unlike the response wrappers, it does not replace a null
     * models list here.
     */
    public VideoUrlResponse(@JsonProperty(value = "id") final String id,
                            @JsonProperty(value = "pk_kitdevice") final Integer pkKitDevice,
                            @JsonProperty(value = "title") final String title,
                            @JsonProperty(value = "video_url_web") final String videoUrlWeb,
                            @JsonProperty(value = "video_url_android") final String videoUrlAndroid,
                            @JsonProperty(value = "video_url_ios") final String videoUrlIOS,
                            @JsonProperty(value = "model") final List<String> models,
                            @JsonProperty(value = "product_guide") final ProductGuide productGuide) {
        this.id = id;
        this.pkKitDevice = pkKitDevice;
        this.title = title;
        this.videoUrlWeb = videoUrlWeb;
        this.videoUrlAndroid = videoUrlAndroid;
        this.videoUrlIOS = videoUrlIOS;
        this.models = models;
        this.productGuide = productGuide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // pkKitDevice is a boxed Integer that may be null, so a marker byte goes first: 0 for
        // null, or 1 followed by the int. This is the reverse of ProductGuide's marker, where 1
        // means absent.
        if (pkKitDevice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.pkKitDevice);
        }
        dest.writeString(this.title);
        dest.writeString(this.videoUrlWeb);
        dest.writeString(this.videoUrlAndroid);
        dest.writeString(this.videoUrlIOS);
        dest.writeStringList(this.models);
        // Nests the guide by calling its own writeToParcel; a null guide is written as null and
        // read back as null.
        dest.writeParcelable(this.productGuide, flags);
    }

    protected VideoUrlResponse(Parcel in) {
        this.id = in.readString();
        if (in.readByte() == 0) {
            this.pkKitDevice = null;
        } else {
            this.pkKitDevice = in.readInt();
        }
        this.title = in.readString();
        this.videoUrlWeb = in.readString();
        this.videoUrlAndroid = in.readString();
        this.videoUrlIOS = in.readString();
        // readStringList fills an existing list, so an empty one has to be created first.
        this.models = new ArrayList<String>();
        in.readStringList(this.models);
        // Uses ProductGuide's class loader to resolve the class name that writeParcelable stored.
        this.productGuide = in.readParcelable(ProductGuide.class.getClassLoader());
    }

    public static final Creator<VideoUrlResponse> CREATOR = new Creator<VideoUrlResponse>() {
        @Override
        public VideoUrlResponse createFromParcel(Parcel source) {
            return new VideoUrlResponse(source);
        }

        @Override
        public VideoUrlResponse[] newArray(int size) {
            return new VideoUrlResponse[size];
        }
    };
}
