package com.prilenia.ui8.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * View model holding a text value together with loading and enabled state.
 */
public class FormViewModel {

    /**
     * The model starts with empty text, not loading, and enabled. The fields are observable so
     * bound views update.
     */
    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    public final ActionCallback callback;

    public FormViewModel(ActionCallback callback) {
        this.callback = callback;
    }

}
