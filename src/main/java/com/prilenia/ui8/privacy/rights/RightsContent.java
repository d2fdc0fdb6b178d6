/*
 * Holds the rights text as an observable for the rights layout, starting empty.
 */
package com.prilenia.ui8.privacy.rights;

import androidx.databinding.ObservableField;

public class RightsContent {

    public final ObservableField<CharSequence> text;

    public RightsContent() {
        text = new ObservableField<>("");
    }
}
