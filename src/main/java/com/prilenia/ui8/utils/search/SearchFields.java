/*
 * Observable data-binding state for a search box: the query text, which starts null, a loading
 * flag, and placeholder text, which starts empty.
 */
package com.prilenia.ui8.utils.search;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SearchFields {

    public final ObservableField<String> query = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableField<String> placeholder = new ObservableField<>("");

    public SearchFields() {
    }
}
