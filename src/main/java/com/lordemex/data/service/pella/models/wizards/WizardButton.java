/*
 * Wizard button parsed from JSON, holding an id, a title text and the commands it fires, and
 * passed between Android components as a Parcelable.
 */
package com.lordemex.data.service.pella.models.wizards;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.ArrayList;
import java.util.List;

public class WizardButton implements Parcelable {

    public final int id;
    public final List<WizardCommand> commands;
    public final Text title;

    @JsonCreator
    public WizardButton(@JsonProperty("id") int id,
                        @JsonProperty("commands") List<WizardCommand> commands,
                        @JsonProperty("title") Text title) {
        this.id = id;
        // A missing commands key becomes an empty list, so callers can iterate without a null
        // check and writeTypedList never receives null.
        this.commands = commands == null ? new ArrayList<>() : commands;
        this.title = title;
    }

    @Override
    public String toString() {
        return "WizardButton{" +
                "id=" + id +
                ", commands=" + commands +
                ", title=" + title +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of id, commands and title must match the read order in the Parcel
        // constructor.
        dest.writeInt(this.id);
        dest.writeTypedList(this.commands);
        // writeParcelable accepts a null title, and readParcelable then gives null back.
        dest.writeParcelable(this.title, flags);
    }

    protected WizardButton(Parcel in) {
        this.id = in.readInt();
        // createTypedArrayList rebuilds each command through WizardCommand.CREATOR.
        this.commands = in.createTypedArrayList(WizardCommand.CREATOR);
        this.title = in.readParcelable(Text.class.getClassLoader());
    }

    public static final Creator<WizardButton> CREATOR = new Creator<WizardButton>() {
        @Override
        public WizardButton createFromParcel(Parcel source) {
            return new WizardButton(source);
        }

        @Override
        public WizardButton[] newArray(int size) {
            return new WizardButton[size];
        }
    };
}
