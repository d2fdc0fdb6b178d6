/*
 * Observable title text for the custom action bar title, starting as an empty string.
 */
package com.prilenia.ui8.baseviews;

import androidx.databinding.ObservableField;

public class TitleViewModel {
    public final ObservableField<CharSequence> title = new ObservableField<>("");
}
