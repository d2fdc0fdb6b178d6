/*
 * Wraps a heading string in an ObservableField so a bound view can read it and see later updates.
 */
package com.prilenia.uipro.dashboard.configuredashboard.model;

import androidx.databinding.ObservableField;

public final class TitleViewModel {
    private final ObservableField<String> title;

    public TitleViewModel(String title) {
        this.title = new ObservableField<>(title);
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}
