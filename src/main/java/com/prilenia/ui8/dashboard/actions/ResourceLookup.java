package com.prilenia.ui8.dashboard.actions;

import android.content.Context;

import com.prilenia.core.AppUtils;

/**
 * Looks up the app's resources by name and reads strings, for components that get it injected
 * (DeviceModule makes it with the application context).
 */
public class ResourceLookup {

    private final Context context;

    public ResourceLookup(Context context) {
        this.context = context;
    }

    /** The id of the resource with that name in the given R class; -1 when there is none. */
    public int getResourceId(String name, Class<?> resourceClass) {
        return AppUtils.getResourceId(name, resourceClass);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
