/*
 * Describes one event that a device service can raise, as read from static data JSON: its id,
 * service id, label, required command and argument list. Three mutable fields, isArmedState,
 * atomTriggers and atomSceneType, are not bound to JSON and are left for other code to set; they,
 * like requiresCommand, take no part in equals or hashCode. The class travels through an Android
 * Parcel, where the writer and the Parcel constructor must agree on field order and on a flag byte
 * that tells a null atomTriggers list from an empty one.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.ArrayList;
import java.util.List;

public class StaticDataEvent implements Parcelable {

    @JsonProperty("argumentList")
    public final List<EventArgument> argumentList;

    @JsonProperty("id")
    public final String id;

    @JsonProperty("label")
    public final Text label;

    @JsonProperty("serviceId")
    public final String serviceId;

    @JsonProperty("RequiresCommand")
    public final String requiresCommand;

    public boolean isArmedState;

    public List<SceneField> atomTriggers;

    public AtomTriggerType atomSceneType;

    public StaticDataEvent(final @JsonProperty("argumentList") List<EventArgument> argumentList,
                           final @JsonProperty("id") String id,
                           final @JsonProperty("label") Text label,
                           final @JsonProperty("serviceId") String serviceId,
                           final @JsonProperty("RequiresCommand") String requiresCommand) {
        this.argumentList = argumentList;
        this.id = id;
        this.label = label;
        this.serviceId = serviceId;
        this.requiresCommand = requiresCommand;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StaticDataEvent)) {
            return false;
        }

        StaticDataEvent that = (StaticDataEvent) o;

        // id is dereferenced directly, so equals needs a non-null id on this instance, while
        // hashCode accepts a null id.
        if (!id.equals(that.id)) {
            return false;
        }
        if (argumentList != null ? !argumentList.equals(that.argumentList) : (that.argumentList != null)) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : (that.label != null)) {
            return false;
        }
        return serviceId != null ? serviceId.equals(that.serviceId) : (that.serviceId == null);
    }

    /**
     * Returns only the first argument, or null when the list is null or empty; later arguments are
     * not reachable through this accessor.
     */
    public EventArgument getEventArgument() {
        return argumentList != null && !argumentList.isEmpty() ? argumentList.get(0) : null;
    }

    @Override
    public int hashCode() {
        int result = (argumentList != null ? argumentList.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (serviceId != null ? serviceId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StaticDataEventListItem{"
                + "argumentList = '" + argumentList + '\''
                + ",id = '" + id + '\''
                + ",label = '" + label + '\''
                + ",serviceId = '" + serviceId + '\''
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.argumentList);
        dest.writeString(this.id);
        dest.writeParcelable(this.label, flags);
        dest.writeString(this.serviceId);
        dest.writeString(this.requiresCommand);
        // The boolean is stored as one byte, 1 for true and 0 for false, and read back by
        // comparing with 1.
        dest.writeByte(this.isArmedState ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.atomSceneType);
        // This flag has the opposite sense: 1 means the list is null and nothing follows, 0 means
        // a list follows. For example, a null list writes just 1 and reads back as null, while an
        // empty list writes 0 and then zero items, and reads back as a new empty ArrayList.
        dest.writeByte(atomTriggers == null ? (byte) 1 : (byte) 0);
        if (atomTriggers != null) {
            dest.writeList(this.atomTriggers);
        }
    }

    protected StaticDataEvent(Parcel in) {
        this.argumentList = in.createTypedArrayList(EventArgument.CREATOR);
        this.id = in.readString();
        this.label = in.readParcelable(Text.class.getClassLoader());
        this.serviceId = in.readString();
        this.requiresCommand = in.readString();
        this.isArmedState = in.readByte() == 1;
        // The value is cast back to AtomTriggerType, so whatever writeSerializable stored must be
        // of that type or null.
        this.atomSceneType = (AtomTriggerType) in.readSerializable();
        byte isAtomTriggerNull = in.readByte();
        if (isAtomTriggerNull == 1) {
            this.atomTriggers = null;
        } else {
            this.atomTriggers = new ArrayList<>();
            in.readList(atomTriggers, SceneField.class.getClassLoader());
        }
    }

    public static final Creator<StaticDataEvent> CREATOR = new Creator<StaticDataEvent>() {
        @Override
        public StaticDataEvent createFromParcel(Parcel source) {
            return new StaticDataEvent(source);
        }

        @Override
        public StaticDataEvent[] newArray(int size) {
            return new StaticDataEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
