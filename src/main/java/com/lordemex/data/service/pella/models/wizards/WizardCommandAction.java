/*
 * Action attached to a wizard command, holding a blocking flag, an action type parsed from a
 * string and a free-form argument. It is built from JSON or from a Parcel. Its fields are written
 * to the Parcel as a byte, the type's ordinal and a string.
 */
package com.lordemex.data.service.pella.models.wizards;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class WizardCommandAction implements Parcelable {

    public final boolean blocking;
    public final WizardCommandActionType type;
    public final String argument;

    @JsonCreator
    public WizardCommandAction(@JsonProperty("blocking") boolean blocking,
                               @JsonProperty("type") String type,
                               @JsonProperty("argument") String argument) {
        this.blocking = blocking;
        // Unrecognized or null type strings become UNKNOWN rather than failing deserialization.
        this.type = WizardCommandActionType.getActionTypeForString(type);
        this.argument = argument;
    }

    @Override
    public String toString() {
        return "WizardCommandAction{" +
                "blocking=" + blocking +
                ", type='" + type + '\'' +
                ", argument='" + argument + '\'' +
                '}';
    }

    public enum WizardCommandActionType {
        INCLUDE_MODE, ACTION_GO_TO_STEP, ACTION_EXIT_WIZARD, UNKNOWN;

        /**
         * Upper-cases the string before lookup, so action_go_to_step gives ACTION_GO_TO_STEP,
         * while go_to_step gives UNKNOWN.
         */
        static WizardCommandActionType getActionTypeForString(String actionTypeStr) {
            if (actionTypeStr != null) {
                try {
                    return WizardCommandActionType.valueOf(actionTypeStr.toUpperCase());
                } catch (IllegalArgumentException ignored) {
                }
            }
            return WizardCommandActionType.UNKNOWN;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is stored as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.blocking ? (byte) 1 : (byte) 0);
        // The type is never null after construction, so ordinal() can be called. The reader looks
        // it up by index in values(), which needs the same constant order on both sides.
        dest.writeInt(this.type.ordinal());
        dest.writeString(this.argument);
    }

    protected WizardCommandAction(Parcel in) {
        this.blocking = in.readByte() != 0;
        int tmpType = in.readInt();
        this.type = WizardCommandActionType.values()[tmpType];
        this.argument = in.readString();
    }

    public static final Creator<WizardCommandAction> CREATOR = new Creator<WizardCommandAction>() {
        @Override
        public WizardCommandAction createFromParcel(Parcel source) {
            return new WizardCommandAction(source);
        }

        @Override
        public WizardCommandAction[] newArray(int size) {
            return new WizardCommandAction[size];
        }
    };
}
