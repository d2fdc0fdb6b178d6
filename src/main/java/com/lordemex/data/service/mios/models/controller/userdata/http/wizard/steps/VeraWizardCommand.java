/*
 * Represents one command attached to wizard buttons, navigation entries and steps, read from JSON
 * and moved as a Parcelable. The JSON constructor maps the command type and the two event names
 * from strings to enums, falling back to UNKNOWN. Those three fields are therefore never null, so
 * hashCode and writeToParcel use them without null checks. Enums cross the parcel as ordinals and
 * are restored by indexing values(), which ties both sides to one declaration order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class VeraWizardCommand implements Parcelable {

    @SuppressWarnings("WeakerAccess")
    public enum VeraWizardCommandType {
        NAVIGATION,
        EVENT,
        GATEWAY,
        INSTALL_PLUGIN,
        REQUIRE_PLUGIN,
        UNKNOWN,
        ;

        /**
         * Upper-cases the string and matches it against constant names, so navigation gives
         * NAVIGATION, while null or an unmatched name such as foo ends at UNKNOWN instead of
         * throwing.
         */
        static VeraWizardCommandType getCommandTypeForString(String string) {
            if(string != null) {
                try {
                    return VeraWizardCommandType.valueOf(string.toUpperCase());
                } catch (final IllegalArgumentException ignored) {
                }
            }

            return UNKNOWN;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public enum WizardCommandEventType {
        DEVICE_ADDED,
        CUSTOM_EVENT_ECOBEE_PLUGIN_INSTALLED,
        UNKNOWN,
        ;

        /**
         * Same lookup as for command types: device_added gives DEVICE_ADDED, and null or an
         * unknown name gives UNKNOWN.
         */
        static WizardCommandEventType getEventTypeForString(String string) {
            if(string != null) {
                try {
                    return WizardCommandEventType.valueOf(string.toUpperCase());
                } catch (final IllegalArgumentException ignored) {
                }
            }

            return UNKNOWN;
        }

        /**
         * False only for the UNKNOWN fallback, so a missing or unmatched event name can be told
         * apart from a real one.
         */
        public boolean isRecognized() {
            return this != UNKNOWN;
        }
    }

    public final VeraWizardCommandType commandType;
    public final List<WizardCommandArguments> commandArguments;
    public final VeraWizardCommandAction action;
    public final VeraWizardCommandAction failAction;
    public final WizardCommandEventType eventRemove;
    public final WizardCommandEventType eventAdd;

    @JsonCreator
    public VeraWizardCommand(
            @JsonProperty("command_type") String commandType,
            @JsonProperty("command_arguments") List<WizardCommandArguments> commandArguments,
            @JsonProperty("action") VeraWizardCommandAction action,
            @JsonProperty("fail_action") VeraWizardCommandAction failAction,
            @JsonProperty("event_remove") String eventRemove,
            @JsonProperty("event_add") String eventAdd
    ) {
        // The string lookup happens once here, so later code compares enums rather than raw
        // strings.
        this.commandType = VeraWizardCommandType.getCommandTypeForString(commandType);
        this.commandArguments = commandArguments;
        this.action = action;
        this.failAction = failAction;
        this.eventRemove = WizardCommandEventType.getEventTypeForString(eventRemove);
        this.eventAdd = WizardCommandEventType.getEventTypeForString(eventAdd);
    }

    /**
     * commandArguments takes no part, so two commands that differ only in their arguments are
     * equal; hashCode leaves it out too, which keeps the two consistent. The enums are compared
     * with != because each constant is a single instance.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VeraWizardCommand that = (VeraWizardCommand) o;

        if (commandType != that.commandType) return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (failAction != null ? !failAction.equals(that.failAction) : that.failAction != null)
            return false;
        if (eventRemove != that.eventRemove) return false;
        if (eventAdd != that.eventAdd) return false;


        return true;
    }

    @Override
    public int hashCode() {
        int result = commandType.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (failAction != null ? failAction.hashCode() : 0);
        result = 31 * result + eventRemove.hashCode();
        result = 31 * result + eventAdd.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the type ordinal, the argument list, the action, the fail action, and then the
        // two event ordinals; the Parcel constructor must read the same sequence.
        dest.writeInt(this.commandType.ordinal());
        dest.writeTypedList(this.commandArguments);
        dest.writeParcelable(this.action, flags);
        dest.writeParcelable(this.failAction, flags);
        dest.writeInt(this.eventRemove.ordinal());
        dest.writeInt(this.eventAdd.ordinal());
    }

    protected VeraWizardCommand(Parcel in) {
        // Indexing values() with the written ordinal restores the same constant as long as both
        // sides share the enum order; an out-of-range int throws ArrayIndexOutOfBoundsException.
        this.commandType = VeraWizardCommandType.values()[in.readInt()];
        this.commandArguments = in.createTypedArrayList(WizardCommandArguments.CREATOR);
        this.action = in.readParcelable(VeraWizardCommandAction.class.getClassLoader());
        this.failAction = in.readParcelable(VeraWizardCommandAction.class.getClassLoader());
        this.eventRemove = WizardCommandEventType.values()[in.readInt()];
        this.eventAdd = WizardCommandEventType.values()[in.readInt()];
    }

    public static final Parcelable.Creator<VeraWizardCommand> CREATOR = new Parcelable.Creator<VeraWizardCommand>() {
        @Override
        public VeraWizardCommand createFromParcel(Parcel source) {
            return new VeraWizardCommand(source);
        }

        @Override
        public VeraWizardCommand[] newArray(int size) {
            return new VeraWizardCommand[size];
        }
    };
}
