package com.prilenia.ui8.base.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.common.views.EditableTextWatcher;
import com.prilenia.ui8.baseviews.ClickableItem;

/*
 * {@link com.google.android.material.textfield.TextInputLayout} that color them red and shows
 * an error message when there is a validation error on the value typed. This behaviour is
 * triggered when {@link TextInputLayoutWithError#onClick()} is called.
 */
public class TextInputLayoutWithError extends TextInputLayout implements ClickableItem.ClickHandler {
    private boolean errorShown;

    private ErrorListener errorListener;

    public TextInputLayoutWithError(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick() {
        // Kept so drawableStateChanged can reapply the red state, which a state change would
        // otherwise reset.
        errorShown = true;

        if (errorListener != null) {
            errorListener.onErrorShown();
        }

        EditText editText = getEditText();
        if (editText != null) {
            OldBaseTextBindingMethods.setErrorState(editText, true);
            // A new watcher is added on every click; each one removes itself after the first text
            // change.
            editText.addTextChangedListener(new ErrorClearingWatcher(editText));
        }
    }

    /**
     * Notifies the error listener that this error must be
     * cleared.
     */
    protected void clearError() {
        if (errorListener != null) {
            errorListener.onErrorCleared();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (errorShown) {
            OldBaseTextBindingMethods.setErrorState(getEditText(), true);
        }
    }

    @Override
    public void passwordVisibilityToggleRequested(boolean physicalKeyboardVisible) {
        // Moves the cursor to the end before toggling so the caret does not jump when the text is
        // re-rendered.
        EditText editText = getEditText();
        if (editText  != null && editText.getText() != null && editText.getText().toString().length() > 0) {
            editText.setSelection(editText.getText().toString().length());
        }

        // Always passes false, whatever the caller gave.
        super.passwordVisibilityToggleRequested(false);
    }

    /**
     * {@link TextWatcher} that clears the error state on
     * {@link EditText}'s text change, and removes itself as
     * {@link TextWatcher}.
     */
    private class ErrorClearingWatcher extends EditableTextWatcher {

        private final EditText editText;

        ErrorClearingWatcher(EditText editText) {
            this.editText = editText;
        }

        private void clearErrorState() {
            // Clears the flag first so a drawable state change later does not turn the field red
            // again.
            errorShown = false;
            OldBaseTextBindingMethods.setErrorState(getEditText(), false);
            clearError();
        }

        private void removeWatcher() {
            editText.removeTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            clearErrorState();
            // Removal is posted, not done inline, so the listener list is not changed while the
            // EditText is still dispatching this callback.
            editText.post(this::removeWatcher);
        }
    }

    /**
     * Whoever wants to be notified when the error state of a
     * {@link TextInputLayoutWithError} changes must implement this interface.
     */
    public interface ErrorListener {

        /**
         * Called when the error is shown.
         */
        void onErrorShown();

        /**
         * If {@link EditText}'s text is changed while the
         * error is shown {@link ErrorListener#onErrorCleared()}
         * will be called.
         */
        void onErrorCleared();
    }

    /**
     * Sets the error listener for this {@link TextInputLayoutWithError}
     */
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
