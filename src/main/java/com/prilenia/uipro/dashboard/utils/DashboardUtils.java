package com.prilenia.uipro.dashboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.prilenia.splash.activities.SplashActivity;
import com.prilenia.uipro.customdashboard.home.CustomDashboardActivity;
import com.prilenia.uipro.dashboard.DashboardActivity;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationItem;

import rx.Observable;

/**
 * Chooses the dashboard screen the app starts on. The dashboard selected in the dashboard
 * settings is kept per controller (key "cloud_controller" without one): "legacy" is the legacy
 * dashboard, "dynamic" (the default) and "pro" the pro dashboard, any other id a custom dashboard.
 * A dashboard the connected hub does not offer falls back to the pro dashboard.
 */
public final class DashboardUtils {

    private static final String DEFAULT_DASHBOARD_ID = "dynamic";
    private static final String LEGACY_DASHBOARD_ID = "legacy";
    private static final String PRO_DASHBOARD_ID = "pro";
    private static final String NO_CONTROLLER_KEY = "cloud_controller";

    private DashboardUtils() {
    }

    public static String getDefaultDashboardId() {
        return DEFAULT_DASHBOARD_ID;
    }

    /** Custom dashboards are offered by the connected hub. */
    public static boolean isDashboardEnabled() {
        return HubState.hasFeature(NavigationItem.DASHBOARD_CUSTOM);
    }

    public static boolean canLoadDashboards() {
        return isDashboardEnabled();
    }

    private static String getSelectedDashboardId() {
        String controllerKey = Injection.provideControllerKey();
        String dashboardId = Injection.provideFixedPersister().get(
                SharedPreferenceFixedPersister.Keys.SelectedDashboardId,
                controllerKey == null ? NO_CONTROLLER_KEY : controllerKey);
        return dashboardId == null ? DEFAULT_DASHBOARD_ID : dashboardId;
    }

    /** The activity class of the selected dashboard. */
    public static Class<? extends Activity> getDashboardActivityClass(Context context) {
        String dashboardId = getSelectedDashboardId();
        if (LEGACY_DASHBOARD_ID.equals(dashboardId)) {
            if (HubState.hasFeature(NavigationItem.DASHBOARD_LEGACY)) {
                return com.prilenia.dashboard.activities.DashboardActivity.class;
            }
        } else if (!DEFAULT_DASHBOARD_ID.equals(dashboardId) && !PRO_DASHBOARD_ID.equals(dashboardId)
                && isDashboardEnabled()) {
            return CustomDashboardActivity.class;
        }
        return DashboardActivity.class;
    }

    /** The intent of the start screen: the selected dashboard, as the root of a new task. */
    public static Observable<Intent> loadStartIntent(final Context context) {
        return Observable.fromCallable(() -> new Intent(context, getDashboardActivityClass(context))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The intent that connects to the account's controller and then opens the start screen:
     * the splash screen resumes the connection to the last controller.
     */
    public static Observable<Intent> getConnectIntent(final androidx.fragment.app.Fragment fragment) {
        final Context context = fragment.requireContext();
        return Observable.fromCallable(() -> new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
