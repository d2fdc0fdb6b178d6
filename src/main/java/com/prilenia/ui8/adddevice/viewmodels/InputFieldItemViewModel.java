/*
 * Observable state for a wizard input field row: a title, a subtitle, a checked state and an
 * editing flag that bound views react to.
 */
package com.prilenia.ui8.adddevice.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class InputFieldItemViewModel extends ItemViewModel  {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<Boolean> checked = new ObservableField<>();
    /**
     * Starts false and the constructor never sets it, so every new field begins outside editing
     * mode.
     */
    public final ObservableBoolean editing = new ObservableBoolean(false);

    public InputFieldItemViewModel(String title, String subtitle, boolean checked) {
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.checked.set(checked);
    }

}
