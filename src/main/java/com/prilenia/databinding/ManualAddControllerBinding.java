/*
 * Declares the views of a manual entry form: IP and port inputs with their layouts, an add button,
 * a progress bar and a status text. It also declares two bindable variables, an rx Action0
 * listener and an SNMacObservables view model. A concrete subclass builds the instance and
 * implements the two setters that feed these variables into the layout.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui8.addcontroller.manual.SNMacObservables;

@SuppressWarnings("unused")
public abstract class ManualAddControllerBinding extends ViewDataBinding {

    @NonNull
    public final Button addButton;
    @NonNull
    public final TextInputEditText ipInput;
    @NonNull
    public final TextInputLayout ipLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputEditText portInput;
    @NonNull
    public final TextInputLayout portLayout;
    @NonNull
    public final TextView statusText;
    /**
     * Both variables stay null until their setters run, and the setters accept null.
     */
    @Bindable
    protected rx.functions.Action0 listener;
    @Bindable
    protected SNMacObservables viewModel;

    protected ManualAddControllerBinding(Object bindingComponent, View root, int localFieldCount,
        Button addButton, TextInputEditText ipInput, TextInputLayout ipLayout,
        ProgressBar progressBar, TextInputEditText portInput, TextInputLayout portLayout,
        TextView statusText) {
        // localFieldCount passes straight to the base class, which sizes its observer slots from
        // it before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.ipInput = ipInput;
        this.ipLayout = ipLayout;
        this.progressBar = progressBar;
        this.portInput = portInput;
        this.portLayout = portLayout;
        this.statusText = statusText;
    }

    public abstract void setListener(@Nullable rx.functions.Action0 listener);

    public abstract void setViewModel(@Nullable SNMacObservables viewModel);
}
