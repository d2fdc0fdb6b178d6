/*
 * One wizard step with an id, a list of content blocks and commands that run automatically. It is
 * parsed from JSON and passed between components as a Parcelable. WizardDescriptor indexes steps
 * by that id.
 */
package com.lordemex.data.service.pella.models.wizards;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class WizardStep implements Parcelable {

    public final int id;
    public final List<WizardStepContent> content;
    public final List<WizardCommand> autoCommands;

    @JsonCreator
    public WizardStep(@JsonProperty("id") int id,
                      @JsonProperty("content") List<WizardStepContent> content,
                      @JsonProperty("auto_commands") List<WizardCommand> autoCommands) {
        this.id = id;
        // Missing lists become empty lists, so getContent and writeTypedList never see null.
        this.content = content == null ? new ArrayList<>() : content;
        this.autoCommands = autoCommands == null ? new ArrayList<>() : autoCommands;
    }

    /**
     * Only the first content block is returned; an empty list gives null, so callers must check
     * the result.
     */
    public WizardStepContent getContent() {
        return content.size() > 0 ? content.get(0) : null;
    }

    @Override
    public String toString() {
        // autoCommands are left out of the string form.
        return "WizardStep{" +
                "id=" + id +
                ", content=" + content +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of id, content and autoCommands must match the reads in the Parcel
        // constructor.
        dest.writeInt(this.id);
        dest.writeTypedList(this.content);
        dest.writeTypedList(this.autoCommands);
    }

    protected WizardStep(Parcel in) {
        this.id = in.readInt();
        this.content = in.createTypedArrayList(WizardStepContent.CREATOR);
        this.autoCommands = in.createTypedArrayList(WizardCommand.CREATOR);
    }

    public static final Creator<WizardStep> CREATOR = new Creator<WizardStep>() {
        @Override
        public WizardStep createFromParcel(Parcel source) {
            return new WizardStep(source);
        }

        @Override
        public WizardStep[] newArray(int size) {
            return new WizardStep[size];
        }
    };
}
