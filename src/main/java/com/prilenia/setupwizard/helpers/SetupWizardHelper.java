package com.prilenia.setupwizard.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prilenia.setupwizard.activities.SetupWizardActivity;

import timber.log.Timber;

/**
 * Starts the web setup wizard and follows its progress.
 */
public final class SetupWizardHelper {

    private SetupWizardHelper() {
    }

    /**
     * Starts the wizard for the logged-in user. The context may be the application's, so the
     * wizard opens in a new task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SetupWizardActivity.class);
        intent.putExtra("userIsLoggedIn", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void onLoadStarted(Activity activity, String url) {
        Timber.d("Setup wizard loading %s", url);
    }

    public static void onPageFinished(Activity activity, String url) {
        Timber.d("Setup wizard page finished: %s", url);
    }

    public static void onWizardDone(Activity activity) {
        Timber.d("Setup wizard done");
    }
}
