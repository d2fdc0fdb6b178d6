/*
 * Binds one button of a wizard step from JSON and carries it between Android components as a
 * Parcelable. Jackson builds it through the annotated public constructor. The protected Parcel
 * constructor rebuilds it from what writeToParcel wrote, so the two must agree on field order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KitButton implements Parcelable {
    public final int buttonId;
    public final Text label;
    public final List<VeraWizardCommand> buttonCommand;

    public KitButton(
            @JsonProperty("button_id") int buttonId,
            @JsonProperty("label") Text label,
            @JsonProperty("button_command") List<VeraWizardCommand> buttonCommand
    ) {
        this.buttonId = buttonId;
        this.label = label;
        this.buttonCommand = buttonCommand;
    }

    /**
     * Equal when buttonId, label and buttonCommand all match, with two nulls counting as a match;
     * the list check runs VeraWizardCommand.equals on each element.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KitButton that = (KitButton) o;

        if (buttonId != that.buttonId) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        return buttonCommand != null ? buttonCommand.equals(that.buttonCommand) : that.buttonCommand == null;

    }

    /**
     * Mixes the same three fields as equals using the multiplier 31; with buttonId 3 and both
     * references null it gives (3*31+0)*31+0 = 2883.
     */
    @Override
    public int hashCode() {
        int result = buttonId;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (buttonCommand != null ? buttonCommand.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KitButton{" +
                "buttonId=" + buttonId +
                ", label=" + label +
                ", buttonCommand=" + buttonCommand +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an int, then the label, then the command list; a null list is written as a marker
        // that createTypedArrayList turns back into null.
        dest.writeInt(this.buttonId);
        dest.writeParcelable(this.label, flags);
        dest.writeTypedList(this.buttonCommand);
    }

    protected KitButton(Parcel in) {
        this.buttonId = in.readInt();
        this.label = in.readParcelable(Text.class.getClassLoader());
        this.buttonCommand = in.createTypedArrayList(VeraWizardCommand.CREATOR);
    }

    public static final Parcelable.Creator<KitButton> CREATOR = new Parcelable.Creator<KitButton>() {
        @Override
        public KitButton createFromParcel(Parcel source) {
            return new KitButton(source);
        }

        @Override
        public KitButton[] newArray(int size) {
            return new KitButton[size];
        }
    };
}
