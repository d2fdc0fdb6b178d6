/*
 * Abstract binding for a device-setup screen that exposes its back and save buttons, the name
 * input, the room spinner, the texts and a frame container. It also exposes three nested bindings
 * for included layouts: a title bar, a status area and a footer. It inflates the setup layout
 * through the data binding runtime and leaves setting the view model to the concrete subclass. The
 * protected mViewModel field is where a subclass can keep that model.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.smartstart.setup.SmartStartDeviceNameViewModel;
import com.lordemex.android.R;

/**
 * File: SetupDeviceFragmentBinding
 *
 * DataBinding class.
 */
public abstract class SetupDeviceFragmentBinding extends ViewDataBinding {
    // region -Public Fields
    @NonNull
    public final ImageButton backButton;
    /**
     * The status area has its own binding object, not a plain view, so its inner views are reached
     * through it.
     */
    @NonNull
    public final GenericViewBinding statusLayout;
    @NonNull
    public final GenericViewBinding titleBarLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText deviceNameInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Spinner roomSpinner;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView helpText;
    /**
     * The footer likewise has its own binding, of a different type from the title and status ones.
     */
    @NonNull
    public final ImageGuidelinesBinding footerLayout;
    // endregion

    // region -Protected Fields
    @Nullable
    protected SmartStartDeviceNameViewModel mViewModel;
    // endregion

    // region -Methods and Functions
    protected SetupDeviceFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, GenericViewBinding titleBarLayout, View divider, EditText deviceNameInput, TextView titleText, Button saveButton, GenericViewBinding statusLayout, Spinner roomSpinner, FrameLayout frameContainer, TextView helpText, ImageGuidelinesBinding footerLayout) {
        // The parameter order differs from the field order: statusLayout comes after saveButton,
        // and titleBarLayout comes second. Callers must follow the parameter list exactly, because
        // several parameters share a type and a swap would not be caught by the compiler.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleBarLayout = titleBarLayout;
        this.divider = divider;
        this.deviceNameInput = deviceNameInput;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.statusLayout = statusLayout;
        this.roomSpinner = roomSpinner;
        this.frameContainer = frameContainer;
        this.helpText = helpText;
        this.footerLayout = footerLayout;
    }
    // endregion

    // region -Public Methods
    /**
     * Inflates the layout with the default binding component.
     */
    public static com.prilenia.databinding.SetupDeviceFragmentBinding inflate(LayoutInflater inflater) {
        return com.prilenia.databinding.SetupDeviceFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    public static com.prilenia.databinding.SetupDeviceFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // The result is not attached to a parent, so the caller adds the root view to its
        // container.
        return (com.prilenia.databinding.SetupDeviceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setup_device_fragment, null, false, component);
    }

    /**
     * Concrete bindings implement this. The setter takes null, so a subclass must cope with having
     * no model bound.
     */
    public abstract void setViewModel(@Nullable SmartStartDeviceNameViewModel viewModel);
    // endregion
}
