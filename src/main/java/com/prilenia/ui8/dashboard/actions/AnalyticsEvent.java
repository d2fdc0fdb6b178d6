/*
 * Both fields are set once in the constructors and only read through the getters, so an event
 * never changes after it is built.
 */
package com.prilenia.ui8.dashboard.actions;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A user action reported to {@link AnalyticsTracker}: a name and optional parameters.
 */
public abstract class AnalyticsEvent {

    private final String name;

    @Nullable
    private final Bundle params;

    protected AnalyticsEvent(String name) {
        // With a null bundle, AnalyticsTracker logs the event name alone.
        this(name, null);
    }

    protected AnalyticsEvent(String name, @Nullable Bundle params) {
        this.name = name;
        this.params = params;
    }

    public final String getName() {
        return name;
    }

    @Nullable
    public final Bundle getParams() {
        return params;
    }
}
