/*
 * Exposes the instruction text and scene image of the scene controller instructions layout, with a
 * protected SceneControllerInstructionsViewModel slot. The concrete subclass receives the views
 * through the constructor and implements setViewModel to take the model that the views are filled
 * from.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions.SceneControllerInstructionsViewModel;

public abstract class SceneControllerInstructionsBinding extends ViewDataBinding {

    protected SceneControllerInstructionsViewModel viewModel;
    public final TextView instructionText;
    public final ImageView sceneImage;

    protected SceneControllerInstructionsBinding(Object bindingComponent, View root, int localFieldCount, TextView instructionText, ImageView sceneImage) {
        super(bindingComponent, root, localFieldCount);

        this.instructionText = instructionText;
        this.sceneImage = sceneImage;
    }

    public abstract void setViewModel(SceneControllerInstructionsViewModel viewModel);
}
