/*
 * Models one wizard step read from JSON: ids and counters, a headline, text blocks, images,
 * buttons, an auto_command list, a terms-acceptance flag and inline navigation entries. It also
 * moves between Android components as a Parcelable. The JSON constructor replaces missing lists
 * with empty ones and turns the integer require_terms_accept into a boolean. stepCount, template,
 * textContent and buttons are not final, so holders of a Step can replace them after construction.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Step implements Parcelable {
    public final int id;
    public int stepCount;
    public final int resetStep;
    public int template;
    public final Text stepHeadline;
    public List<KitTextContent> textContent;
    public final List<KitImage> images;
    public List<KitButton> buttons;
    public final List<VeraWizardCommand> autoCommand;
    public final boolean isRequired;
    public final List<KitInlineNavigation> inlineNavigations;

    public Step(
            @JsonProperty("id") int id,
            @JsonProperty("step_count") int stepCount,
            @JsonProperty("reset_step") int resetStep,
            @JsonProperty("template") int template,
            @JsonProperty("step_headline") Text stepHeadline,
            @JsonProperty("text_content") List<KitTextContent> textContent,
            @JsonProperty("images") List<KitImage> images,
            @JsonProperty("buttons") List<KitButton> buttons,
            @JsonProperty("auto_command") List<VeraWizardCommand> autoCommand,
            @JsonProperty("require_terms_accept") int isRequired,
            @JsonProperty("inline_navigation") List<KitInlineNavigation> inlineNavigations
    ) {
        this.id = id;
        this.stepCount = stepCount;
        this.resetStep = resetStep;
        this.template = template;
        this.stepHeadline = stepHeadline;
        // A missing or null key gives an immutable empty list, so callers can iterate without null
        // checks but must not add to it; inlineNavigations gets no such default and can stay null.
        this.textContent = textContent == null ? Collections.<KitTextContent>emptyList() : textContent;
        this.images = images == null ? Collections.<KitImage>emptyList() : images;
        this.buttons = buttons == null ? Collections.<KitButton>emptyList() : buttons;
        this.autoCommand = autoCommand == null ? Collections.<VeraWizardCommand>emptyList() : autoCommand;
        // Only the value 1 means required: 0, 2 or -1 all give false, and by default an absent key
        // binds as 0.
        this.isRequired = isRequired == 1;
        this.inlineNavigations = inlineNavigations;
    }

    /**
     * Compares all eleven fields, so steps whose inlineNavigations hold different
     * KitInlineNavigation instances are unequal even with the same content, because that class
     * compares by identity.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Step step = (Step) o;

        if (id != step.id) return false;
        if (stepCount != step.stepCount) return false;
        if (resetStep != step.resetStep) return false;
        if (template != step.template) return false;
        if (stepHeadline != null ? !stepHeadline.equals(step.stepHeadline) : step.stepHeadline != null)
            return false;
        if (textContent != null ? !textContent.equals(step.textContent) : step.textContent != null)
            return false;
        if (images != null ? !images.equals(step.images) : step.images != null) return false;
        if (buttons != null ? !buttons.equals(step.buttons) : step.buttons != null) return false;
        if (isRequired != step.isRequired) return false;
        if (inlineNavigations != null ? !inlineNavigations.equals(step.inlineNavigations) : step.inlineNavigations != null) return false;
        return autoCommand != null ? autoCommand.equals(step.autoCommand) : step.autoCommand == null;

    }

    /**
     * Uses the same eleven fields as equals, counting isRequired as 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + stepCount;
        result = 31 * result + resetStep;
        result = 31 * result + template;
        result = 31 * result + (stepHeadline != null ? stepHeadline.hashCode() : 0);
        result = 31 * result + (textContent != null ? textContent.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (buttons != null ? buttons.hashCode() : 0);
        result = 31 * result + (autoCommand != null ? autoCommand.hashCode() : 0);
        result = 31 * result + (isRequired ? 1 : 0);
        result = 31 * result + (inlineNavigations != null ? inlineNavigations.hashCode() : 0);
        return result;
    }

    /**
     * inlineNavigations is left out of this text, although equals and hashCode use it.
     */
    @Override
    public String toString() {
        return "Step{" +
                "id=" + id +
                ", stepCount=" + stepCount +
                ", resetStep=" + resetStep +
                ", template=" + template +
                ", stepHeadline=" + stepHeadline +
                ", textContent=" + textContent +
                ", images=" + images +
                ", buttons=" + buttons +
                ", autoCommand=" + autoCommand +
                ", isRequired=" + isRequired +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.stepCount);
        dest.writeInt(this.resetStep);
        dest.writeInt(this.template);
        dest.writeParcelable(this.stepHeadline, flags);
        // writeList tags each element with its class, so readList needs a class loader to rebuild
        // it; autoCommand instead goes through writeTypedList and VeraWizardCommand.CREATOR.
        dest.writeList(this.textContent);
        dest.writeList(this.images);
        dest.writeList(this.buttons);
        dest.writeTypedList(this.autoCommand);
        // The flag travels as a byte of 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.isRequired ? 1 : 0));
        dest.writeList(this.inlineNavigations);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Each readList fills a new
     * ArrayList, so a parcelled Step holds mutable lists even where the JSON constructor stored an
     * immutable empty one, and a null inlineNavigations comes back as an empty list.
     */
    protected Step(Parcel in) {
        this.id = in.readInt();
        this.stepCount = in.readInt();
        this.resetStep = in.readInt();
        this.template = in.readInt();
        this.stepHeadline = in.readParcelable(Text.class.getClassLoader());
        this.textContent = new ArrayList<>();
        in.readList(this.textContent, KitTextContent.class.getClassLoader());
        this.images = new ArrayList<>();
        in.readList(this.images, KitImage.class.getClassLoader());
        this.buttons = new ArrayList<>();
        in.readList(this.buttons, KitButton.class.getClassLoader());
        this.autoCommand = in.createTypedArrayList(VeraWizardCommand.CREATOR);
        this.isRequired = in.readByte() != 0;
        this.inlineNavigations = new ArrayList<>();
        in.readList(this.inlineNavigations, KitInlineNavigation.class.getClassLoader());
    }

    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
