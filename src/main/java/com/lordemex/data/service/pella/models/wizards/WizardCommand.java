/*
 * One wizard command parsed from JSON: a command type, an optional action and two event types.
 * Each type string is turned into an enum constant, with UNKNOWN as the catch-all. The object
 * travels through a Parcel as enum ordinals plus the nested action. The Parcel constructor reads
 * them back in the same order.
 */
package com.lordemex.data.service.pella.models.wizards;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class WizardCommand implements Parcelable {

    public final WizardCommandType commandType;
    public final WizardCommandAction action;

    @JsonCreator
    public WizardCommand(@JsonProperty("command_type") String commandType,
                         @JsonProperty("action") WizardCommandAction action,
                         @JsonProperty("event_remove") String eventRemove,
                         @JsonProperty("event_add") String eventAdd) {
        // Enum parsing happens here, so the fields hold constants rather than raw strings;
        // eventRemove and eventAdd are declared at the end of the class.
        this.commandType = WizardCommandType.getCommandTypeForString(commandType);
        this.action = action;
        this.eventRemove = WizardCommandEventType.getEventTypeForString(eventRemove);
        this.eventAdd = WizardCommandEventType.getEventTypeForString(eventAdd);
    }

    @Override
    public String toString() {
        return "WizardCommand{" +
                "commandType='" + commandType + '\'' +
                ", action=" + action +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three enum fields are non-null after either constructor, so ordinal() can be called.
        // The reader indexes values() with these numbers, so both sides need the same constant
        // order.
        dest.writeInt(this.commandType.ordinal());
        dest.writeParcelable(this.action, flags);
        dest.writeInt(this.eventRemove.ordinal());
        dest.writeInt(this.eventAdd.ordinal());
    }

    protected WizardCommand(Parcel in) {
        this.commandType = WizardCommandType.values()[in.readInt()];
        this.action = in.readParcelable(WizardCommandAction.class.getClassLoader());
        this.eventRemove = WizardCommandEventType.values()[in.readInt()];
        this.eventAdd = WizardCommandEventType.values()[in.readInt()];
    }

    public static final Creator<WizardCommand> CREATOR = new Creator<WizardCommand>() {
        @Override
        public WizardCommand createFromParcel(Parcel source) {
            return new WizardCommand(source);
        }

        @Override
        public WizardCommand[] newArray(int size) {
            return new WizardCommand[size];
        }
    };

    public enum WizardCommandType {
        NAVIGATION, EVENT, GATEWAY, UNKNOWN;

        /**
         * Matches case-insensitively by upper-casing first, so navigation gives NAVIGATION; null,
         * or a name such as open, falls back to UNKNOWN.
         */
        static WizardCommandType getCommandTypeForString(String commandTypeStr) {
            if (commandTypeStr != null) {
                try {
                    return WizardCommandType.valueOf(commandTypeStr.toUpperCase());
                } catch (IllegalArgumentException ignored) {
                }
            }
            return WizardCommandType.UNKNOWN;
        }
    }

    public enum WizardCommandEventType {
        DEVICE_ADDED, UNKNOWN;

        /**
         * Uses the same fallback rule: device_added gives DEVICE_ADDED, and null or anything else
         * gives UNKNOWN.
         */
        static WizardCommandEventType getEventTypeForString(String eventTypeStr) {
            if (eventTypeStr != null) {
                try {
                    return WizardCommandEventType.valueOf(eventTypeStr.toUpperCase());
                } catch (IllegalArgumentException ignored) {
                }
            }
            return WizardCommandEventType.UNKNOWN;
        }

        /**
         * True only for DEVICE_ADDED.
         */
        public boolean isRecognized(){
            return this != UNKNOWN;
        }
    }

    /**
     * Filled from the event_remove and event_add JSON strings, and UNKNOWN when a key is absent.
     */
    public final WizardCommandEventType eventRemove;
    public final WizardCommandEventType eventAdd;
}
