/*
 * Exposes a button label as an observable string for data binding and forwards each click to the
 * callback given at construction.
 */
package com.prilenia.uipro.dashboard.configuredashboard.model;

import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonViewModel {
    private final Function0<Unit> onClick;
    private final ObservableField<String> title;

    public ButtonViewModel(String title, Function0<Unit> onClick) {
        this.onClick = onClick;
        this.title = new ObservableField<>(title);
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    /**
     * Calls the callback with no arguments and ignores its Unit result.
     */
    public final void click() {
        this.onClick.invoke();
    }
}
