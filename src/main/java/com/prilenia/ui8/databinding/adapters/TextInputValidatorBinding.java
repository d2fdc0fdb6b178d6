/*
 * Wires validation into the EditText inside a Material TextInputLayout, from three triggers: the
 * keyboard's Done action, every text change through a ValidationTextWatcher, and loss of focus.
 * All three call ValidationKt's validateInput with the same layout and Validator and differ only
 * in their boolean flags. The Done trigger also runs the bound Action0, but only when validation
 * returns true. Each step reads getEditText() again and is skipped when the layout holds no
 * EditText.
 */
package com.prilenia.ui8.databinding.adapters;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui8.validation.rules.Validator;
import com.prilenia.ui8.dashboard.util.ValidationKt;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action0;

public final class TextInputValidatorBinding {

    /**
     * validatorComposer must be non-null. action, validateOnAction and validateOnTextChange may be
     * null, and a null Boolean behaves as false wherever it is read.
     */
    public final void bindValidators(final TextInputLayout inputLayout,
                                     final Validator<CharSequence> validatorComposer,
                                     final Action0 action,
                                     final Boolean validateOnAction,
                                     final Boolean validateOnTextChange) {
        Intrinsics.checkNotNullParameter(inputLayout, "<this>");
        Intrinsics.checkNotNullParameter(validatorComposer, "validatorComposer");

        // Without an action, neither the IME option nor the editor-action listener is touched, so
        // a listener set earlier on the EditText stays in place.
        if (action != null) {
            EditText imeEditText = inputLayout.getEditText();
            if (imeEditText != null) {
                Intrinsics.checkNotNull(inputLayout.getEditText());
                // Sets the action to Done and keeps the other existing IME option flags.
                imeEditText.setImeOptions((imeEditText.getImeOptions() & ~EditorInfo.IME_MASK_ACTION) | EditorInfo.IME_ACTION_DONE);
        }

            EditText actionEditText = inputLayout.getEditText();
            if (actionEditText != null) {
                // setOnEditorActionListener replaces any earlier listener, so binding again on the
                // same layout swaps the listener rather than adding a second one.
                actionEditText.setOnEditorActionListener((view, actionId, event) -> {
                    Intrinsics.checkNotNullParameter(inputLayout, "$this_setValidators");
                    Intrinsics.checkNotNullParameter(validatorComposer, "$validatorComposer");
                    Intrinsics.checkNotNullParameter(action, "$this_run");
                    // An action id of IME_ACTION_NEXT, or 0 (IME_NULL), does nothing here. Only
                    // Done followed by a passing validation reaches action.call().
                    if (actionId == EditorInfo.IME_ACTION_DONE && ValidationKt.validateInput$default(inputLayout, validatorComposer, Intrinsics.areEqual(validateOnAction, true), false, 4, null)) {
                        action.call();
                    }

                    // Returning false reports the event as unhandled, so the framework's default
                    // handling for Done still runs after the action.
                    return false;
                });
            }
        }

        EditText watchedEditText = inputLayout.getEditText();
        if (watchedEditText != null) {
            // addTextChangedListener appends rather than replaces, so each call of this method
            // adds one more watcher and one more validation per edit.
            watchedEditText.addTextChangedListener(new ValidationTextWatcher(inputLayout, validatorComposer, validateOnTextChange));
        }

        // The focus listener goes on the layout's EditText, not on the layout.
        if (watchedEditText != null) watchedEditText.setOnFocusChangeListener((view, hasFocus) -> {
                Intrinsics.checkNotNullParameter(inputLayout, "$this_setValidators");
                Intrinsics.checkNotNullParameter(validatorComposer, "$validatorComposer");
            // Validation on blur passes true as the last argument, while the Done and text-change
            // paths pass false.
            if (!hasFocus) {
                ValidationKt.validateInput(inputLayout, validatorComposer, validateOnAction == null ? false : validateOnAction, true);
            }

        });
    }
}
