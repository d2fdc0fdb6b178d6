package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantItemViewModel;

/**
 * Base binding for one row of the add-voice-assistant list: the assistant's image, bound to its
 * item view model.
 */
public abstract class AddVoiceAssistantBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected AddVoiceAssistantItemViewModel viewModel;

    protected AddVoiceAssistantBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(AddVoiceAssistantItemViewModel viewModel);
}
