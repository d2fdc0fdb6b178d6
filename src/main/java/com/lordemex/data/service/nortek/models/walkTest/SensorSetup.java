/*
 * Tracks one sensor through setup: its identity, radio and device data, voice descriptor text,
 * last signal strength, test result, and a SensorSetUpState that moves it from NEED_SETUP toward
 * SUCCESS or ERROR. The same data travels in three forms. An Android Parcel is written by
 * writeToParcel and read back by the Parcel constructor. The Jackson-mapped Persist class is used
 * for storage. The object itself has equals and hashCode that compare every field. The setup state
 * is stored as its enum ordinal in both the Parcel and Persist forms, and the sensor type as its
 * enum name in the Parcel.
 */
package com.lordemex.data.service.nortek.models.walkTest;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.sensors.SensorSubcategory;
import com.lordemex.data.service.nortek.models.SensorType;

public class SensorSetup implements Parcelable {

    private String name;
    private String id;
    private String rfId;
    private String nortekDeviceType;
    private int status;
    private SensorType sensorType;
    private int lastKnownRSSI;
    private String voiceDescriptor;
    private SensorSubcategory subcategory;
    private boolean isTestSuccess;
    private int deviceCode;

    /**
     * New sensors start in NEED_SETUP; a stored or parceled ordinal replaces this on restore.
     */
    private SensorSetUpState sensorSetUpState = SensorSetUpState.NEED_SETUP;


    public SensorSetup() {
    }

    public SensorSetUpState getSensorSetUpState() {
        return sensorSetUpState;
    }

    public void setSensorSetUpState(SensorSetUpState sensorSetUpState) {
        this.sensorSetUpState = sensorSetUpState;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so changing one order without the other shifts every later field. subcategory is not part of
     * the parcel and stays null here.
     */
    protected SensorSetup(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.rfId = in.readString();
        this.nortekDeviceType = in.readString();
        this.status = in.readInt();
        this.voiceDescriptor = in.readString();
        // SensorType.valueOf throws IllegalArgumentException for a string that is not a SensorType
        // constant name.
        this.sensorType = SensorType.valueOf(in.readString());
        // Maps the stored ordinal back to a state, for example 2 gives NEED_WALKING_TEST. An
        // ordinal outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        this.sensorSetUpState = SensorSetUpState.values()[in.readInt()];
        this.lastKnownRSSI = in.readInt();
        // Booleans are carried as 1 or 0; any nonzero int reads as true.
        this.isTestSuccess = in.readInt() != 0;
        this.deviceCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.rfId);
        dest.writeString(this.nortekDeviceType);
        dest.writeInt(this.status);
        dest.writeString(this.voiceDescriptor);
        // sensorType must be non-null here, since name() is called on it.
        dest.writeString(this.sensorType.name());
        dest.writeInt(this.sensorSetUpState.ordinal());
        dest.writeInt(this.lastKnownRSSI);
        dest.writeInt(this.isTestSuccess ? 1 : 0);
        dest.writeInt(this.deviceCode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened into the parcel, so the contents mask is 0.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SensorType getSensorType() {
        return sensorType;
    }

    public void setSensorType(SensorType sensorType) {
        this.sensorType = sensorType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNortekDeviceType() {
        return nortekDeviceType;
    }

    public void setNortekDeviceType(String nortekDeviceType) {
        this.nortekDeviceType = nortekDeviceType;
    }

    public String getVoiceDescriptor() {
        return voiceDescriptor;
    }

    public void setVoiceDescriptor(String voiceDescriptor) {
        this.voiceDescriptor = voiceDescriptor;
    }

    /**
     * Only SUCCESS counts as finished; ERROR and all the NEED_ states return false.
     */
    public boolean isSetupFinished() {
        return getSensorSetUpState() == SensorSetUpState.SUCCESS;
    }

    public int getLastKnownRSSI() {
        return lastKnownRSSI;
    }

    public void setLastKnownRSSI(int lastKnownRSSI) {
        this.lastKnownRSSI = lastKnownRSSI;
    }

    public String getRfId() {
        return rfId;
    }

    public void setRfId(String rfId) {
        this.rfId = rfId;
    }

    public boolean isTestSuccess() {
        return isTestSuccess;
    }

    public void setTestSuccess(boolean testSuccess) {
        isTestSuccess = testSuccess;
    }

    public int getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(int deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * Android looks up this static field by name to rebuild SensorSetup objects from a Parcel,
     * including arrays of them through newArray.
     */
    public static final Parcelable.Creator<SensorSetup> CREATOR = new Parcelable.Creator<SensorSetup>() {
        @Override
        public SensorSetup createFromParcel(Parcel source) {
            return new SensorSetup(source);
        }

        @Override
        public SensorSetup[] newArray(int size) {
            return new SensorSetup[size];
        }
    };

    public void setSubcategory(SensorSubcategory subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * Storage form of a sensor with public fields under fixed JSON keys. The setup state is held
     * as an int ordinal rather than as the enum.
     */
    public static class Persist {
        @JsonProperty("name") public String name;
        @JsonProperty("id") public String id;
        /**
         * The key is the literal text "nortekZone.rfId"; Jackson does not treat the dot as a path
         * into a nested object.
         */
        @JsonProperty("nortekZone.rfId") public String rfId;
        @JsonProperty("nortekDeviceType") public String nortekDeviceType;
        @JsonProperty("status") public int status;
        @JsonProperty("sensorType") public SensorType sensorType;
        @JsonProperty("voiceDescriptor") public String voiceDescriptor;
        @JsonProperty("subcategory") public SensorSubcategory subcategory;

        /**
         * Holds the ordinal of SensorSetUpState, so its meaning depends on the declaration order
         * of that enum.
         */
        @JsonProperty("sensorSetUpState") public int sensorSetUpState;
        @JsonProperty("lastKnownRSSI") public int lastKnownRSSI;

        @JsonProperty("isTestSuccess") public boolean isTestSuccess;
        @JsonProperty("deviceCode") public int deviceCode;

        public Persist() {}

        /**
         * Copies every field, including subcategory, directly from the sensor's private fields.
         */
        public Persist(SensorSetup sensor) {
            name = sensor.name;
            id = sensor.id;
            rfId = sensor.rfId;
            nortekDeviceType = sensor.nortekDeviceType;
            status = sensor.status;
            sensorType = sensor.sensorType;
            voiceDescriptor = sensor.voiceDescriptor;
            subcategory = sensor.subcategory;
            sensorSetUpState = sensor.sensorSetUpState.ordinal();
            lastKnownRSSI = sensor.lastKnownRSSI;
            isTestSuccess = sensor.isTestSuccess;
            deviceCode = sensor.deviceCode;
        }
    }

    /**
     * Declaration order matters because both the Parcel and Persist forms store the ordinal:
     * NEED_SETUP is 0, NEED_INSTALLATION 1, NEED_WALKING_TEST 2, SUCCESS 3 and ERROR 4. Inserting
     * or reordering constants changes what saved values mean.
     */
    public enum SensorSetUpState {
        NEED_SETUP,
        NEED_INSTALLATION,
        NEED_WALKING_TEST,
        SUCCESS,
        ERROR
    }

    /**
     * Rebuilds a sensor from its stored form. A sensorSetUpState of 0, the int default, yields
     * NEED_SETUP, and a value above 4 throws ArrayIndexOutOfBoundsException.
     */
    public SensorSetup(SensorSetup.Persist persisted) {
        this.name = persisted.name;
        this.id = persisted.id;
        this.rfId = persisted.rfId;
        this.nortekDeviceType = persisted.nortekDeviceType;
        this.status = persisted.status;
        this.sensorType = persisted.sensorType;
        this.voiceDescriptor = persisted.voiceDescriptor;
        this.subcategory = persisted.subcategory;
        this.sensorSetUpState = SensorSetUpState.values()[persisted.sensorSetUpState];
        this.lastKnownRSSI = persisted.lastKnownRSSI;
        this.isTestSuccess = persisted.isTestSuccess;
        this.deviceCode = persisted.deviceCode;
    }

    @Override
    public String toString() {
        // Shows only the name, setup state, status, rfId and test result, not the full field set.
        return "SensorSetup{" +
                "name=" + name +
                ", sensorSetUpState=" + sensorSetUpState +
                ", status=" + status +
                ", rfId='" + rfId +
                ", isTestSuccess=" + isTestSuccess +
                '}';
    }

    /**
     * Two sensors are equal only if all twelve fields match. Strings are compared null-safely with
     * equals, while sensorType, subcategory and sensorSetUpState are compared by reference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SensorSetup that = (SensorSetup) o;

        if (status != that.status) return false;
        if (lastKnownRSSI != that.lastKnownRSSI) return false;
        if (isTestSuccess != that.isTestSuccess) return false;
        if (deviceCode != that.deviceCode) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (rfId != null ? !rfId.equals(that.rfId) : that.rfId != null) return false;
        if (nortekDeviceType != null ? !nortekDeviceType.equals(that.nortekDeviceType) : that.nortekDeviceType != null)
            return false;
        if (sensorType != that.sensorType) return false;
        if (voiceDescriptor != null ? !voiceDescriptor.equals(that.voiceDescriptor) : that.voiceDescriptor != null)
            return false;
        if (subcategory != that.subcategory) return false;
        return sensorSetUpState == that.sensorSetUpState;

    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields as equals with a multiply-by-31 step per field, with null
        // counting as 0, so equal sensors get equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (rfId != null ? rfId.hashCode() : 0);
        result = 31 * result + (nortekDeviceType != null ? nortekDeviceType.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + lastKnownRSSI;
        result = 31 * result + (isTestSuccess ? 1 : 0);
        result = 31 * result + deviceCode;
        result = 31 * result + (sensorType != null ? sensorType.hashCode() : 0);
        result = 31 * result + (voiceDescriptor != null ? voiceDescriptor.hashCode() : 0);
        result = 31 * result + (subcategory != null ? subcategory.hashCode() : 0);
        result = 31 * result + (sensorSetUpState != null ? sensorSetUpState.hashCode() : 0);
        return result;
    }
}
