/*
 * Content block of a wizard step holding an optional counter, an image, a text and a list of
 * buttons. It is built from JSON or read back from a Parcel in the order that writeToParcel writes
 * it.
 */
package com.lordemex.data.service.pella.models.wizards;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.ArrayList;
import java.util.List;

public class WizardStepContent implements Parcelable {

    /**
     * Boxed so that an absent counter stays null; hasCounter tells callers whether one was given.
     */
    public final Integer counter;
    public final WizardImage image;
    public final Text textContent;
    public final List<WizardButton> buttons;

    @JsonCreator
    public WizardStepContent(@JsonProperty("counter") Integer counter,
                             @JsonProperty("image") WizardImage image,
                             @JsonProperty("text_content") Text textContent,
                             @JsonProperty("buttons") List<WizardButton> buttons) {
        this.counter = counter;
        this.image = image;
        this.textContent = textContent;
        // A missing buttons key becomes an empty list.
        this.buttons = buttons == null ? new ArrayList<>(): buttons;
    }

    public boolean hasCounter(){
        return counter != null;
    }

    @Override
    public String toString() {
        // The counter is left out of the string form.
        return "WizardStepContent{" +
                "image=" + image +
                ", textContent=" + textContent +
                ", buttons=" + buttons +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null counter survives the round trip and
        // readValue returns null again.
        dest.writeValue(this.counter);
        // writeParcelable and readParcelable also carry a null image or text through as null.
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.textContent, flags);
        dest.writeTypedList(this.buttons);
    }

    protected WizardStepContent(Parcel in) {
        this.counter = (Integer) in.readValue(Integer.class.getClassLoader());
        this.image = in.readParcelable(WizardImage.class.getClassLoader());
        this.textContent = in.readParcelable(Text.class.getClassLoader());
        // Buttons are rebuilt through WizardButton.CREATOR, which in turn rebuilds their commands.
        this.buttons = in.createTypedArrayList(WizardButton.CREATOR);
    }

    public static final Creator<WizardStepContent> CREATOR = new Creator<WizardStepContent>() {
        @Override
        public WizardStepContent createFromParcel(Parcel source) {
            return new WizardStepContent(source);
        }

        @Override
        public WizardStepContent[] newArray(int size) {
            return new WizardStepContent[size];
        }
    };
}
