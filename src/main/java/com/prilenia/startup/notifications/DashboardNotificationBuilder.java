/*
 * Handles dashboard pushes: createIntent opens the dashboard named in the push_meta JSON and falls
 * back to the alerts screen when the meta is absent or unreadable, or when its dashboard fails
 * areParamsValid. The splash screen is used only when there is no top activity reference. In that
 * case show() posts a normal notification; while a top activity exists it posts none and starts
 * the intent at once.
 */
package com.prilenia.startup.notifications;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.pushnotifications.model.Dashboard;
import com.prilenia.pushnotifications.model.DashboardNotificationMeta;
import com.prilenia.splash.activities.SplashActivity;
import com.prilenia.uipro.customdashboard.home.CustomDashboardActivity;
import com.lordemex.data.utils.Json;

import java.io.IOException;

import timber.log.Timber;

public final class DashboardNotificationBuilder extends PushNotificationBuilder {

    public DashboardNotificationBuilder(Context context, RemoteMessage remoteMessage) {
        super(context, remoteMessage);
    }

    @Override
    public void show() {
        if (HomeAutomationApplication.Companion.getTopActivityReference() == null) {
            super.show();
            return;
        }
        // With an activity on top, the dashboard or alerts screen opens immediately in a cleared
        // new task instead of waiting for a tap.
        Intent intent = createIntent();
        // Starting from a non-activity context needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public Intent createIntent() {
        Intent intent;
        String pushMetaString = getRemoteMessage().getData().get("push_meta");
        DashboardNotificationMeta pushMeta = null;
        if (null != pushMetaString) {
            try {
                pushMeta = Json.get().fromJson(pushMetaString, DashboardNotificationMeta.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Dashboard dashboard = pushMeta == null ? null : pushMeta.getDashboardToShow();
        Timber.e("DashboardNotificationInitializer dashboard: " + dashboard);

        if (HomeAutomationApplication.Companion.getTopActivityReference() == null) {
            // Both a non-null dashboard and valid params are needed; e.g. readable JSON whose
            // dashboard fails areParamsValid still opens alerts.
            if (dashboard != null && dashboard.areParamsValid()) {
                intent = SplashActivity.createDashboardIntent(getContext(), dashboard);
                // NEW_TASK plus CLEAR_TASK, so a cold start goes through the splash
                // screen first.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                // start app as normal
                intent = SplashActivity.createCustomStartIntent(getContext(), AlertsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        } else {
            if (dashboard != null && dashboard.areParamsValid()) {
                // No flags are added here; when reached from show(), that method adds NEW_TASK and
                // CLEAR_TASK before starting it.
                intent = CustomDashboardActivity.Companion.createIntent(getContext(), dashboard);
            } else {
                // just start app as normal
                intent = new Intent(getContext(), AlertsActivity.class);
            }
        }
        return intent;
    }
}
