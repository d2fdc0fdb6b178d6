/*
 * Three observable texts, each starting empty, that the limit fragment writes and its layout
 * binding displays.
 */
package com.prilenia.devices.activities.blindsSettings.limit;

import androidx.databinding.ObservableField;

public class LimitViewModel {

    public final ObservableField<CharSequence> upperLimitText = new ObservableField<>("");

    public final ObservableField<CharSequence> lowerLimitText = new ObservableField<>("");

    public final ObservableField<CharSequence> timerText = new ObservableField<>("");
}
