package com.prilenia.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app at its launcher screen, as a fresh task.
 */
public final class AppNavigator {

    private AppNavigator() {
    }

    /**
     * The launcher intent of this app, or null when the app declares no launcher activity.
     */
    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * The launcher activity class of this app, or null when there is none or it cannot be loaded.
     */
    public static Class<?> getLaunchClass(Context context) {
        Intent launchIntent = getLaunchIntent(context);
        ComponentName component = launchIntent != null ? launchIntent.getComponent() : null;
        if (component == null) {
            return null;
        }
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Clears the current task and starts the launch screen in a new one. Without a launch intent
     * the launch class is started; with neither, nothing happens.
     */
    public static void restartTask(Context context, Intent launchIntent, Class<?> launchClass) {
        Intent intent;
        if (launchIntent != null) {
            intent = new Intent(launchIntent);
        } else if (launchClass != null) {
            intent = new Intent(context, launchClass);
        } else {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
