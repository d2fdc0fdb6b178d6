/*
 * Bindable description state: hidden by default, with empty text until the fragment sets one.
 */
package com.prilenia.devices.activities.blindsSettings.rollDirection;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class RollDirectionViewModel {

    public final ObservableBoolean descriptionVisible = new ObservableBoolean(false);
    public final ObservableField<CharSequence> descriptionText = new ObservableField<>("");

}
