/*
 * Abstract data binding for a voice assistant details dialog that exposes two buttons, two text
 * views and an icon as final fields. It holds a bindable VoiceAssistantDetailsViewModel, and
 * because no setter is declared here, only a subclass can write it.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.voiceassistants.details.VoiceAssistantDetailsViewModel;

public abstract class DialogVoiceAssistantDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected VoiceAssistantDetailsViewModel viewModel;

    /**
     * Views must be passed in the order primary button, title, secondary button, icon, subtitle,
     * and each is stored as given.
     */
    protected DialogVoiceAssistantDetailsBinding(Object bindingComponent, View root, int localFieldCount,
        Button primaryButton, TextView titleText, Button secondaryButton, ImageView icon, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }
}
