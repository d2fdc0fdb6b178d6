/*
 * Holds references to a form's submit button, three text inputs and two TextInputLayoutWithError
 * wrappers. It declares no bindable variables and no inflate helper, so it only gives typed access
 * to views that a concrete subclass passes to the constructor.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;

public abstract class FormErrorBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    /**
     * Only the first two inputs have a matching error layout field here; thirdInput has none.
     */
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputEditText thirdInput;
    @NonNull
    public final TextInputLayoutWithError firstLayout;
    @NonNull
    public final TextInputLayoutWithError secondLayout;

    protected FormErrorBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton,
        TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
        TextInputLayoutWithError firstLayout, TextInputLayoutWithError secondLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
}
