/*
 * Abstract data-binding holder for a device selection step layout, keeping its two recyclers,
 * header and error views and icon as public final fields. It declares setHandler for a
 * ButtonStepViewModel and setViewModel for a ButtonStepView, leaving their bodies to subclasses.
 * The constructor only stores the views a subclass passes in after handing the component and root
 * to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.step.buttons.ButtonStepView;
import com.prilenia.ui8.adddevice.step.buttons.ButtonStepViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;

public abstract class DeviceSelectionBinding extends ViewDataBinding {
    public final RecyclerView buttonsRecycler;
    public final RecyclerView itemsRecycler;
    public final View headlineView;
    public final View subtitleView;
    public final View dividerView;
    public final TextInputLayoutWithError errorInput;
    public final TextView counterText;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    /**
     * Handler variable kept for subclasses; nothing in this class reads or writes it.
     */
    protected ButtonStepViewModel handler;
    /**
     * Item variable kept for subclasses alongside the handler.
     */
    protected ButtonStepView itemViewModel;

    protected DeviceSelectionBinding(Object component, View view, int localFieldCount, RecyclerView buttonsRecycler, RecyclerView itemsRecycler, View headlineView, View subtitleView, View dividerView, TextInputLayoutWithError errorInput, TextView counterText, ConstraintLayout rootLayout, ImageView iconView) {
        super(component, view, localFieldCount);
        this.buttonsRecycler = buttonsRecycler;
        this.itemsRecycler = itemsRecycler;
        this.headlineView = headlineView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.errorInput = errorInput;
        this.counterText = counterText;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    /**
     * Subclasses implement this to accept the step's handler.
     */
    public abstract void setHandler(ButtonStepViewModel viewModel);

    /**
     * Subclasses implement this to accept the step item; the parameter name does not match its
     * ButtonStepView type.
     */
    public abstract void setViewModel(ButtonStepView viewModel);
}
