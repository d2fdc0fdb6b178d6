package com.prilenia.restrictions;

import android.content.Context;

import com.lordemex.android.R;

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

    public static boolean isFreeAppRestrictionAvailable(Context context) {
        return context.getResources().getBoolean(R.bool.isFreeAppRestrictionAvailable);
    }
}
