/*
 * A TextInputLayout that swaps its EditText's background between two drawables given in XML, using
 * the error one while error display is enabled. Both drawables are read once in the constructor,
 * and the feature is active only if both are present. updateEditTextBackground runs after drawable
 * state changes, setError and setErrorEnabled, so the background follows the current error state,
 * and it clears any colour filter on the drawable it just set.
 */
package com.prilenia.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.lordemex.android.R;

public class CustomBackgroundTextInputLayout extends TextInputLayout {
    private static final String TAG = CustomBackgroundTextInputLayout.class.getSimpleName();

    private final boolean customBackgroundEnabled;
    private final Drawable normalBackground;
    private final Drawable errorBackground;

    public CustomBackgroundTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBackgroundTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // read the normal and error backgrounds of the edit text from the styled attributes
        final Resources.Theme theme = context.getTheme();
        // Indices 0 and 1 are the first two attributes of the styleable in declared order, which
        // the assignments below take as the normal and error backgrounds.
        final TypedArray arr = theme.obtainStyledAttributes(attrs, R.styleable.CustomBackgroundTextInputLayout, 0, 0);
        try {
            normalBackground = arr.getDrawable(0);
            errorBackground = arr.getDrawable(1);
        } finally {
            // recycle runs in finally so the TypedArray is released even if reading a drawable
            // throws.
            arr.recycle();
        }

        // If either drawable is missing the feature stays off, and the EditText keeps whatever
        // background it had.
        customBackgroundEnabled = normalBackground != null && errorBackground != null;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateEditTextBackground();
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        updateEditTextBackground();
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        super.setErrorEnabled(enabled);
        updateEditTextBackground();
    }

    private void updateEditTextBackground() {
        if (this.customBackgroundEnabled) {
            final EditText editText = getEditText();
            if (editText != null) {
                // The choice depends on isErrorEnabled alone. With no EditText attached yet,
                // nothing happens until a later state change calls this again.
                editText.setBackground(isErrorEnabled() ? errorBackground : normalBackground);
                final Drawable background = editText.getBackground();
                if (background != null) {
                    background.clearColorFilter();
                }
            }
        }
    }
}
