/*
 * Holds typed references to the views of the PIN-change layout: two PIN text fields, a save
 * button, a root layout and an included title bar binding. It also keeps the bindable view model
 * those views read from. Callers get an instance through inflate, which builds the view tree from
 * R.layout.fragment_network_change_pin_code. They then pass a NetworkChangePinCodeViewModel to
 * setViewModel, which a concrete subclass implements.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeViewModel;
import com.lordemex.android.R;

public abstract class ChangePinCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText etOldPin;
    @NonNull
    public final TextInputEditText etNewPin;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ScheduleBackTitleBarBinding toolbar;
    /**
     * Stays null until setViewModel is called, and the setter accepts null.
     */
    @Bindable
    protected NetworkChangePinCodeViewModel viewModel;

    protected ChangePinCodeBinding(Object bindingComponent, View root, int localFieldCount,
        TextInputEditText etOldPin, TextInputEditText etNewPin, LinearLayout rootLayout,
        Button saveButton, ScheduleBackTitleBarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.etOldPin = etOldPin;
        this.etNewPin = etNewPin;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable NetworkChangePinCodeViewModel viewModel);

    @NonNull
    public static ChangePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component registered as the data binding default, which is null if none was
        // ever set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangePinCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the returned root is detached, has
        // no parent layout parameters and must be added to a hierarchy by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_change_pin_code, null, false, component);
    }
}
