/*
 * Holds the data for one row of the add-voice-assistant list: an id, the row's position, a display
 * name, an image resource and a handler that receives a String. The constructor sets every value.
 * The first-row flag is an ObservableField so that a bound layout can read it. equals and hashCode
 * use the five constructor values and leave the flag out, and the list's diff callback relies on
 * that for its content check.
 */
package com.prilenia.ui8.voiceassistants.addvoiceassistant;

import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AddVoiceAssistantItemViewModel {

    public final int getImageResource() {
        return this.imageResource;
    }

    @NotNull
    public final ValueHandler<String> getListener() {
        return this.listener;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final ObservableField<Boolean> getFirstItemFlag() {
        return this.firstItemFlag;
    }

    @NotNull
    public final String getUuid() {
        return this.uuid;
    }

    public AddVoiceAssistantItemViewModel(@NotNull String uuid, int position, @NotNull String name, int
            imgResource, @NotNull ValueHandler<String> listener) {
        super();
        this.uuid = uuid;
        this.position = position;
        this.name = name;
        this.imageResource = imgResource;
        this.listener = listener;
        // The flag comes from position alone, so positions 0, 1 and 2 give true, false and false.
        this.firstItemFlag = new ObservableField<>(Boolean.valueOf(position == 0));
    }

    @NotNull
    private ObservableField<Boolean> firstItemFlag;
    @NotNull
    private final String uuid;
    private final int position;
    @NotNull
    private final String name;
    private final int imageResource;
    @NotNull
    private final ValueHandler<String> listener;

    @Override
    public String toString() {
        return "AddVoiceAssistantItemViewModel(uuid=" + this.uuid + ", position=" + this.position + ", name=" + this
                .name + ", imageResource=" + this.imageResource + ", listener=" + this.listener + ")";
    }

    @Override
    public int hashCode() {
        int result = this.uuid.hashCode();
        // The fold multiplies by 31 over uuid, position, name, imageResource and listener, in that
        // order. firstItemFlag is left out, so two rows that differ only in that flag hash alike,
        // matching equals.
        return ((((result * 31 + this.position) * 31 + this.name.hashCode()) * 31 + this.imageResource) * 31 + this
                .listener.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddVoiceAssistantItemViewModel)) {
            return false;
        } else {
            AddVoiceAssistantItemViewModel item = (AddVoiceAssistantItemViewModel) other;
            if (!Intrinsics.areEqual(this.uuid, item.uuid)) {
                return false;
            } else if (this.position != item.position) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            } else if (this.imageResource != item.imageResource) {
                return false;
            } else {
                // The listener takes part in equality, so rows rebuilt with a new handler instance
                // compare unequal unless the handler's own equals matches them.
                return Intrinsics.areEqual(this.listener, item.listener);
            }
        }
    }
}
