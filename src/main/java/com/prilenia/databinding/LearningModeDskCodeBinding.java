/*
 * Declares the views a DSK code screen binds, plus the DskCodeViewModel slot, and leaves
 * setViewModel to a concrete subclass. That subclass resolves each view from the inflated layout
 * and passes them in constructor order, where each is stored once in a final field.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.prilenia.uipro.learningmode.dskcode.DskCodeViewModel;

/**
 * Base binding for the DSK code entry: five code fields and the included title bar.
 */
public abstract class LearningModeDskCodeBinding extends ViewDataBinding {

    public final TextView descriptionTV;
    public final EditText nameEditText;
    public final EditText code2EditText;
    public final EditText portEditText;
    public final EditText userEditText;
    public final EditText passwordEditText;
    public final Guideline guideline1;
    /**
     * This is a nested binding rather than a view. Its own setViewModel takes a TitledScreen and
     * is separate from the DskCodeViewModel held here.
     */
    public final LayoutBackTitleBarBinding statusView;

    protected DskCodeViewModel viewModel;

    protected LearningModeDskCodeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView descriptionTV,
            EditText nameEditText,
            EditText code2EditText,
            EditText portEditText,
            EditText userEditText,
            EditText passwordEditText,
            Guideline guideline1,
            LayoutBackTitleBarBinding statusView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionTV = descriptionTV;
        this.nameEditText = nameEditText;
        this.code2EditText = code2EditText;
        this.portEditText = portEditText;
        this.userEditText = userEditText;
        this.passwordEditText = passwordEditText;
        this.guideline1 = guideline1;
        this.statusView = statusView;
    }

    /**
     * Implementations write the viewModel field declared above, since this class never assigns it.
     */
    public abstract void setViewModel(DskCodeViewModel viewModel);
}
