/*
 * Adapts an Rx error callback into a call to GeofenceSettingsFragment.handleAutoDisarmError,
 * passing the fragment and boolean bound at construction; the Void result is always null.
 */
package com.prilenia.geofencing.fragments;

import rx.functions.Func1;

public final class GeofenceSettingsErrorAction implements Func1<Throwable, Void> {
    public final GeofenceSettingsFragment fragment;
    public final boolean flag;

    public GeofenceSettingsErrorAction(GeofenceSettingsFragment geofenceSettingsFragment, boolean flag) {
        this.fragment = geofenceSettingsFragment;
        this.flag = flag;
    }

    @Override
    public final Void call(Throwable error) {
        this.fragment.handleAutoDisarmError(this.flag, error);
        return null;
    }
}
