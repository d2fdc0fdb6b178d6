/*
 * Hosts the dashboard screen. onCreate starts an alert fetch, inflates the layout, and may toast
 * about a newly activated subscription when the launching intent carries a service id. It then
 * finds the DashboardFragment. Fetched alerts are collected into one list, copied into the alerts
 * field and published on alertsSubject, so other code can read the latest list or subscribe for
 * updates. When cards change, it finds the content fragment by its "DashboardContentFragment" tag
 * and reloads that fragment's cards header adapter.
 */
package com.prilenia.dashboard.activities;

import android.os.Bundle;

import com.prilenia.activities.BaseActivity;
import com.prilenia.dashboard.fragments.DashboardContentFragment;
import com.prilenia.dashboard.fragments.DashboardFragment;
import com.prilenia.dashboard.home.CardsManager;
import com.prilenia.menu.fragments.MenuFragment;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.domain.usecase.alert.AlertListUseCase;
import com.lordemex.domain.usecase.alert.AlertQuery;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends BaseActivity implements CardsManager.CardsListener {
    private DashboardFragment dashboardFragment;
    /**
     * A PublishSubject emits only to subscribers present at that moment, so a subscriber that
     * joins later misses earlier lists and has to read getAlerts for the current one.
     */
    private final rx.subjects.Subject<List<Alert>, List<Alert>> alertsSubject = rx.subjects.PublishSubject.create();
    /**
     * Holds the most recent alert list. updateAlerts replaces its contents in place, so getAlerts
     * always returns this same list instance.
     */
    private final List<Alert> alerts = new ArrayList<>();

    private void handleAlerts(Iterable<Alert> alerts) {
        // Collects the iterable into a single List and hands it to updateAlerts. An empty iterable
        // yields an empty list, which clears the stored alerts.
        rx.Observable.from(alerts).toList().subscribe(this::updateAlerts);
    }

    private void showSubscriptionStatus(long serviceId) {
        // -1 is what getServiceId returns when no id extra is present, so no toast is shown in
        // that case.
        if (serviceId != -1) {
            String message;
            // Ids 1 and 3 select the professional monitoring message. Any other id except -1
            // selects the always-connect message.
            if (serviceId == 1 || serviceId == 3) {
                message = getString(R.string.ui7_activated_subscription_professional_monitoring);
            } else {
                message = getString(R.string.ui7_activated_subscription_always_connect);
            }

            Logger.toaster.show(message);
        }
    }

    private long getServiceId() {
        // Returns -1 both when the intent has no extras and when the extras lack
        // "RESULT_EXTRA_SERVICE_ID".
        return getIntent().getExtras() != null ? getIntent().getLongExtra("RESULT_EXTRA_SERVICE_ID", -1) : -1;
    }

    private void fetchAlerts() {
        // Without a controller no query is sent, and the stored alerts stay as they are.
        if (Injection.provideController() != null) {
            String controllerId = Injection.provideController().getControllerKey();
            // Asks for the first 10 alerts (offset 0, no type, category filter "Desc") for the
            // current controller key. retry(0L) adds no retries. An error is only logged through
            // Timber and leaves the stored list unchanged.
            new AlertListUseCase(
                    new AlertQuery.Builder()
                            .setControllerId(controllerId)
                            .setType(null)
                            .setOffset(0)
                            .setLimit(10)
                            .setCategoryFilter("Desc")
                            .build()
            ).execute()
                    .retry(0L)
                    .subscribe(this::handleAlerts,
                            throwable -> timber.log.Timber.e(throwable, "GetAlertsUseCase error: %s",
                                    throwable.getMessage()));
        }
    }

    private void initAlerts() {
        fetchAlerts();
    }

    private void updateAlerts(List<Alert> alerts) {
        this.alerts.clear();
        this.alerts.addAll(alerts);
        // Emits the shared list itself, so a later update also changes the contents of a list that
        // subscribers already received.
        alertsSubject.onNext(this.alerts);
    }

    public List<Alert> getAlerts() {
        return this.alerts;
    }

    public rx.subjects.Subject<List<Alert>, List<Alert>> getAlertsSubject() {
        return this.alertsSubject;
    }

    public DashboardFragment getDashboardFragment() {
        return dashboardFragment;
    }

    @Override
    public MenuFragment getMenuFragment() {
        // Walks from the activity's dashboardFragment to its child menuFragment. It casts and
        // dereferences without checks, so setContentView must already have run.
        return (MenuFragment) ((DashboardFragment) getSupportFragmentManager().findFragmentById(R.id.dashboardFragment))
                .getChildFragmentManager().findFragmentById(R.id.menuFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
        dashboardFragment = (DashboardFragment) getSupportFragmentManager().findFragmentById(R.id.dashboardFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fetch starts before super.onCreate and before the layout exists. Its results only
        // update the alerts field and subject, not any view.
        initAlerts();
        super.onCreate(savedInstanceState);
        ServiceStatusHelper.fetchEnergyBundle();
        setContentView(R.layout.activity_dashboard);
        // The service id comes from the launching intent, so the toast appears on every onCreate
        // that runs with that intent.
        showSubscriptionStatus(getServiceId());
        // Runs after setContentView so that findFragmentById can resolve dashboardFragment.
        // onCardsChanged depends on that field being set.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setHomeItemChecked();
        setBackButtonNotVisible();
    }

    @Override
    public int getSelectedMenuIndex() {
        // Index 0 marks the dashboard as the selected menu entry.
        return 0;
    }

    @Override
    public void onCardsChanged() {
        // The content fragment lives in dashboardFragment's parent fragment manager, because
        // DashboardFragment adds it there under this tag.
        DashboardContentFragment dashboardContentFragment = (DashboardContentFragment) dashboardFragment.getParentFragmentManager().findFragmentByTag("DashboardContentFragment");
        if (dashboardContentFragment != null && dashboardContentFragment.getCardsHeader() != null) {
            dashboardContentFragment.getCardsHeader().reloadAdapter();
        }
    }
}
