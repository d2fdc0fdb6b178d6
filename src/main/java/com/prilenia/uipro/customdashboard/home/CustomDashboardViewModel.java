/*
 * Keeps the dashboard id chosen for the current controller, loads that dashboard or one named by a
 * notification URL through a use case, and exposes the outcome to the UI as LiveData and one-shot
 * events. The id is read from shared preferences at construction and read again by
 * reloadIfChanged, which reloads only when the id differs. loadDashboard resolves a uuid, sets the
 * base class's loading flag and subscribes to the use case. Success posts the returned uuid and
 * sets hasData; failure logs and shows a generic error string.
 */
package com.prilenia.uipro.customdashboard.home;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.pushnotifications.model.Dashboard;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.domain.useCases.dashboard.custom.KioskBounceKeyUseCase;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.prilenia.util.Logger;

public final class CustomDashboardViewModel extends BaseViewModel {

    private final SharedPreferenceFixedPersister persister;
    /**
     * Given a dashboard uuid, yields a String result that the success handler posts on.
     */
    private final KioskBounceKeyUseCase setupDashboardConfiguration;
    private final SingleLiveEvent<Boolean> finishEvent;
    /**
     * Fires once with the string returned by each successful load.
     */
    private final SingleLiveEvent<String> dashboardUuidEvent;
    /**
     * Changed only by showLoading and hideLoading; loadDashboard uses the base class's
     * setIsLoading instead.
     */
    private final MutableLiveData<Boolean> loading;
    /**
     * Starts false and becomes true after the first successful load; nothing here resets it.
     */
    private final MutableLiveData<Boolean> hasData = new MutableLiveData<Boolean>(false);

    /**
     * Last id read from preferences, kept so reloadIfChanged can detect a change.
     */
    private String selectedDashboardId;
    private final SingleLiveEvent<Boolean> dismissEvent;

    public CustomDashboardViewModel(Application application, SharedPreferenceFixedPersister persister, KioskBounceKeyUseCase setupDashboardConfiguration) {
        super(application);
        this.persister = persister;
        this.setupDashboardConfiguration = setupDashboardConfiguration;
        finishEvent = new SingleLiveEvent<Boolean>();
        dismissEvent = new SingleLiveEvent<Boolean>();
        dashboardUuidEvent = new SingleLiveEvent<String>();
        loading = new MutableLiveData<Boolean>(false);
        selectedDashboardId = loadSelectedDashboardId();
    }

    public final void reloadIfChanged() {
        // The preference is read again on the next line, and that second read becomes the stored
        // id.
        if (!Objects.equals(loadSelectedDashboardId(), selectedDashboardId)) {
            selectedDashboardId = loadSelectedDashboardId();
            // Mask 1 forces a null dashboard, so the load uses the stored selectedDashboardId.
            loadDashboard$default(this, null, 1, null);
        }
    }

    public final void hideLoading() {
        loading.setValue(false);
    }

    public final SingleLiveEvent<Boolean> getFinishEvent() {
        return finishEvent;
    }

    public final SingleLiveEvent<String> getDashboardUuidEvent() {
        return dashboardUuidEvent;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<Boolean> getHasData() {
        return hasData;
    }

    public final void requestFinish() {
        finishEvent.setValue(true);
    }

    public final void showLoading() {
        loading.setValue(true);
    }

    /**
     * Never returns null. The key falls back to "cloud_controller" without a controller key, and
     * the result falls back to "dynamic" when nothing is stored.
     */
    private String loadSelectedDashboardId() {
        String controllerKey = Injection.provideControllerKey();
        String dashboardId = persister.get(SharedPreferenceFixedPersister.Keys.SelectedDashboardId,
                controllerKey == null ? "cloud_controller" : controllerKey);
        return dashboardId == null ? "dynamic" : dashboardId;
    }

    /**
     * Default-argument bridge: bit 1 of mask replaces dashboard with null; marker is ignored.
     */
    public static /* synthetic */ void loadDashboard$default(CustomDashboardViewModel customDashboardViewModel, Dashboard dashboard, int mask, Object marker) {
        if ((mask & 1) != 0) {
            dashboard = null;
        }
        customDashboardViewModel.loadDashboard(dashboard);
    }

    public final void loadDashboard(Dashboard dashboard) {
        String dashboardUuid;
        // With no dashboard, the stored selection is loaded. Otherwise the uuid and display
        // duration come from the dashboard URL's query.
        if (dashboard == null) {
            dashboardUuid = selectedDashboardId;
        } else {
            Uri dynamicUrl = Uri.parse(dashboard.getUrl());
            String dynamicDurationParam = dynamicUrl.getQueryParameter("show_for_seconds");
            // For ?show_for_seconds=30 the application stores Integer 30, and a missing parameter
            // stores null. A non-numeric value makes parseInt throw NumberFormatException before
            // any load starts.
            Integer dynamicDuration = dynamicDurationParam == null ? null
                    : Integer.valueOf(Integer.parseInt(dynamicDurationParam));
            ((HomeAutomationApplication) getApplication()).setDynamicDashboardDuration(dynamicDuration);

            String queryParameter = dynamicUrl.getQueryParameter("dashboard_uuid");
            // A missing dashboard_uuid falls back to "dynamic", the same default used for an empty
            // stored selection.
            if (queryParameter == null) {
                queryParameter = "dynamic";
            }
            dashboardUuid = queryParameter;
        }

        Logger.log("DashboardNotificationInitializer dashboardUUid: " + dashboardUuid);

        setIsLoading(true);
        safeSubscribe(setupDashboardConfiguration.execute(dashboardUuid),
                new DashboardLoadedHandler(),
                new DashboardLoadErrorHandler()
        );
    }

    /**
     * Success callback for the use case. It posts the returned string as the uuid event and marks
     * data as present; postValue allows delivery from any thread.
     */
    private final class DashboardLoadedHandler extends Lambda<Unit> implements Function1<String, Unit> {
        private DashboardLoadedHandler() {
            super(1);
        }

        public final void onLoaded(String it) {
            getDashboardUuidEvent().postValue(it);
            hasData.postValue(true);
        }

        @Override
        public Unit invoke(String it) {
            onLoaded(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Failure callback: logs the message and shows a generic unexpected-error string, leaving
     * hasData and loading untouched.
     */
    private final class DashboardLoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        private DashboardLoadErrorHandler() {
            super(1);
        }

        public final void onError(Throwable it) {
            Logger.log("Dashboard loading error: " + it.getMessage());
            showError(R.string.kUnexpectedErrorHappend);
        }

        @Override
        public Unit invoke(Throwable it) {
            onError(it);
            return Unit.INSTANCE;
        }
    }
}
