/*
 * Exposes a text field's value as an observable string and reports each edit to a caller callback
 * as a String.
 */
package com.prilenia.uipro.dashboard.configuredashboard.model;

import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputViewModel {
    private final Function1<String, Unit> onInputChanged;
    private final ObservableField<String> input;

    @SuppressWarnings("unchecked")
    public InputViewModel(String input, Function1<? super String, Unit> onInputChanged) {
        this.onInputChanged = (Function1<String, Unit>) onInputChanged;
        this.input = new ObservableField<>(input);
    }

    public final ObservableField<String> getInput() {
        return this.input;
    }

    /**
     * Only forwards the text; the input field is not updated here, so it changes only if other
     * code sets it.
     */
    public final void changeInput(CharSequence newInput) {
        this.onInputChanged.invoke(newInput.toString());
    }
}
