/*
 * Holds one text input's bound text and error message; any change to the text clears the error
 * unless clearErrorEnabled has been turned off.
 */
package com.prilenia.ui8.register.manual;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class FieldState {
    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableField<String> error = new ObservableField<>("");
    public final ObservableBoolean clearErrorEnabled = new ObservableBoolean(true);

    public FieldState() {
        text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Checked on every change, so turning the flag off keeps a shown error through
                // later edits.
                if (clearErrorEnabled.get()) {
                    error.set(null);
                }
            }
        });
    }
}
