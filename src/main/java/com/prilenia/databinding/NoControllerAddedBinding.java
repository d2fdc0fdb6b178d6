/*
 * Holds the eight view references of a data-binding layout as public final fields, plus a slot for
 * the view model, for a concrete subclass to fill. The subclass resolves each view and passes it
 * in through the constructor. Storing the view model and rebinding are left to its setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.addcontroller.nocontrolleradded.NoControllerAddedViewModel;

/**
 * Base binding for the no-controller-added screen.
 */
public abstract class NoControllerAddedBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView descriptionTV;
    public final View emptyView;
    public final Guideline guideline;
    public final ImageView hubIV;
    public final Button secondaryButton;
    public final Button primaryButton;
    public final TextView startTV;

    /**
     * Protected, so the implementing subclass can write and read it directly.
     */
    protected NoControllerAddedViewModel viewModel;

    /**
     * Each view argument is stored exactly as given, with no null check, so a null argument leaves
     * its field null.
     */
    protected NoControllerAddedBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconImage,
            TextView descriptionTV,
            View emptyView,
            Guideline guideline,
            ImageView hubIV,
            Button secondaryButton,
            Button primaryButton,
            TextView startTV) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.descriptionTV = descriptionTV;
        this.emptyView = emptyView;
        this.guideline = guideline;
        this.hubIV = hubIV;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.startTV = startTV;
    }

    public abstract void setViewModel(NoControllerAddedViewModel viewModel);
}
