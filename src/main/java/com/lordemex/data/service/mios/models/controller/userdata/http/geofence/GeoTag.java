/*
 * Represents one saved geofence location for a user, with position, radius, accuracy, integer
 * flags, display text and an event status, and converts it to and from JSON and Android Parcels.
 * The JSON constructor normalizes input: it truncates the radius to an int and turns the status
 * text into a GeofenceEventType. All fields are final, so the nested Builder is how callers copy a
 * tag, change some values and make a new one. equals and hashCode cover every field, so two tags
 * match in sets and maps only when all values agree.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.lordemex.data.service.mios.http.controller.geofence.model.GeofenceEventType;

public class GeoTag implements Parcelable {

    @JsonProperty("id")
    public final long id;
    @JsonProperty("PK_User")
    public final long pkUser;
    @JsonProperty("accuracy")
    public final int accuracy;
    @JsonProperty("ishome")
    public final int isHome;
    @JsonProperty("notify")
    public final int notify;
    @JsonProperty("radius")
    public final int radius;
    @JsonProperty("address")
    public final String address;
    @JsonProperty("color")
    public final String color;
    /**
     * ToStringSerializer writes the coordinate to JSON as a string, not a number, so 12.5 is
     * emitted as "12.5"; longitude below works the same way.
     */
    @JsonProperty("latitude")
    @JsonSerialize(using = ToStringSerializer.class)
    public final double latitude;
    @JsonProperty("longitude")
    @JsonSerialize(using = ToStringSerializer.class)
    public final double longitude;
    @JsonProperty("name")
    public final String name;
    @JsonProperty("status")
    public final GeofenceEventType status;

    public GeoTag(@JsonProperty("PK_User") long pkUser,
                  @JsonProperty("id") long id,
                  @JsonProperty("accuracy") int accuracy,
                  @JsonProperty("ishome") int isHome,
                  @JsonProperty("notify") int notify,
                  @JsonProperty("radius") double radius,
                  @JsonProperty("address") String address,
                  @JsonProperty("color") String color,
                  @JsonProperty("latitude") double latitude,
                  @JsonProperty("longitude") double longitude,
                  @JsonProperty("name") String name,
                  @JsonProperty("status") String status) {
        this.pkUser = pkUser;
        this.id = id;
        this.accuracy = accuracy;
        this.isHome = isHome;
        this.notify = notify;
        // JSON may send a fractional radius, and the cast truncates it toward zero, so 150.9
        // becomes 150 and -2.7 becomes -2. Values beyond the int range clamp to Integer.MAX_VALUE
        // or MIN_VALUE.
        this.radius = (int) radius;
        this.address = address;
        this.color = color;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        // Every double-quote character is removed from the status text before lookup, so text
        // arriving as "\"X\"" is looked up as X. A null status stays null and is never passed to
        // toEnumValue.
        this.status = status != null ? GeofenceEventType.toEnumValue(status.replaceAll("\"", "")) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoTag geoTag = (GeoTag) o;

        if (pkUser != geoTag.pkUser) return false;
        if (id != geoTag.id) return false;
        if (accuracy != geoTag.accuracy) return false;
        if (isHome != geoTag.isHome) return false;
        if (notify != geoTag.notify) return false;
        if (radius != geoTag.radius) return false;
        // Double.compare is used instead of != so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches the doubleToLongBits hashing below.
        if (Double.compare(geoTag.latitude, latitude) != 0) return false;
        if (Double.compare(geoTag.longitude, longitude) != 0) return false;
        if (address != null ? !address.equals(geoTag.address) : geoTag.address != null) return false;
        if (color != null ? !color.equals(geoTag.color) : geoTag.color != null) return false;
        if (name != null ? !name.equals(geoTag.name) : geoTag.name != null) return false;
        // Enum constants are singletons, so identity comparison is enough and also handles two
        // null statuses.
        return status == geoTag.status;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = (int) (pkUser ^ (pkUser >>> 32));
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + accuracy;
        result = 31 * result + isHome;
        result = 31 * result + notify;
        result = 31 * result + radius;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        // The coordinates are hashed through their bit patterns so the hash agrees with the
        // Double.compare equality used in equals.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GeoTag{" +
                "pkUser=" + pkUser +
                ", id=" + id +
                ", accuracy=" + accuracy +
                ", isHome=" + isHome +
                ", notify=" + notify +
                ", radius=" + radius +
                ", address='" + address + '\'' +
                ", color='" + color + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.pkUser);
        dest.writeLong(this.id);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.isHome);
        dest.writeInt(this.notify);
        dest.writeInt(this.radius);
        dest.writeString(this.address);
        dest.writeString(this.color);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        // Status is written as its enum ordinal, with -1 standing for null. The reading side maps
        // the number back through values(), so both sides need the same enum constant order.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either method
     * without the other would misassign the values.
     */
    protected GeoTag(Parcel in) {
        this.pkUser = in.readLong();
        this.id = in.readLong();
        this.accuracy = in.readInt();
        this.isHome = in.readInt();
        this.notify = in.readInt();
        this.radius = in.readInt();
        this.address = in.readString();
        this.color = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.name = in.readString();
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : GeofenceEventType.values()[tmpStatus];
    }

    public static final Parcelable.Creator<GeoTag> CREATOR = new Parcelable.Creator<GeoTag>() {
        @Override
        public GeoTag createFromParcel(Parcel source) {
            return new GeoTag(source);
        }

        @Override
        public GeoTag[] newArray(int size) {
            return new GeoTag[size];
        }
    };

    /**
     * Mutable twin of GeoTag's fields, filled either empty or from an existing tag, and turned
     * into a new immutable GeoTag by build().
     */
    public static class Builder {

        private long pkUser;
        private long id;
        private int accuracy;
        private int isHome;
        private int notify;
        private int radius;
        private String address;
        private String color;
        private double latitude;
        private double longitude;
        private String name;
        private GeofenceEventType status;

        public Builder() {
        }

        /**
         * Copies each field of an existing tag, so callers can change only what differs before
         * calling build().
         */
        public Builder(GeoTag geoTag) {
            this.pkUser = geoTag.pkUser;
            this.id = geoTag.id;
            this.accuracy = geoTag.accuracy;
            this.isHome = geoTag.isHome;
            this.notify = geoTag.notify;
            this.radius = geoTag.radius;
            this.address = geoTag.address;
            this.color = geoTag.color;
            this.latitude = geoTag.latitude;
            this.longitude = geoTag.longitude;
            this.name = geoTag.name;
            this.status = geoTag.status;
        }

        /**
         * Goes through the JSON constructor, so the status is converted back to its value text and
         * then re-parsed with quote stripping and toEnumValue. The int radius widens to double and
         * truncates back unchanged, so 150 stays 150.
         */
        public GeoTag build() {
            return new GeoTag(pkUser, id, accuracy, isHome, notify, radius, address, color, latitude, longitude, name,
                    status != null ? status.value : null);
        }

        /**
         * These two getters let callers read the identifying values while the tag is still being
         * built.
         */
        public long getId() {
            return id;
        }

        public long getPkUser() {
            return pkUser;
        }

        public Builder setAccuracy(int pAccuracy) {
            accuracy = pAccuracy;
            return this;
        }

        public Builder setAddress(String pAddress) {
            address = pAddress;
            return this;
        }

        public Builder setColor(String pColor) {
            color = pColor;
            return this;
        }

        public Builder setId(long pId) {
            id = pId;
            return this;
        }

        public Builder setIsHome(int pIsHome) {
            isHome = pIsHome;
            return this;
        }

        public Builder setLatitude(double pLatitude) {
            latitude = pLatitude;
            return this;
        }

        public Builder setLongitude(double pLongitude) {
            longitude = pLongitude;
            return this;
        }

        public Builder setName(String pName) {
            name = pName;
            return this;
        }

        public Builder setNotify(int pNotify) {
            notify = pNotify;
            return this;
        }

        public Builder setPkUser(long pPkUser) {
            pkUser = pPkUser;
            return this;
        }

        public Builder setRadius(int pRadius) {
            radius = pRadius;
            return this;
        }

        public Builder setStatus(GeofenceEventType pStatus) {
            status = pStatus;
            return this;
        }

    }
}
