/*
 * Dashboard screen fragment. It sets the title, shows a help button, sets the filter category to
 * ROOM, and adds a DashboardContentFragment tagged "DashboardContentFragment" to the parent
 * fragment manager. On each resume it may show a camera access dialog on 2G and a congratulations
 * dialog controlled by a persisted flag. Refresh requests from DeviceListController are forwarded
 * to the content fragment found by that tag, and are ignored when it is absent.
 */
package com.prilenia.dashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prilenia.core.DataCoreManager;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.models.FilterType;
import com.prilenia.core.DeviceChecks;
import com.prilenia.fragments.DeviceListController;
import com.prilenia.ui8.base.dialog.ProgressDialogModel;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.Persister.Keys;
import com.lordemex.domain.housemode.NegatedModeQuery;

public class DashboardFragment extends Fragment implements DeviceListController {
    private View helpButton;

    private FilterType category;

    private void addContentFragment() {

        FragmentManager fragmentManager = getParentFragmentManager();

        // Reusing an existing tagged fragment prevents a second content fragment from replacing
        // one that is already added or restored when the view is created again.
        Fragment contentFragment = fragmentManager.findFragmentByTag("DashboardContentFragment");

        if (contentFragment == null) {
            contentFragment = new DashboardContentFragment();
            // The content goes into the parent manager, which is why DashboardActivity and the
            // refresh methods look it up there and not in the child manager.
            fragmentManager.beginTransaction().replace(R.id.dashboardContentLayout, contentFragment, "DashboardContentFragment").commit();
        }
    }

    private void showCongratulationsIfNeeded() {
        Persister persister = Injection.providePersister();
        // A missing key counts as true. Boolean.valueOf treats any stored text other than "true"
        // (in any case) as false.
        boolean isCongratulationsNeeded = persister.has(Keys.ShowCongratulationsOnLaunch) ? (Boolean.valueOf(persister.get(Keys.ShowCongratulationsOnLaunch))) : true;
        if (isCongratulationsNeeded) {
            // The dialog is shown only when the mode setting is negated. Otherwise nothing is
            // stored, and the check repeats on the next resume.
            boolean showCongratulations = NegatedModeQuery.isModeSettingNegated();
            if (showCongratulations) {
                // The flag is stored as false before the dialog opens, so this path does not show
                // it again. The help button can still open it at any time.
                persister.set(Keys.ShowCongratulationsOnLaunch, Boolean.FALSE.toString());
                showCongratulationsDialog();
            }
        }
    }

    private void setTitleText(TextView titleTextView) {
        titleTextView.setText(R.string.ui7_dashboard);
    }

    private void showCameraAccessDialog() {
        new MessageDisplay.MessageBuilder(getContext())
                .setStyle(MessageDisplay.MessageStyle.CUSTOM_DIALOG)
                .setCustomView(R.layout.dialog_alert_camera_access, new ProgressDialogModel())
                .setCancelable(false)
                .show();
    }

    private void initViews(View view) {
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        setTitleText(titleTextView);

        helpButton = view.findViewById(R.id.helpButton);
        helpButton.setVisibility(View.VISIBLE);
        // The help button reopens the same congratulations dialog without touching the persisted
        // flag.
        helpButton.setOnClickListener(v -> showCongratulationsDialog());

        setCategory(FilterType.ROOM);

        addContentFragment();
    }

    private void showUnit3gDialogIfNeeded() {
        boolean canAccess2G = getResources().getBoolean(R.bool.canAccessUnitOn2G);
        // All three conditions must hold. Clearing the shared static flag stops the dialog from
        // appearing again until something sets that flag back to true.
        if (DataCoreManager.SHOULD_SHOW_UNIT_3G_DIALOG && DeviceChecks.isUsing2G() && canAccess2G) {
            DataCoreManager.SHOULD_SHOW_UNIT_3G_DIALOG = false;
            showCameraAccessDialog();
        }
    }

    private void showCongratulationsDialog() {
        new MessageDisplay.MessageBuilder(getContext())
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setTitleRes(R.string.ui8_m_congratulations)
                .setMessageRes(R.string.ui7_house_modes_notSetUpTitle_p1)
                .setPositiveRes(R.string.ok)
                .setCancelable(false).show();
    }

    public FilterType getCategory() {
        return category;
    }

    public void refreshContent() {
        // Returns early when the fragment is not added, since getParentFragmentManager requires an
        // attached fragment.
        if (!isAdded()) return;

        DashboardContentFragment dashboardContentFragment = (DashboardContentFragment) getParentFragmentManager().findFragmentByTag("DashboardContentFragment");

        if (dashboardContentFragment != null) {
            dashboardContentFragment.refreshDashboard();
        }
    }

    @Override
    public boolean showOnlyFavorites() {
        // The dashboard's device list always shows only favorites.
        return true;
    }

    public void setCategory(FilterType category) {
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUnit3gDialogIfNeeded();
        showCongratulationsIfNeeded();
    }

    @Override
    public void refreshAll(boolean isPullToRefresh) {
        // Guards like refreshContent does and also skips a detached fragment. The pull-to-refresh
        // flag is passed on unchanged.
        if (this.isDetached() || !this.isAdded()) return;

        DashboardContentFragment dashboardContentFragment = (DashboardContentFragment) getParentFragmentManager().findFragmentByTag("DashboardContentFragment");

        if (dashboardContentFragment != null) {
            dashboardContentFragment.refreshAll(isPullToRefresh);
        }
    }
}
