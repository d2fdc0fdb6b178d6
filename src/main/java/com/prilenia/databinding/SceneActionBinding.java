/*
 * Holds the three views of the unlink dialog as final fields that are set once in the constructor:
 * a description, an action button and the assistant name. It also holds a view model field that
 * this class never reads or writes.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.ecobeeunlink.EcobeeUnlinkViewModel;

/**
 * Base binding for the voice assistant unlink dialog.
 */
public abstract class SceneActionBinding extends ViewDataBinding {

    public final TextView descriptionTextView;
    public final Button actionButton;
    public final TextView voiceAssistantName;

    protected EcobeeUnlinkViewModel viewModel;

    protected SceneActionBinding(Object bindingComponent, View root, int localFieldCount,
            TextView descriptionTextView,
            Button actionButton,
            TextView voiceAssistantName) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionTextView = descriptionTextView;
        this.actionButton = actionButton;
        this.voiceAssistantName = voiceAssistantName;
    }

    /**
     * Each concrete binding supplies this method. The base class stores nothing itself.
     */
    public abstract void setListener(EcobeeUnlinkViewModel listener);
}
