/*
 * Holds one alert record parsed from the service's JSON by Jackson through the annotated
 * constructor, and passes it between Android components as a Parcelable. The constructor first
 * converts the two timestamps from strings, then uses them through getCreatedTime to build an
 * event id when the JSON has none. equals, hashCode and the parcel code cover the same scalar
 * fields and leave the contacts list out. writeToParcel and the Parcel constructor share one fixed
 * field order, with a presence byte ahead of each boxed number, so the two must always change
 * together.
 */
package com.lordemex.data.service.mios.models.controller.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.utils.ParseUtils;

/**
 * Alert information from the MiOS cloud
 */
@JsonIgnoreProperties
public class Alert implements Parcelable {

    /**
     * Event id, filled by the JSON constructor from PK_Alert, then PK_Event, then a generated PRE_
     * value, so after that constructor it is never null.
     */
    @JsonProperty("PK_Event")
    public String pKEvent;

    @JsonProperty("PK_Device")
    public String pKDevice;

    @JsonProperty("PK_Notification")
    public String pKNotification;

    @JsonProperty("DeviceID")
    public String deviceID;

    /**
     * Arrives in the JSON as a string and is converted by ParseUtils.safeParseLong with null as
     * the fallback; getCreatedTime prefers it over localTimestamp.
     */
    @JsonProperty("Timestamp")
    public Long timestamp;

    @JsonProperty("LocalDate")
    public String localDate;

    @JsonProperty("Expiration")
    public String expiration;

    @JsonProperty("Read")
    public String read;

    @JsonProperty("EventType")
    public String eventType;

    @JsonProperty("SourceType")
    public String sourceType;

    @JsonProperty("IP")
    public String ip;

    @JsonProperty("Locked")
    public String locked;

    @JsonProperty("NewValue")
    public String newValue;

    @JsonProperty("Code")
    public String code;

    @JsonProperty("Description")
    public String description;

    @JsonProperty("Key")
    public String key;

    @JsonProperty("Thumbnail")
    public String thumbnail;

    /**
     * Boxed so a value absent from the JSON stays null; writeToParcel guards it with a presence
     * byte, like every other boxed number here.
     */
    @JsonProperty("Severity")
    public Long severity;

    @JsonProperty("LocalTime")
    public Long localTime;

    /**
     * The only boxed number parcelled with writeInt and readInt rather than the long pair.
     */
    @JsonProperty("Filesize")
    public Integer fileSize;

    @JsonProperty("PK_Store")
    public Long pk_Store;

    @JsonProperty("Server_Storage")
    public String server_Storage;

    @JsonProperty("Format")
    public String format;

    @JsonProperty("DeviceName")
    public String deviceName;

    @JsonProperty("Contents")
    public String contents;

    /**
     * Fallback for getCreatedTime when timestamp is null; it also arrives as a string and goes
     * through the same conversion.
     */
    @JsonProperty("LocalTimestamp")
    public Long localTimestamp;

    /**
     * Not compared in equals or hashed, so two alerts that differ only in their contacts are equal
     * and share a hash code.
     */
    @JsonProperty("Contacts")
    public java.util.List<AlertContact> alertContacts;

    @JsonProperty("storage_key")
    public String storage_key;

    @JsonProperty("storage_uuid")
    public String storage_uuid;


    /**
     * Jackson passes null for any string or boxed property the JSON lacks. PK_Alert has no field
     * of its own and only feeds pKEvent. Timestamp and LocalTimestamp are taken as strings here
     * even though the fields are Long.
     */
    @JsonCreator
    public Alert(
                  @JsonProperty("PK_Event") String pkEvent,
                  @JsonProperty("PK_Alert") String pkAlert,
                  @JsonProperty("PK_Device") String pKDevice,
                  @JsonProperty("PK_Notification") String pKNotification,
                  @JsonProperty("DeviceID") String deviceID,
                  @JsonProperty("Timestamp") String timestamp,
                  @JsonProperty("LocalDate") String localDate,
                  @JsonProperty("Expiration") String expiration,
                  @JsonProperty("Read") String read,
                  @JsonProperty("EventType") String eventType,
                  @JsonProperty("SourceType") String sourceType,
                  @JsonProperty("IP") String ip,
                  @JsonProperty("Locked") String locked,
                  @JsonProperty("NewValue") String newValue,
                  @JsonProperty("Code") String code,
                  @JsonProperty("Description") String description,
                  @JsonProperty("Key") String key,
                  @JsonProperty("Thumbnail") String thumbnail,
                  @JsonProperty("Severity") Long severity,
                  @JsonProperty("LocalTime") Long localTime,
                  @JsonProperty("Filesize") Integer filesize,
                  @JsonProperty("PK_Store") Long store,
                  @JsonProperty("Server_Storage") String serverStorage,
                  @JsonProperty("Format") String format,
                  @JsonProperty("DeviceName") String deviceName,
                  @JsonProperty("Contents") String contents,
                  @JsonProperty("Contacts") java.util.List<AlertContact> contacts,
                  @JsonProperty("LocalTimestamp") String localTimestamp,
                  @JsonProperty("storage_key") String storage_key,
                  @JsonProperty("storage_uuid") String storage_uuid
    ) {
        // These must run before the id fallback below because getCreatedTime reads them; if they
        // ran later, every missing id would become PRE_null.
        this.timestamp      = ParseUtils.safeParseLong(timestamp, null);
        this.localTimestamp = ParseUtils.safeParseLong(localTimestamp, null);

        // PK_Alert takes precedence over PK_Event; a missing or zero id is replaced
        // by one derived from the creation time
        this.pKEvent = (pkAlert != null) ? pkAlert : pkEvent;
        // Only the exact string "0" counts as zero, so "00" is kept. Example: no PK_Alert,
        // PK_Event "0" and Timestamp "1500" give "PRE_1500"; with neither timestamp present,
        // string concatenation of the null Long gives "PRE_null".
        if (this.pKEvent == null || "0".equalsIgnoreCase(this.pKEvent)) {
            this.pKEvent = "PRE_" + getCreatedTime();
        }

        this.pKDevice        = pKDevice;
        this.pKNotification  = pKNotification;
        this.deviceID        = deviceID;
        this.localDate       = localDate;
        this.expiration      = expiration;
        this.read            = read;
        this.eventType       = eventType;
        this.sourceType      = sourceType;
        this.ip              = ip;
        this.locked          = locked;
        this.newValue        = newValue;
        this.code            = code;
        this.description     = description;
        this.key             = key;
        this.thumbnail       = thumbnail;
        this.severity        = severity;
        this.localTime       = localTime;
        this.fileSize        = filesize;
        this.pk_Store        = store;
        this.server_Storage  = serverStorage;
        this.format          = format;
        this.deviceName      = deviceName;
        this.contents        = contents;
        this.alertContacts   = contacts;
        this.storage_key     = storage_key;
        this.storage_uuid    = storage_uuid;
    }

    /**
     * Returns timestamp when present, otherwise localTimestamp, which may itself be null. For
     * example, no Timestamp and LocalTimestamp "900" returns 900.
     */
    public Long getCreatedTime() {
        if (this.timestamp != null) {
            return this.timestamp;
        }
        return this.localTimestamp;
    }

    /**
     * Checks every field except alertContacts with null-safe equality: two nulls match, a null and
     * a value do not. A field added here must also go into hashCode so that equal alerts keep
     * equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Alert alert = (Alert) other;

        if (pKEvent != null ? !pKEvent.equals(alert.pKEvent) : alert.pKEvent != null) return false;
        if (pKDevice != null ? !pKDevice.equals(alert.pKDevice) : alert.pKDevice != null)
            return false;
        if (pKNotification != null ? !pKNotification.equals(alert.pKNotification) : alert.pKNotification != null)
            return false;
        if (deviceID != null ? !deviceID.equals(alert.deviceID) : alert.deviceID != null)
            return false;
        if (timestamp != null ? !timestamp.equals(alert.timestamp) : alert.timestamp != null)
            return false;
        if (localDate != null ? !localDate.equals(alert.localDate) : alert.localDate != null)
            return false;
        if (expiration != null ? !expiration.equals(alert.expiration) : alert.expiration != null)
            return false;
        if (read != null ? !read.equals(alert.read) : alert.read != null) return false;
        if (eventType != null ? !eventType.equals(alert.eventType) : alert.eventType != null)
            return false;
        if (sourceType != null ? !sourceType.equals(alert.sourceType) : alert.sourceType != null)
            return false;
        if (ip != null ? !ip.equals(alert.ip) : alert.ip != null) return false;
        if (locked != null ? !locked.equals(alert.locked) : alert.locked != null) return false;
        if (newValue != null ? !newValue.equals(alert.newValue) : alert.newValue != null)
            return false;
        if (code != null ? !code.equals(alert.code) : alert.code != null) return false;
        if (description != null ? !description.equals(alert.description) : alert.description != null)
            return false;
        if (key != null ? !key.equals(alert.key) : alert.key != null) return false;
        if (thumbnail != null ? !thumbnail.equals(alert.thumbnail) : alert.thumbnail != null)
            return false;
        if (severity != null ? !severity.equals(alert.severity) : alert.severity != null)
            return false;
        if (localTime != null ? !localTime.equals(alert.localTime) : alert.localTime != null)
            return false;
        if (fileSize != null ? !fileSize.equals(alert.fileSize) : alert.fileSize != null)
            return false;
        if (pk_Store != null ? !pk_Store.equals(alert.pk_Store) : alert.pk_Store != null)
            return false;
        if (server_Storage != null ? !server_Storage.equals(alert.server_Storage) : alert.server_Storage != null)
            return false;
        if (format != null ? !format.equals(alert.format) : alert.format != null) return false;
        if (deviceName != null ? !deviceName.equals(alert.deviceName) : alert.deviceName != null)
            return false;
        if (contents != null ? !contents.equals(alert.contents) : alert.contents != null)
            return false;
        if (storage_key != null ? !storage_key.equals(alert.storage_key) : alert.storage_key != null)
            return false;
        if (storage_uuid != null ? !storage_uuid.equals(alert.storage_uuid) : alert.storage_uuid != null)
            return false;
        return localTimestamp != null ? localTimestamp.equals(alert.localTimestamp) : alert.localTimestamp == null;
    }

    /**
     * Folds the same fields that equals compares into one int, multiplying by 31 before each
     * addition and using 0 for null. Example: only pKEvent "a" set (hash 97) gives 97 times 31 to
     * the 27th power, with int overflow simply wrapping around.
     */
    @Override
    public int hashCode() {
        int result = pKEvent != null ? pKEvent.hashCode() : 0;
        result = 31 * result + (pKDevice != null ? pKDevice.hashCode() : 0);
        result = 31 * result + (pKNotification != null ? pKNotification.hashCode() : 0);
        result = 31 * result + (deviceID != null ? deviceID.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (localDate != null ? localDate.hashCode() : 0);
        result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
        result = 31 * result + (read != null ? read.hashCode() : 0);
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        result = 31 * result + (sourceType != null ? sourceType.hashCode() : 0);
        result = 31 * result + (ip != null ? ip.hashCode() : 0);
        result = 31 * result + (locked != null ? locked.hashCode() : 0);
        result = 31 * result + (newValue != null ? newValue.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (severity != null ? severity.hashCode() : 0);
        result = 31 * result + (localTime != null ? localTime.hashCode() : 0);
        result = 31 * result + (fileSize != null ? fileSize.hashCode() : 0);
        result = 31 * result + (pk_Store != null ? pk_Store.hashCode() : 0);
        result = 31 * result + (server_Storage != null ? server_Storage.hashCode() : 0);
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
        result = 31 * result + (contents != null ? contents.hashCode() : 0);
        result = 31 * result + (localTimestamp != null ? localTimestamp.hashCode() : 0);
        result = 31 * result + (storage_key != null ? storage_key.hashCode() : 0);
        result = 31 * result + (storage_uuid != null ? storage_uuid.hashCode() : 0);
        return result;
    }

    /**
     * Builds a debug string in which null fields print as null, severity, localTime, fileSize and
     * pk_Store print unquoted, and the contacts list appears through its own toString.
     */
    @Override
    public String toString() {
        return "Alert{" +
                "pKEvent='" + pKEvent + '\'' +
                ", pKDevice='" + pKDevice + '\'' +
                ", pKNotification='" + pKNotification + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", localDate='" + localDate + '\'' +
                ", expiration='" + expiration + '\'' +
                ", read='" + read + '\'' +
                ", eventType='" + eventType + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", ip='" + ip + '\'' +
                ", locked='" + locked + '\'' +
                ", newValue='" + newValue + '\'' +
                ", code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", key='" + key + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", severity=" + severity +
                ", localTime=" + localTime +
                ", fileSize=" + fileSize +
                ", pk_Store=" + pk_Store +
                ", server_Storage='" + server_Storage + '\'' +
                ", format='" + format + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", contents='" + contents + '\'' +
                ", localTimestamp='" + localTimestamp + '\'' +
                alertContacts + '\'' +
                ", storage_key=" + storage_key +
                ", storage_uuid=" + storage_uuid +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written directly because writeString accepts null. Each boxed number gets a flag
     * byte, 0 for null or 1 followed by the value, because a primitive write cannot carry null.
     * The order of these writes is the format that Alert(Parcel) reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pKEvent);
        dest.writeString(this.pKDevice);
        dest.writeString(this.pKNotification);
        dest.writeString(this.deviceID);
        // Example: a null timestamp writes only a 0 byte, while timestamp 1500 writes a 1 byte and
        // then the long 1500.
        if (this.timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.timestamp);
        }
        dest.writeString(this.localDate);
        dest.writeString(this.expiration);
        dest.writeString(this.read);
        dest.writeString(this.eventType);
        dest.writeString(this.sourceType);
        dest.writeString(this.ip);
        dest.writeString(this.locked);
        dest.writeString(this.newValue);
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.key);
        dest.writeString(this.thumbnail);
        if (this.severity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.severity);
        }
        if (this.localTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.localTime);
        }
        // fileSize is written as an int, so the reader must use readInt here or every later field
        // is read from the wrong position.
        if (this.fileSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.fileSize);
        }
        if (this.pk_Store == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.pk_Store);
        }
        dest.writeString(this.server_Storage);
        dest.writeString(this.format);
        dest.writeString(this.deviceName);
        dest.writeString(this.contents);
        if (this.localTimestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.localTimestamp);
        }
        dest.writeString(this.storage_key);
        dest.writeString(this.storage_uuid);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; one missing or extra read
     * would shift every later field. This path skips the JSON constructor, so pKEvent is restored
     * as written and no PRE_ id is generated.
     */
    protected Alert(Parcel in) {
        this.pKEvent = in.readString();
        this.pKDevice = in.readString();
        this.pKNotification = in.readString();
        this.deviceID = in.readString();
        // A 0 flag means no long follows for this field, so nothing more is read for it.
        if (in.readByte() == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = in.readLong();
        }
        this.localDate = in.readString();
        this.expiration = in.readString();
        this.read = in.readString();
        this.eventType = in.readString();
        this.sourceType = in.readString();
        this.ip = in.readString();
        this.locked = in.readString();
        this.newValue = in.readString();
        this.code = in.readString();
        this.description = in.readString();
        this.key = in.readString();
        this.thumbnail = in.readString();
        if (in.readByte() == 0) {
            this.severity = null;
        } else {
            this.severity = in.readLong();
        }
        if (in.readByte() == 0) {
            this.localTime = null;
        } else {
            this.localTime = in.readLong();
        }
        if (in.readByte() == 0) {
            this.fileSize = null;
        } else {
            this.fileSize = in.readInt();
        }
        if (in.readByte() == 0) {
            this.pk_Store = null;
        } else {
            this.pk_Store = in.readLong();
        }
        this.server_Storage = in.readString();
        this.format = in.readString();
        this.deviceName = in.readString();
        this.contents = in.readString();
        if (in.readByte() == 0) {
            this.localTimestamp = null;
        } else {
            this.localTimestamp = in.readLong();
        }
        // Contacts are not parcelled; restore an empty list
        this.alertContacts = new AlertsContact();
        // Read straight after the localTimestamp block, matching the writer, since the contacts
        // take up no space in the parcel.
        this.storage_key = in.readString();
        this.storage_uuid = in.readString();
    }

    /**
     * Wrapper for a JSON object whose Records array holds the alerts. Its name shadows
     * java.util.List inside Alert, which is why this class and the fields above spell
     * java.util.List in full.
     */
    public static class List {
        @JsonProperty("Records")
        public java.util.List<Alert> alerts;
    }

    /**
     * Android looks up this static CREATOR field to rebuild alerts from a parcel, and
     * createFromParcel hands the work to the Parcel constructor.
     */
    public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel source) {
            return new Alert(source);
        }

        @Override
        public Alert[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new Alert[size];
        }
    };
}
