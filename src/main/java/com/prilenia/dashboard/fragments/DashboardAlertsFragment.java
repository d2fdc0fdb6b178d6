/*
 * Shows the dashboard's alert count and list, both taken from the host DashboardActivity, and
 * keeps them current by subscribing to that activity's alerts subject until the view is destroyed.
 * Every alerts list goes through showAlerts, whether it is the first one read directly or a later
 * one from the subject; showAlerts sets the count text and a fresh AlertAdapter. Tapping or
 * swiping up on the count area replaces the dashboard content container with a new
 * DashboardContentFragment.
 */
package com.prilenia.dashboard.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prilenia.adapters.AlertAdapter;
import com.prilenia.dashboard.activities.DashboardActivity;
import com.prilenia.ui.listeners.GestureListener;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;

import java.util.List;

import rx.Subscription;

public class DashboardAlertsFragment extends Fragment {

    private TextView alertsNumberText;

    private AlertAdapter alertsAdapter;

    private Subscription alertsSubscription;

    private void onAlertsLoaded(ListView alertsListView, DashboardActivity activity, List<Alert> alerts) {
        showAlerts(alertsListView, activity, alerts);
    }

    private void showAlerts(ListView alertsListView, DashboardActivity activity, List<Alert> alerts) {
        alertsNumberText.setText(String.valueOf(alerts.size()));

        alertsAdapter = new AlertAdapter(activity, alerts);

        alertsListView.setAdapter(alertsAdapter);
    }

    private void initViews(View view) {
        alertsNumberText = view.findViewById(R.id.alertsNumberTextView);

        ListView alertsListView = view.findViewById(R.id.alertsListView);
        // The previous adapter is dropped here, and showAlerts sets a new one only when the host
        // is a DashboardActivity.
        alertsAdapter = null;

        // Under any other host nothing is loaded and no subscription is made, so the list stays
        // empty.
        if ((getActivity() instanceof DashboardActivity)) {
            DashboardActivity dashboardActivity = (DashboardActivity) getActivity();

            List<Alert> alerts = dashboardActivity.getAlerts();

            // The current list is shown at once, so the view is filled before the subject emits
            // again.
            showAlerts(alertsListView, dashboardActivity, alerts);

            // Each result builds a new adapter. The subscription lives as long as the view; it is
            // released in onDestroyView.
            alertsSubscription = dashboardActivity.getAlertsSubject().subscribe(alertsListResult ->
                            onAlertsLoaded(alertsListView, dashboardActivity, alertsListResult),
                    Throwable::printStackTrace);
        }

        view.findViewById(R.id.alertNumberLayout).setOnTouchListener(new GestureListener(getActivity()) {
            @Override
            public void onTap() {
                super.onTap();
                openDashboardContent();
            }

            @Override
            public void onSwipeUp() {
                openDashboardContent();
            }

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The detector's result becomes the touch listener's consumed flag.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    protected void openDashboardContent() {
        DashboardContentFragment dashboardContentFragment = new DashboardContentFragment();

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Uses the parent fragment manager, so dashboardContentLayout must be in the parent's view
        // hierarchy. The tag lets the new fragment be found by name.
        transaction.replace(R.id.dashboardContentLayout, dashboardContentFragment, "DashboardContentFragment");
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_alerts_layout, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view goes away stops later emissions from writing into detached
        // views.
        if (alertsSubscription != null) alertsSubscription.unsubscribe();
        super.onDestroyView();
    }

}
