/*
 * Binds an inline navigation entry of a wizard step from JSON and carries it as a Parcelable.
 * Unlike the other models here, it has no ignore-unknown annotation, so unknown JSON keys follow
 * the mapper's FAIL_ON_UNKNOWN_PROPERTIES setting. It defines no equals or hashCode, so lists
 * holding it compare by object identity.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.List;

public class KitInlineNavigation implements Parcelable {

    public final int navigationId;
    public final Text text;
    public final String icon;
    public final String textColor;
    public final int staticGroup;
    /**
     * The JSON key is the singular command, yet it holds a list of VeraWizardCommand.
     */
    public final List<VeraWizardCommand> commands;

    public KitInlineNavigation(
            @JsonProperty("nav_id") int navigationId,
            @JsonProperty("label") Text text,
            @JsonProperty("icon") String icon,
            @JsonProperty("text_color") String textColor,
            @JsonProperty("static_group") int staticGroup,
            @JsonProperty("command") List<VeraWizardCommand> commands
    ) {
        this.navigationId = navigationId;
        this.text = text;
        this.icon = icon;
        this.textColor = textColor;
        this.staticGroup = staticGroup;
        this.commands = commands;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six fields as int, Parcelable, string, string, int and typed list, and the Parcel
        // constructor reads them back in that order; a null commands list comes back as null.
        dest.writeInt(this.navigationId);
        dest.writeParcelable(this.text, flags);
        dest.writeString(this.icon);
        dest.writeString(this.textColor);
        dest.writeInt(this.staticGroup);
        dest.writeTypedList(this.commands);
    }

    protected KitInlineNavigation(Parcel in) {
        this.navigationId = in.readInt();
        this.text = in.readParcelable(Text.class.getClassLoader());
        this.icon = in.readString();
        this.textColor = in.readString();
        this.staticGroup = in.readInt();
        this.commands = in.createTypedArrayList(VeraWizardCommand.CREATOR);
    }

    public static final Parcelable.Creator<KitInlineNavigation> CREATOR = new Parcelable.Creator<KitInlineNavigation>() {
        @Override
        public KitInlineNavigation createFromParcel(Parcel source) {
            return new KitInlineNavigation(source);
        }

        @Override
        public KitInlineNavigation[] newArray(int size) {
            return new KitInlineNavigation[size];
        }
    };
}
