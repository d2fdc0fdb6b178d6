/*
 * Lists the account's controllers (units) and lets the user connect to one, add one, remove one or
 * log out. Units are loaded by a BackgroundTask with request id 1: onStarted shows loading and
 * clears the list, computeResult fetches units off the main thread, and onResult dismisses loading
 * and refreshes the adapter. Request id 2 refreshes devices and then starts the setup wizard.
 * Adding a controller runs the search screen (request 1000), then the congratulation screen
 * (request 1001), then the AddController use case. The Rx subscriptions for adding and removing
 * are kept in fields so onDestroy can cancel them.
 */
package com.prilenia.units.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.backend.unit.UnitComponent;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.base.utils.DeviceUtils2;
import com.prilenia.base.views.ConfirmDialog;
import com.prilenia.base.views.LoadingDialog;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.common.ShowMessage;
import com.prilenia.core.DataCoreManager;
import com.prilenia.permissions.access.SceneAccess;
import com.prilenia.dashboard.activities.DashboardActivity;
import com.prilenia.async.BackgroundCallback;
import com.prilenia.async.BackgroundTask;
import com.prilenia.setupwizard.helpers.SetupWizardHelper;
import com.prilenia.setupwizard.activities.SetupWizardActivity;
import com.prilenia.ui8.addcontroller.AddControllerHelper;
import com.prilenia.ui8.addcontroller.ethernet.SearchControllerActivity;
import com.prilenia.ui8.addcontroller.eula.CongratulationActivity;
import com.prilenia.units.activities.UnitsActivity;
import com.prilenia.units.adapters.UnitsAdapter;
import com.prilenia.units.helpers.UnitsAdapterListener;
import com.prilenia.utils.addcontroller.DetectedControllerData;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.useCases.onBoard.AddController;
import com.lordemex.domain.useCases.onBoard.RemoveDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class UnitsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ChoiceCallback, BackgroundCallback {

    /**
     * Written on the background thread by computeResult and read on the UI thread in
     * updateUnitList.
     */
    protected ArrayList<UnitComponent> units;

    protected SwipeRefreshLayout swipeRefreshLayout;
    public LoadingDialog loadingDialog;
    public AlertMessageDialog messageDialog;
    protected ConfirmDialog logoutDialog;
    protected UnitsAdapter unitsAdapter;

    /**
     * Passed to cppGetUnitsList. It is set to true before each load in initViews and onRefresh.
     */
    private boolean forceReload;
    /**
     * Carries the detected controller from the search screen's result to the congratulation
     * screen's result. It is saved in instance state so it survives recreation between the two.
     */
    private DetectedControllerData newControllerData;
    private Subscription addControllerSubscription;
    private Subscription removeControllerSubscription;

    private final UnitsAdapterListener unitsAdapterListener = new UnitsAdapterListener() {
        @Override
        public void onUnitSelected(UnitComponent unit) {
            switchToUnit(unit.getM_iPK_Device());
        }

        @Override
        public void onUnitRemoveRequested(UnitComponent unit) {
            // Removal requires SceneAccess, while selecting a unit does not.
            if(!SceneAccess.hasAccess()) {
                DeviceUtils2.showPermissionDenied(getContext());
            } else {
                confirmRemoveController(unit.getM_iPK_Device());
            }
        }
    };

    private View.OnClickListener setupWizardClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View v) {
            SetupWizardActivity.start(v.getContext(), true);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_units, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog and cancels pending add/remove work so their callbacks do not touch
        // a destroyed fragment.
        dismissLoadingDialog();
        RxJavaUtils.unSubscribe(addControllerSubscription);
        RxJavaUtils.unSubscribe(removeControllerSubscription);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null) {
            // Restores the controller saved by onSaveInstanceState, so a 1001 result still finds
            // it after recreation.
            newControllerData = savedInstanceState.getParcelable("newControllerData");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(newControllerData != null) {
            outState.putParcelable("newControllerData", newControllerData);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * The adapter and swipe layout are set up before loadUnits, because updateUnitList and
     * onRefresh use them.
     */
    protected void initViews(View v) {
        initUnitList(v);
        initSwipeRefresh(v);
        forceReload = true;
        initLogoutButton(v);
        initSetupButton(v);
        initAddUnitButton(v);

        // Skips the load when the hosting activity is already finishing.
        if(!getActivity().isFinishing()) {
            loadUnits();
        }
    }

    protected void initSetupButton(View v) {
        View setupBtn = v.findViewById(R.id.setupUnitButton);
        if(setupBtn != null) {
            // Without the setup-wizard flag the button is hidden rather than left without a
            // listener.
            if(getResources().getBoolean(R.bool.has_initial_setup_wizard)) {
                setupBtn.setOnClickListener(setupWizardClickListener);
            } else {
                setupBtn.setVisibility(View.GONE);
            }
        }
    }

    private void initAddUnitButton(View v) {
        View setupBtn = v.findViewById(R.id.add_unit_button);
        if(setupBtn != null) {
            setupBtn.setOnClickListener(new ClickListener() {
                @Override
                protected void clickEvent(View v) {
                    if(!SceneAccess.hasAccess()) {
                        DeviceUtils2.showPermissionDenied(getContext());
                    } else {
                        Intent intent = new Intent(getActivity(), SearchControllerActivity.class);
                        // Request code 1000 is handled in onActivityResult, which reads the
                        // detected controller from the result.
                        startActivityForResult(intent, 1000);
                        getActivity().overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
                    }
                }
            });
        }
    }

    protected void initSwipeRefresh(View v) {
        // There is no null check, so every layout this fragment inflates must contain
        // swipeRefreshLayout.
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    protected void initUnitList(View v) {
        TextView titleTextView = v.findViewById(R.id.titleTextView);
        if (titleTextView != null) {
            titleTextView.setText(R.string.engines_list_title);
        }

        ListView lv = v.findViewById(R.id.listView);
        // The adapter receives selection and removal events through unitsAdapterListener.
        unitsAdapter = new UnitsAdapter(getActivity(), unitsAdapterListener);
        lv.setAdapter(unitsAdapter);
    }

    protected void initLogoutButton(View v) {
        Button logoutBtn = v.findViewById(R.id.logoutButton);
        if (logoutBtn != null) {
            logoutBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View v) {
                    showLogoutDialog();
                }
            });
        }
    }

    protected void loadUnits() {
        // Request id 1 selects the unit-list branches in onStarted, computeResult and onResult.
        BackgroundTask loadUnits = new BackgroundTask(this, 1);
        loadUnits.start();
    }

    protected void updateUnitList() {
        // Units is null while a load is in progress (cleared in onStarted), so nothing is shown
        // until the background task fills it.
        if (units != null) {
            // Sorts the field in place, then hands the adapter a copy, so onStarted clearing units
            // later does not empty the shown list.
            sortUnits();
            unitsAdapter.setUnits(new ArrayList<>(units));
            unitsAdapter.notifyDataSetChanged();

            // An empty list replaces any visible message dialog with the no-controllers notice.
            // This happens only while the fragment is attached to an activity.
            if(units.size() == 0 && !isDetached() && getActivity() != null) {
                if (messageDialog != null && messageDialog.isShowing()) {
                    messageDialog.dismiss();
                    messageDialog = null;
                }

                messageDialog = new AlertMessageDialog(getActivity());
                messageDialog.show();
                messageDialog.setTitleAndMessage(getString(R.string.ui7_no_controllers_title), getString(R.string.ui7_no_controllers_message));
            }
        }
    }

    protected void sortUnits() {
        // Sorts by permission role id in ascending order. For example, roles 1 and 3 compare as
        // -2, so the role-1 unit is listed first.
        Collections.sort(units, (unit1, unit2) -> unit1.getM_iPK_PermissionRole() - unit2.getM_iPK_PermissionRole());
    }

    protected void showLogoutDialog() {
        // Closes any visible logout dialog before showing a new one, so only one is tracked.
        if (!isDetached() && logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
        logoutDialog = new ConfirmDialog(getActivity());
        logoutDialog.show();
        // Choosing yes calls chooseYes, which starts background request 2 whatever the request id.
        logoutDialog.setupValues(this, 1, getString(R.string.ui7_exitDeviceInstalation), getString(R.string.ui7_logout));
    }

    public void dismissLoadingDialog() {
        dismissDialog(loadingDialog);
        loadingDialog = null;
    }

    /**
     * Does nothing while the fragment is detached, but dismissLoadingDialog still clears the
     * field.
     */
    private void dismissDialog(LoadingDialog dialog) {
        if (!isDetached()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * timeOut is in seconds. Values of zero or less leave the dialog open until it is dismissed
     * elsewhere. For example, connecting passes 60, so the dialog closes by itself after a minute.
     */
    public void showLoading(int message, int timeOut) {
        dismissLoadingDialog();
        LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.show();
        dialog.setTitleAndMessage(getString(R.string.ui7_please_wait), getString(message));

        if(timeOut > 0) {
            Observable.timer(timeOut, TimeUnit.SECONDS).subscribe(aLong -> {
                dismissDialog(dialog);
            });
        }

        // The dialog is stored so it can be dismissed later. The timer closes this specific instance, so a
        // newer dialog shown later is left untouched.
        loadingDialog = dialog;
    }

    public void showConnectFailedDialog() {
        // Clears any loading dialog, such as the 60-second connect dialog, before showing the
        // failure message.
        dismissLoadingDialog();

        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }

        messageDialog = new AlertMessageDialog(getActivity());
        messageDialog.show();
        messageDialog.setTitleAndMessage(getString(R.string.ui7_warning), getString(R.string.ui7_tunnels_failed_message));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the search screen. A cancelled or empty result forgets any earlier detected
        // controller.
        if(requestCode == 1000) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                newControllerData = data.getParcelableExtra("detectedControllerData");
                if(newControllerData != null) {
                    showControllerAdded(newControllerData);
                }
            } else {
                newControllerData = null;
            }
        } else if(requestCode == 1001) {
            if(resultCode == Activity.RESULT_OK && newControllerData != null) {
                addController(newControllerData.serialNumber, newControllerData.password);
            } else {
                newControllerData = null;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showControllerAdded(DetectedControllerData controllerData) {
        // Saves the serial, password and name before the congratulation screen opens.
        AddControllerHelper.saveController(controllerData.serialNumber, controllerData.password, controllerData.controllerName);
        Intent intent = CongratulationActivity.createIntent(getActivity(), 1);
        startActivityForResult(intent, 1001);
        getActivity().overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
    }

    private void addController(String serial, String password) {
        // A timeout of 0 keeps the dialog up until one of the subscription callbacks dismisses it.
        showLoading(R.string.kLoading, 0);
        // map and onErrorReturn turn a failed add into false, so the first callback runs and
        // refreshes the list in both cases. The second callback only sees errors raised after that
        // point.
        addControllerSubscription = new AddController(serial, password)
                .execute()
                .map((result) -> true)
                .onErrorReturn((error) -> false)
                .compose(RxUtils.applySchedulers())
                .subscribe((result) -> {
                    dismissLoadingDialog();
                    AddControllerHelper.reset();
                    RxJavaUtils.unSubscribe(addControllerSubscription);
                    onRefresh();
                },
                (error) -> {
                    dismissLoadingDialog();
                    AddControllerHelper.reset();
                    RxJavaUtils.unSubscribe(addControllerSubscription);

                });
    }

    private void switchToUnit(int unitId) {
        if (DataCoreManager.CURRENT_UNIT == null) {//connect if it is not connected
            // Used when no unit is connected. The loading dialog closes after 60 seconds if the
            // connection callbacks have not dismissed it first.
            showLoading(R.string.ui7_unit_connect_wait, 60);
            //connect to the selected unit
            BackendWrapper.getInstance().cppConnectToUnit(unitId);
        } else {
            //if the unit selected is the same with the current unit, go to dashboard activity
            if (DataCoreManager.CURRENT_UNIT.getM_iPK_Device() == unitId) {

                // The current unit is selected again, so the dashboard opens and this activity
                // finishes.
                if (getActivity() != null) {
                    FragmentActivity activity = getActivity();
                    activity.startActivity(new Intent(getActivity(), DashboardActivity.class));
                    activity.finish();
                }

            } else {
                //the select unit is different than current one, so disconnect and connect to the new one
                if (DataCoreManager.CURRENT_UNIT.getM_iPK_Device() != unitId) {
                    // Only SelectLocationFragment switches units. It stores the target id, then
                    // disconnects, and its activity connects to the stored id later. In a plain
                    // UnitsFragment, picking another unit while one is connected does nothing.
                    if (this instanceof SelectLocationFragment) {
                        ((SelectLocationFragment) this).showLoading(R.string.ui7_unit_connect_wait, 60);
                        ((SelectLocationFragment) this).setSelectedUnitId(unitId);
                        //disconnect to the current unit
                        BackendWrapper.getInstance().cppDissconect();
                    }
                }
            }
        }
    }

    private void confirmRemoveController(final int deviceId) {
        new ShowMessage.Builder(getContext())
        .setType(ShowMessage.DialogType.DIALOG)
        .setMessage(R.string.ui8_permanently_remove_controller_details)
        .setPositiveText(R.string.ok)
        .setNegativeText(R.string.no)
        .setTitle(R.string.ui8_permanently_remove_controller)
        .setListener(buttonType -> {
            // Only the positive button removes. Negative or cancel leaves the controller
            // untouched.
            if(buttonType == ShowMessage.ButtonType.POSITIVE) {
                removeController(deviceId);
            }
        }).setCancelable(true)
        .show();

    }

    private void removeController(int deviceId) {
        // -1 starts no timer, so the dialog stays until the removal finishes.
        showLoading(R.string.kLoading, -1);

        removeControllerSubscription = new RemoveDevice(String.valueOf(deviceId), null)
                .execute()
                .compose(RxUtils.applySchedulers())
                .subscribe((result) -> {
                    dismissLoadingDialog();
                    RxJavaUtils.unSubscribe(removeControllerSubscription);

                    // Removing the connected unit also disconnects it. Removing any other unit
                    // just reloads the list.
                    if(DataCoreManager.CURRENT_UNIT != null && DataCoreManager.CURRENT_UNIT.getM_iPK_Device() == deviceId) {
                        disconnectCurrentUnit();
                    } else {
                        onRefresh();
                    }
                },
                (error) -> {
                    dismissLoadingDialog();
                    RxJavaUtils.unSubscribe(removeControllerSubscription);
                });

    }

    private void disconnectCurrentUnit() {
        //disconnect to the current unit
        BackendWrapper.getInstance().cppDissconect();
        // Cleared so that a later switchToUnit takes the plain-connect branch.
        DataCoreManager.CURRENT_UNIT = null;
        // Inside UnitsActivity the list reloads in place. From any other host, UnitsActivity opens
        // and the current activity finishes.
        if(getActivity() instanceof UnitsActivity) {
            onRefresh();
        } else {
            FragmentActivity c = (FragmentActivity) getContext();
            c.startActivity(new Intent(c, UnitsActivity.class));
            c.finish();
        }
    }

    @Override
    public void onStarted(int requestId) {
        // Every background request shows loading, and onResult always dismisses it.
        showLoading(R.string.kLoading, 0);

        switch (requestId) {
            case 1: {
                // Also makes a late updateUnitList call skip rendering until request 1 has
                // finished.
                units = null;
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public Object computeResult(int requestId) {
        // Always returns null. Request 1 passes its result through the units field instead.
        switch (requestId) {
            case 1: {
                // This runs off the main thread. The result stays in units until onResult calls
                // updateUnitList on the UI side.
                units = BackendWrapper.getInstance().cppGetUnitsList(forceReload);
                break;
            }
            case 2:
                // Request 2, started by chooseYes, refreshes devices off the main thread before
                // onResult starts the wizard.
                DeviceUtils2.refreshDevices();
                break;
            default: {
                break;
            }
        }
        return null;
    }

    @Override
    public void onResult(int requestId, Object data) {
        // Matches the loading dialog shown in onStarted for every request id.
        dismissLoadingDialog();

        switch (requestId) {
            case 1: {
                updateUnitList();
                break;
            }
            case 2:
                // Uses the application instance, so the wizard starts even if this fragment's
                // activity is gone.
                SetupWizardHelper.start(HomeAutomationApplication.instance);
                break;
            default:
                break;
        }
    }

    @Override
    public void chooseYes(int requestId) {
        // Reached when the logout dialog is confirmed. It runs request 2, which refreshes devices
        // and then starts the setup wizard.
        BackgroundTask setupUnit = new BackgroundTask(this, 2);
        setupUnit.start();
    }

    @Override
    public void chooseNo(int requestId) {

    }

    @Override
    public void onRefresh() {
        // Called by swipe-to-refresh and after adding or removing a controller. The spinner stops
        // right away, since the loading dialog shows progress instead.
        forceReload = true;
        loadUnits();
        swipeRefreshLayout.setRefreshing(false);
    }
}
