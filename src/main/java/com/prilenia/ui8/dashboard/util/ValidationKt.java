/*
 * Validates the text of a TextInputLayout with a Validator and reflects the outcome in the UI. On
 * success the error is cleared and the color filter is removed from the edit text's compound
 * drawables. On failure the error message and a red tint can be shown, and the field can shake.
 * The $default variant fills in omitted flags from a bit mask.
 */
package com.prilenia.ui8.dashboard.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui8.validation.rules.Validator;
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.ValidationException;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationKt {
    /**
     * Returns true when validateOrThrow passes and false when it throws ValidationException; any
     * other exception propagates. showError and shakeOnError act independently and only on
     * failure.
     */
    public static final boolean validateInput(TextInputLayout textInputLayout, Validator<CharSequence> validator, boolean showError, boolean shakeOnError) {
        Intrinsics.checkNotNullParameter(textInputLayout, "<this>");
        Intrinsics.checkNotNullParameter(validator, "validatorComposer");
        Drawable[] drawables = null;
        try {
            EditText inputEditText = textInputLayout.getEditText();
            // A missing edit text or text is validated as the empty string, so rules that reject
            // empty input still fail.
            String text = "";
            if (inputEditText != null) {
                Editable editable = inputEditText.getText();
                if (editable != null) {
                    String editableText = editable.toString();
                    if (editableText != null) {
                        text = editableText;
                    }
                }
            }
            validator.validateOrThrow(text);
            // Clearing the error and every drawable's filter undoes the red state left by an
            // earlier failed call.
            textInputLayout.setError(null);
            EditText editText = textInputLayout.getEditText();
            Drawable[] compoundDrawables;
            if (editText == null) {
                compoundDrawables = null;
            } else {
                compoundDrawables = editText.getCompoundDrawables();
            }
            if (compoundDrawables == null) {
                compoundDrawables = new Drawable[0];
            }
            int length = compoundDrawables.length;
            int index = 0;
            while (index < length) {
                Drawable drawable = compoundDrawables[index];
                index++;
                if (drawable == null) {
                    continue;
                }
                drawable.setColorFilter(null);
            }
            return true;
        }
        catch (ValidationException e) {
            if (showError) {
                // The exception carries a string resource id, which is resolved through the
                // layout's context.
                textInputLayout.setError(textInputLayout.getContext().getText(e.getMessageResId()));
                EditText editText = textInputLayout.getEditText();
                if (editText != null) {
                    drawables = editText.getCompoundDrawables();
                }
                if (drawables == null) {
                    drawables = new Drawable[0];
                }
                int length = drawables.length;
                int index = 0;
                while (index < length) {
                    Drawable drawable = drawables[index];
                    index++;
                    if (drawable == null) {
                        continue;
                    }
                    // SRC_IN recolors each non-null drawable in red while keeping its shape.
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textInputLayout.getContext(), R.color.ui8_red_color), PorterDuff.Mode.SRC_IN));
                }
            }
            if (shakeOnError) {
                textInputLayout.startAnimation(AnimationUtils.loadAnimation(textInputLayout.getContext(), R.anim.anim_shake));
            }
            return false;
        }
    }

    /**
     * Default-argument entry point. A mask bit of value 2 means showError was omitted and a bit of
     * value 4 means shakeOnError was omitted, each then becoming false. For example, mask 6
     * validates without showing an error or shaking.
     */
    public static boolean validateInput$default(TextInputLayout textInputLayout, Validator validator, boolean showError,
            boolean shakeOnError, int mask, Object marker) {
        return validateInput(textInputLayout, validator, (mask & 2) != 0 ? false : showError, (mask & 4) != 0 ? false : shakeOnError);
    }

}
