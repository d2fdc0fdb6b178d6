/*
 * Adapts an Rx error callback into a call to GeofenceSettingsFragment.handleAutoArmError, passing
 * the fragment and boolean bound at construction; the Void result is always null.
 */
package com.prilenia.geofencing.fragments;

import rx.functions.Func1;

public final class GeofenceSettingsRetryAction implements Func1<Throwable, Void> {
    public final GeofenceSettingsFragment fragment;
    public final boolean flag;

    public GeofenceSettingsRetryAction(GeofenceSettingsFragment geofenceSettingsFragment, boolean flag) {
        this.fragment = geofenceSettingsFragment;
        this.flag = flag;
    }

    @Override
    public final Void call(Throwable error) {
        this.fragment.handleAutoArmError(this.flag, error);
        return null;
    }
}
