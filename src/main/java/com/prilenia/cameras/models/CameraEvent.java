/*
 * Carries one camera event between screens as a Parcelable. writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in the same order, so a field added,
 * removed or moved must change both together. The type travels as its enum ordinal, with -1 for
 * none, and each boolean as one byte.
 */
package com.prilenia.cameras.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event of a Netatmo camera (a person seen or a movement), built by CameraEventMapper from the
 * device's eventsJSON and personsJSON states and shown in the camera events list.
 */
public class CameraEvent implements Parcelable {

    /**
     * Constants are parcelled by ordinal, so reordering them changes which type a written index
     * reads back as.
     */
    public enum Types {
        PERSON("person"),
        MOVEMENT("movement");

        private final String type;

        Types(String type) {
            this.type = type;
        }

        /** The event type as the camera reports it. */
        public String getType() {
            return type;
        }
    }

    private Types types;
    private String id;
    private String eventName;
    private String date;
    private boolean haveVideo;
    private String videoId;
    private boolean unKnowFace;
    private boolean photo;
    private String personImage;

    /**
     * Leaves every field null or false for the setters to fill.
     */
    public CameraEvent() {
    }

    protected CameraEvent(Parcel in) {
        int typeIndex = in.readInt();
        // -1 reads back as null; any other index selects by position, so MOVEMENT, written as 1,
        // comes back as MOVEMENT.
        types = typeIndex < 0 ? null : Types.values()[typeIndex];
        id = in.readString();
        eventName = in.readString();
        date = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        haveVideo = in.readByte() != 0;
        videoId = in.readString();
        unKnowFace = in.readByte() != 0;
        photo = in.readByte() != 0;
        personImage = in.readString();
    }

    /**
     * Lets Android rebuild events, one at a time or as arrays, from a Parcel.
     */
    public static final Creator<CameraEvent> CREATOR = new Creator<CameraEvent>() {
        @Override
        public CameraEvent createFromParcel(Parcel in) {
            return new CameraEvent(in);
        }

        @Override
        public CameraEvent[] newArray(int size) {
            return new CameraEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PERSON writes 0 and MOVEMENT 1.
        dest.writeInt(types == null ? -1 : types.ordinal());
        dest.writeString(id);
        dest.writeString(eventName);
        dest.writeString(date);
        dest.writeByte((byte) (haveVideo ? 1 : 0));
        dest.writeString(videoId);
        dest.writeByte((byte) (unKnowFace ? 1 : 0));
        dest.writeByte((byte) (photo ? 1 : 0));
        dest.writeString(personImage);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public Types getTypes() {
        return types;
    }

    public void setTypes(Types types) {
        this.types = types;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isHaveVideo() {
        return haveVideo;
    }

    public void setHaveVideo(boolean haveVideo) {
        this.haveVideo = haveVideo;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isunKnowFace() {
        return unKnowFace;
    }

    public void setUnKnowFace(boolean unKnowFace) {
        this.unKnowFace = unKnowFace;
    }

    public void setPhoto(boolean photo) {
        this.photo = photo;
    }

    public String getPersonImage() {
        return personImage;
    }

    public void setPersonImage(String personImage) {
        this.personImage = personImage;
    }
}
