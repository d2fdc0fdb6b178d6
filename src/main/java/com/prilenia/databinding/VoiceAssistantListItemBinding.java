/*
 * Abstract binding for one voice-assistant row. It exposes a title TextView, a mic ImageButton and
 * a mic ImageView, and holds the VoiceAssistantItemViewModel in mViewModel for a subclass to bind.
 * The constructor takes the views in title, button, icon order.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.voiceassistants.VoiceAssistantItemViewModel;

public abstract class VoiceAssistantListItemBinding extends ViewDataBinding {

    public final ImageButton micButton;
    public final ImageView micIcon;
    public final TextView titleText;

    protected VoiceAssistantItemViewModel mViewModel;

    protected VoiceAssistantListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageButton micButton, ImageView micIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.micButton = micButton;
        this.micIcon = micIcon;
    }
}
