/*
 * Static helper that starts the login screen as a fresh task and tells whether an activity is that
 * screen. The login class name comes from a string resource. An IntentFactory, when set, can
 * supply the intent instead.
 */
package com.prilenia.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lordemex.android.R;

/**
 * Navigates to the start activity, by default the login
 */
public final class LoginNavigator
{
    private static IntentFactory intentFactory;

    public static void setIntentFactory(IntentFactory intentFactory)
    {
        LoginNavigator.intentFactory = intentFactory;
    }

    private static String getLoginClassName(Context context)
    {
        return context.getString(R.string.login_class);
    }

    public static boolean isOnLoginScreen(Activity activity)
    {
        return activity.getClass().getCanonicalName().equals(getLoginClassName(activity));
    }

    public static void navigateToLogin(Context context)
    {
        // A missing factory and a factory that returns null both fall back to an intent naming the
        // login class from resources.
        Intent intent = intentFactory == null ? null : intentFactory.createIntent(context);
        if (intent == null)
        {
            intent = new Intent();
            intent.setClassName(context, getLoginClassName(context));
        }

        // NEW_TASK with CLEAR_TASK discards the existing back stack, leaving login as the only
        // activity; NEW_TASK also allows starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        // When called from an activity, that activity is also finished after the start.
        if (context instanceof Activity)
        {
            ((Activity) context).finish();
        }
    }

    public interface IntentFactory
    {
        Intent createIntent(Context context);
    }
}
