/*
 * Gathers every view of the device setup form as public final fields, along with the included
 * title bar's own binding, so callers and the implementing subclass can reach them directly. The
 * subclass finds the views, passes them through the constructor in a fixed order, and implements
 * setViewModel. Its setViewModel stores the SetupDeviceViewModel in the protected field, and that
 * model drives every later binding pass.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.setupdevice.SetupDeviceViewModel;

/**
 * Base binding for the secondary device setup screen: the name field, the device spinner, the
 * save and cancel buttons, the error texts and the included status bar.
 */
public abstract class SetupDeviceBinding extends ViewDataBinding {

    public final Button saveButton;
    public final LinearLayout formLayout;
    public final TextView descriptionTV;
    public final EditText inputEditText;
    public final TextView deviceNameTV;
    public final Button cancelButton;
    public final RelativeLayout optionsLayout;
    public final TextView errorDescriptionTV;
    public final ImageView errorIV;
    public final TextView errorTV;
    public final View line1;
    public final View line2;
    public final Spinner deviceSpinner;
    public final TextView roomTV;
    /**
     * This is a nested binding rather than a View, so the owner must invalidate it and run its
     * bindings along with its own.
     */
    public final LayoutBackTitleBarBinding statusView;

    /**
     * Starts null; the implementing subclass checks for null before each use.
     */
    protected SetupDeviceViewModel viewModel;

    /**
     * Parameter order must match the subclass's call exactly. Several parameters share a type
     * (four TextViews, two Buttons, two plain Views), so a swap would still compile but wire the
     * wrong view.
     */
    protected SetupDeviceBinding(Object bindingComponent, View root, int localFieldCount,
            Button saveButton, LinearLayout formLayout, TextView descriptionTV,
            EditText inputEditText, TextView deviceNameTV, Button cancelButton,
            RelativeLayout optionsLayout, TextView errorDescriptionTV, ImageView errorIV,
            TextView errorTV, View line1, View line2, Spinner deviceSpinner, TextView roomTV,
            LayoutBackTitleBarBinding statusView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.formLayout = formLayout;
        this.descriptionTV = descriptionTV;
        this.inputEditText = inputEditText;
        this.deviceNameTV = deviceNameTV;
        this.cancelButton = cancelButton;
        this.optionsLayout = optionsLayout;
        this.errorDescriptionTV = errorDescriptionTV;
        this.errorIV = errorIV;
        this.errorTV = errorTV;
        this.line1 = line1;
        this.line2 = line2;
        this.deviceSpinner = deviceSpinner;
        this.roomTV = roomTV;
        this.statusView = statusView;
    }

    public abstract void setViewModel(SetupDeviceViewModel viewModel);
}
