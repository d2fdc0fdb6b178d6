/*
 * Models one room of the controller's user data, built by Jackson from JSON with unknown keys
 * ignored, and passed between Android components as a Parcel. The Parcel constructor reads id,
 * name and section in the order writeToParcel writes them, and CREATOR calls that constructor.
 * equals and hashCode cover all three fields and handle null strings.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A room of the controller's user data: {"id": ..., "name": ..., "section": ...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Room implements Parcelable {

    public final String id;
    public final String name;
    public final int section;

    /** The "no room" room: id "0" and an empty name. */
    public Room() {
        // Example: this room hashes to 31*(31*48+0)+0 = 46128, since "0".hashCode() is 48 and
        // "".hashCode() is 0.
        this("0", "", 0);
    }

    public Room(@JsonProperty("id") String id, @JsonProperty("name") String name, @JsonProperty("section") int section) {
        this.id = id;
        this.name = name;
        this.section = section;
    }

    /**
     * Must read id, name and section in the order writeToParcel writes them. In any other order,
     * values land in the wrong fields.
     */
    protected Room(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.section = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(section);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets an instance of a subclass compare equal to a Room with the same three
        // fields.
        if (!(o instanceof Room)) return false;
        Room room = (Room) o;
        return section == room.section
                && (id != null ? id.equals(room.id) : room.id == null)
                && (name != null ? name.equals(room.name) : room.name == null);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return 31 * result + section;
    }

    @Override
    public String toString() {
        return "Room{id='" + id + "', name='" + name + "', section=" + section + '}';
    }
}
