/*
 * Abstract binding for a form with four input rows, each an EditText paired with a TextView label,
 * plus save and cancel buttons. Two variables feed it: a CameraFormState through setViewModel and
 * a CameraFormActions through setActions. Concrete subclasses implement both setters, and
 * protected fields of the same two types are declared for them.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.camera.form.CameraFormActions;
import com.prilenia.ui8.adddevice.camera.form.CameraFormState;

public abstract class SelectDeviceBinding extends ViewDataBinding {

@NonNull
public final Button saveButton;

@NonNull
public final EditText nameInput;

@NonNull
public final TextView nameLabel;

@NonNull
public final EditText descriptionInput;

@NonNull
public final TextView descriptionLabel;

@NonNull
public final Button cancelButton;

@NonNull
public final EditText titleInput;

@NonNull
public final TextView titleLabel;

@NonNull
public final EditText subtitleInput;

@NonNull
public final TextView subtitleLabel;

    /**
     * Declared with the same type that setViewModel accepts.
     */
    protected CameraFormState firstModel;

    /**
     * Declared with the same type that setActions accepts.
     */
    protected CameraFormActions secondModel;

    protected SelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button saveButton, EditText nameInput, TextView nameLabel, EditText descriptionInput,
        TextView descriptionLabel, Button cancelButton, EditText titleInput, TextView titleLabel,
        EditText subtitleInput, TextView subtitleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.descriptionInput = descriptionInput;
        this.descriptionLabel = descriptionLabel;
        this.cancelButton = cancelButton;
        this.titleInput = titleInput;
        this.titleLabel = titleLabel;
        this.subtitleInput = subtitleInput;
        this.subtitleLabel = subtitleLabel;
    }

    /**
     * Null is allowed, so implementations must handle a cleared form state.
     */
    public abstract void setViewModel(@Nullable CameraFormState viewModel);

    /**
     * Null is allowed; the concrete binding decides what the buttons do without an actions object.
     */
    public abstract void setActions(@Nullable CameraFormActions actions);

}
