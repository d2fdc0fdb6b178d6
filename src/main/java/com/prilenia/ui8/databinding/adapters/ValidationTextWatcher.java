/*
 * Runs input validation on a TextInputLayout after every edit. The layout, the validator and the
 * flag passed at construction are kept for the watcher's whole lifetime.
 */
package com.prilenia.ui8.databinding.adapters;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.common.views.EditableTextWatcher;
import com.prilenia.ui8.validation.rules.Validator;
import com.prilenia.ui8.dashboard.util.ValidationKt;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationTextWatcher extends EditableTextWatcher {
        final TextInputLayout layout;
        final Validator<CharSequence> validatorComposer;
        final Boolean validateOnTextChange;

        /**
         * Package-private, so only classes in this package, such as TextInputValidatorBinding, can
         * create one.
         */
        ValidationTextWatcher(TextInputLayout layout, Validator<CharSequence> validatorComposer, Boolean validateOnTextChangie) {
            this.layout = layout;
            this.validatorComposer = validatorComposer;
            this.validateOnTextChange = validateOnTextChangie;
        }

        @Override
        public void afterTextChanged(Editable text) {
            // The base afterTextChanged runs first and validation follows on each change. A null
            // validateOnTextChange counts as false, because only Boolean.TRUE equals true.
            super.afterTextChanged(text);

            ValidationKt.validateInput$default(layout, validatorComposer, Intrinsics.areEqual(validateOnTextChange, true), false, 4, null);
    }
}
