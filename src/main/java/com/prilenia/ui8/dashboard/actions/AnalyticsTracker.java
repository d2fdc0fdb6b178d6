package com.prilenia.ui8.dashboard.actions;

import android.content.Context;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Records the user actions ({@link AnalyticsEvent}s) of the app. No analytics service is part of
 * this build, so the events go to the app's log.
 */
public class AnalyticsTracker {

    /** Made by the object graph with the application context (DeviceModule). */
    public AnalyticsTracker(Context context) {
    }

    public void logEvent(AnalyticsEvent event) {
        Bundle params = event.getParams();
        if (params == null) {
            Timber.i("event %s", event.getName());
        } else {
            StringBuilder text = new StringBuilder();
            for (String key : params.keySet()) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(key).append('=').append(params.get(key));
            }
            Timber.i("event %s: %s", event.getName(), text);
        }
    }

    public void track(AnalyticsEvent event) {
        logEvent(event);
    }
}
