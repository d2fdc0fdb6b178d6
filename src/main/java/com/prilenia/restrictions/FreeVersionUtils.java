package com.prilenia.restrictions;

import android.content.Context;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;

/**
 * Reads the free-app restriction flag from build resources.
 */
public class FreeVersionUtils {
    /**
     * Same result as isFreeVersionLocked: true whenever the resource flag is false.
     */
    public static boolean isFreeVersionRestricted(Context context) {
        return !isFreeAppRestrictionAvailable(context);
    }

    public static boolean isFreeVersionLocked(Context context) {
        return !isFreeAppRestrictionAvailable(context);
    }

    /**
     * The free version keeps one location for the app: it counts as checked once its latitude is
     * stored.
     */
    public static boolean isLocationChecked(Context context) {
        return Injection.providePersister().get(Persister.Keys.LocationLatitude) != null;
    }

    public static boolean isFreeAppRestrictionAvailable(Context context) {
        return context.getResources().getBoolean(R.bool.isFreeAppRestrictionAvailable);
    }
}
