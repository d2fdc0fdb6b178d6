/*
 * Settings screen for geofencing: a switch turns the feature on through the location-permission
 * flow, and two check options (auto disarm and auto arm) set controller variables. In onCreate it
 * builds its helpers and subscribes to cached geo tags and house-mode state; both streams feed
 * fields that refreshDataSource pushes into the check views and the list adapter. onCreateView
 * finds the views, and onActivityCreated then inflates the two options into the container, so that
 * order matters. Changing an option sends the new value, "1" or "0", to the controller and updates
 * the local flag on success; on failure the flag is reverted. Subscriptions are dropped in
 * onDetach.
 */
package com.prilenia.geofencing.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.prilenia.permission.PermissionChecker;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.geofencing.services.GPSService;
import com.prilenia.geofencing.utils.GeofenceItemList;
import com.prilenia.geofencing.utils.GeofenceSyncManager;
import com.prilenia.presetmodes.views.GeofenceActiveSwitchTextLayout;
import com.prilenia.presetmodes.views.PresetModeCheckOptionLayout;
import com.prilenia.dropdown.ComponentListAdapter;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.core.LoadingDialogController;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.ui8.utils.permissions.LocationPermissionView;
import com.prilenia.util.DialogHelper;
import com.prilenia.util.Logger;
import com.prilenia.devicegroups.KeyboardUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.controller.ControllerVariableSetter;
import com.lordemex.domain.geofence.GetCachedUserGeoTagsUseCase;
import com.lordemex.domain.housemode.HouseModeQuery;
import com.lordemex.domain.util.ValueConverters;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Show list for geofences settings
 */
public class GeofenceSettingsFragment extends Fragment implements LocationPermissionView,
        PresetModeCheckOptionLayout.CheckOptionListener,
        ConfirmListener {

    /**
     * Local copy of the controller's "at home" house-mode flag; it is compared with a requested
     * state so unchanged values are not sent.
     */
    private boolean autoDisarmEnabled;

    private boolean autoArmEnabled;

    private GeofenceItemList dataSourceHelper;

    private GeofenceActiveSwitchTextLayout geofenceSwitch;

    private ListView presetModesList;

    private ComponentListAdapter optionsAdapter;

    private LocationPermissionHelper permissionHelper;

    private LoadingDialogController loadingDialog;

    /**
     * Set by the permission callbacks; toggleGeofencing reads it to decide whether to enable or
     * disable geofencing.
     */
    private boolean hasError;

    /**
     * Stays null until the first geo tag list arrives; isOptionAvailable treats null as "not yet
     * known" and keeps the options available.
     */
    private List<GeoTag> geoTags;

    private PresetModeCheckOptionLayout autoDisarmOption;

    private PresetModeCheckOptionLayout autoArmOption;

    private LinearLayout modesContainer;

    /**
     * Kept so a second subscribe call is skipped while one is active and so onDetach can cancel
     * it.
     */
    private Subscription geoTagSubscription;

    private Subscription houseModeSubscription;

    /**
     * Builds one list item of type ITEM_CHECK with the given id and label and binds it to a
     * freshly inflated check-option view; the view is inflated with no parent and is added to the
     * container by the caller.
     */
    private PresetModeCheckOptionLayout createCheckOption(int itemId, int stringId) {
        ListComponent listComponent = dataSourceHelper.createItem();
        listComponent.setType(ListItemType.ITEM_CHECK);
        listComponent.setId(itemId);
        listComponent.setValue(getString(stringId));
        PresetModeCheckOptionLayout checkOption = (PresetModeCheckOptionLayout) getActivity().getLayoutInflater().inflate(R.layout.preset_modes_check_option, null, false);
        checkOption.setupValues(listComponent);
        return checkOption;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addOptionViews();
    }

    /**
     * Null emissions are filtered out and identical consecutive lists are dropped before the list
     * reaches onGeoTagsLoaded.
     */
    private void subscribeGeoTags() {
        if (RxJavaUtils.isUnSubscribed(geoTagSubscription)) {
            geoTagSubscription = new GetCachedUserGeoTagsUseCase().execute()
                    .filter(ObjectUtils::nonNull)
                    .distinctUntilChanged()
                    .subscribe(this::onGeoTagsLoaded, this::onGeoTagsError);
        }
    }

    private void subscribeHouseModes() {
        if (RxJavaUtils.isUnSubscribed(houseModeSubscription)) {
            // Converts the two Integer flags to booleans with ValueConverters.isOne; because
            // HouseModeState has value equality, distinctUntilChanged only lets real state changes
            // through to applyHouseModeState.
            houseModeSubscription = new HouseModeQuery().execute()
                    .filter(ObjectUtils::nonNull)
                    .map(houseMode -> new HouseModeState(houseMode.homeStateAnyUserAtHome, houseMode.awayStateAllUsersNotAtHome))
                    .distinctUntilChanged()
                    .compose(AdapterUtils.onceOnly(this::showLoading, this::showPleaseWait))
                    .subscribe(this::applyHouseModeState, this::onHouseModeError);
        }
    }

    /**
     * A request is sent only when the wanted state differs from the stored one, so re-checking the
     * current state makes no controller call.
     */
    private void updateAutoDisarm(boolean isChecked, String value) {
        if (isChecked != autoDisarmEnabled) {
            new ControllerVariableSetter("homeStateAnyUserAtHome", value)
                    .execute()
                    .onErrorReturn(new GeofenceSettingsErrorAction(this, isChecked))
                    .subscribe(result -> this.onAutoDisarmUpdated(isChecked, result));
        }
    }

    private void updateAutoArm(boolean isChecked, String value) {
        if (isChecked != autoArmEnabled) {
            new ControllerVariableSetter("awayStateAllUserNotAtHome", value)
                    .execute()
                    .onErrorReturn(new GeofenceSettingsRetryAction(this, isChecked))
                    .subscribe(result -> this.onAutoArmUpdated(isChecked, result));
        }
    }

    /**
     * Stores both flags and redraws the options so the check boxes match the controller.
     */
    private void applyHouseModeState(HouseModeState state) {
        autoDisarmEnabled = state.homeStateAtHome;
        autoArmEnabled = state.awayStateNotAtHome;
        refreshDataSource();
    }

    /**
     * Needs modesContainer, which initViews sets in onCreateView, so it runs from
     * onActivityCreated; clearing the container first keeps a repeated call from adding the
     * options twice.
     */
    private void addOptionViews() {
        modesContainer.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // option ids: 21 = auto disarm, 22 = auto arm
        autoDisarmOption = createCheckOption(21, R.string.ui7_preset_modes_geo_fencing_auto_disarm);
        autoArmOption = createCheckOption(22, R.string.ui7_preset_modes_geo_fencing_auto_arm);
        linearLayout.addView(autoDisarmOption);
        linearLayout.addView(autoArmOption);
        modesContainer.addView(linearLayout);
    }

    /**
     * The please-wait call, which runs decrementAndDismiss on the loading dialog, is made only
     * when there is no internet connection; other errors are just printed.
     */
    private void onHouseModeError(Throwable throwable) {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
            showPleaseWait();
        }
        throwable.printStackTrace();
    }

    /**
     * Value object holding both house-mode flags, compared by content so repeated identical states
     * are dropped. For example, at home true and away false gives hashCode 31 * 1 + 0 = 31.
     */
    private static class HouseModeState {
        private final boolean homeStateAtHome;
        private final boolean awayStateNotAtHome;

        HouseModeState(Integer homeStateAtHome, Integer awayStateNotAtHome) {
            this.homeStateAtHome = ValueConverters.isOne(homeStateAtHome);
            this.awayStateNotAtHome = ValueConverters.isOne(awayStateNotAtHome);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || HouseModeState.class != o.getClass())
                return false;
            HouseModeState that = (HouseModeState) o;
            if (this.homeStateAtHome != that.homeStateAtHome)
                return false;
            return this.awayStateNotAtHome == that.awayStateNotAtHome;
        }

        @Override
        public int hashCode() {
            int result = (this.homeStateAtHome ? 1 : 0);
            result = (31 * result) + (this.awayStateNotAtHome ? 1 : 0);
            return result;
        }
    }

    /**
     * With no error, geofencing is enabled, geofences are refreshed, the controller subscription
     * is started and the list is shown. With an error, geofencing is only disabled. In both cases
     * the switch ends showing the opposite of hasError.
     */
    private void toggleGeofencing() {
        if (hasError) {
            LocationPermissionHelper.setGeofencingEnabled(false);
        } else {
            LocationPermissionHelper.setGeofencingEnabled(true);
            stopLocationTracking();
            GeofenceSyncManager.getInstance().subscribeToController();
            refreshDataSource();
            updateListVisibility();
        }
        geofenceSwitch.updateSwitchState(!hasError);
    }

    /**
     * Helpers are created before the subscriptions because their callbacks call refreshDataSource,
     * which uses optionsAdapter and dataSourceHelper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            permissionHelper = new LocationPermissionHelper(getActivity(), this);
        }
        loadingDialog = new LoadingDialogController(getContext());
        optionsAdapter = new ComponentListAdapter(getActivity());
        ensureDataSourceHelper();
        subscribeGeoTags();
        subscribeHouseModes();
    }

    private void ensureDataSourceHelper() {
        if (dataSourceHelper == null) {
            dataSourceHelper = new GeofenceItemList(this);
        }
    }

    /**
     * initViews must run before setupSwitchListener because it assigns geofenceSwitch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geofence_settings, container, false);
        initViews(view);
        setupSwitchListener();
        if (getContext() != null && getContext().getResources().getBoolean(R.bool.hasBottomNavigation)) {
            KeyboardUtils.lockDrawer(view);
        }
        return view;
    }

    /**
     * The update only runs when isChecked differs from the stored flag, so !isChecked restores the
     * state from before the failed request; the error text is then toasted.
     */
    private Void onAutoDisarmError(boolean isChecked, Throwable throwable) {
        autoDisarmEnabled = !isChecked;
        refreshDataSource();
        Logger.toaster.showMessage(throwable.getMessage());
        return null;
    }

    private void startGpsService() {
        final Intent intent = new Intent(getActivity(), GPSService.class);
        requireActivity().startService(intent);
    }

    /**
     * Only asks the GeofenceSyncManager singleton to refresh its geofences.
     */
    private static void stopLocationTracking() {
        GeofenceSyncManager.getInstance().refreshGeofences();
    }

    private void onAutoDisarmUpdated(boolean isChecked, Void result) {
        autoDisarmEnabled = isChecked;
        refreshDataSource();
    }

    private void onAutoArmUpdated(boolean isChecked, Void result) {
        autoArmEnabled = isChecked;
        refreshDataSource();
    }

    private void onGeoTagsLoaded(List<GeoTag> geoTags) {
        this.geoTags = geoTags;
        refreshDataSource();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RxJavaUtils.unSubscribe(geoTagSubscription);
        RxJavaUtils.unSubscribe(houseModeSubscription);
    }

    private Void onAutoArmError(boolean isChecked, Throwable throwable) {
        autoArmEnabled = !isChecked;
        refreshDataSource();
        Logger.toaster.showMessage(throwable.getMessage());
        return null;
    }

    private void onGeoTagsError(Throwable throwable) {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
            showPleaseWait();
        }
        throwable.printStackTrace();
    }

    /**
     * Syncs the check views with the two flags, then rebuilds the adapter from a fresh copy of the
     * helper's items.
     */
    public void refreshDataSource() {
        updateOptionStates();
        optionsAdapter.replaceItems(buildOptionItems());
        optionsAdapter.notifyDataSetChanged();
    }

    /**
     * If GPS is off, location permission is missing or there is no activity, a location warning is
     * shown, and only when the permission helper exists. Otherwise geofences are refreshed, and
     * when geofencing is ready the controller subscription and GPS service start. List visibility
     * is updated in every case.
     */
    private void onSwitchToggled() {
        if (!isDeviceReady()) {
            if (permissionHelper != null) {
                DialogHelper.showLocationWarning(getActivity(), this);
            }
        } else {
            stopLocationTracking();
            if (LocationPermissionHelper.isGeofencingReady(getActivity())) {
                GeofenceSyncManager.getInstance().subscribeToController();
                startGpsService();
                refreshDataSource();
            }
        }
        updateListVisibility();
    }

    private boolean isDeviceReady() {
        return getActivity() != null
                && !LocationPermissionHelper.isGpsDisabled(getActivity())
                && LocationPermissionHelper.hasLocationPermissions(LocationPermissionHelper.LOCATION_PERMISSIONS);
    }

    /**
     * The options list is shown only when an activity is attached and geofencing is ready;
     * otherwise it is GONE.
     */
    protected void updateListVisibility() {
        boolean showList = getActivity() != null && LocationPermissionHelper.isGeofencingReady(getActivity());
        presetModesList.setVisibility(showList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPermissionFlowCompleted() {
        hasError = false;
        toggleGeofencing();
    }

    public List<GeoTag> getGeoTags() {
        return geoTags;
    }

    /**
     * The null check covers calls before onActivityCreated creates the option views; only a box
     * whose state differs from its flag is changed. The helper is rebuilt in either case.
     */
    public void updateOptionStates() {
        if (autoDisarmOption != null) {
            if (autoDisarmOption.getCurrentState() != autoDisarmEnabled) {
                autoDisarmOption.setChecked(autoDisarmEnabled);
            }
            if (autoArmOption.getCurrentState() != autoArmEnabled) {
                autoArmOption.setChecked(autoArmEnabled);
            }
        }
        dataSourceHelper.rebuild();
    }

    protected ArrayList<ListComponent> buildOptionItems() {
        ensureDataSourceHelper();
        return new ArrayList<>(dataSourceHelper.getItems());
    }

    protected void setupSwitchListener() {
        geofenceSwitch.setSwitchToggleListener(this::onSwitchToggled);
    }

    /**
     * Removes the first tag whose id matches and redraws; with no loaded list or no match, nothing
     * changes.
     */
    public void removeGeoTag(long tagId) {
        if (geoTags != null) {
            GeoTag geoTag = Observable.from(geoTags)
                    .firstOrDefault(null, t -> t.id == tagId)
                    .toBlocking().firstOrDefault(null);
            if (geoTag != null) {
                geoTags.remove(geoTag);
                refreshDataSource();
            }
        }
    }

    @Override
    public boolean isOptionChecked(int id) {
        switch (id) {
            case 21:
                return autoDisarmEnabled;
            case 22:
                return this.autoArmEnabled;
            default:
                return false;
        }
    }

    /**
     * Changes are sent only with all basic permissions or in restricted mode; otherwise a
     * no-permission toast is shown. Ids other than 21 and 22 are ignored.
     */
    @Override
    public void onOptionChanged(int id, boolean isChecked) {
        if (PermissionChecker.hasAllBasicPermissions() || PermissionChecker.isRestricted()) {
            String currentValue = isChecked ? "1" : "0";
            switch (id) {
                case 21:
                    this.updateAutoDisarm(isChecked, currentValue);
                    break;
                case 22:
                    this.updateAutoArm(isChecked, currentValue);
                    break;
            }
        } else {
            Logger.toaster.showMessage(R.string.ui7_user_without_permission);
        }
    }

    /**
     * Public entry that delegates to onAutoDisarmError and returns null.
     */
    public Void handleAutoDisarmError(boolean isChecked, Throwable throwable) {
        this.onAutoDisarmError(isChecked, throwable);
        return null;
    }

    public Void handleAutoArmError(boolean isChecked, Throwable throwable) {
        this.onAutoArmError(isChecked, throwable);
        return null;
    }

    /**
     * Marks an error, toasts the code and then runs toggleGeofencing, which disables geofencing
     * and turns the switch off.
     */
    @Override
    public void showError(Integer errorCode) {
        hasError = true;
        Logger.toaster.showMessage(errorCode);
        toggleGeofencing();
    }

    /**
     * Unlike showError, this only marks the error and toasts; geofencing is not toggled.
     */
    @Override
    public void showPermissionMessage(String message) {
        hasError = true;
        Logger.toaster.showMessage(message);
    }

    public void showPleaseWait() {
        loadingDialog.decrementAndDismiss(getString(R.string.ui7_please_wait), getString(R.string.kLoading));
    }

    public void showLoading() {
        loadingDialog.showDialog(getString(R.string.ui7_please_wait), getString(R.string.kLoading));
    }

    @Override
    public void confirmAction() {
        if (permissionHelper != null) {
            permissionHelper.startLocationPermissionRequest(false);
        }
    }

    /**
     * Both geofence options are unavailable once tags have loaded and the list is empty, or when
     * basic permissions are missing. While tags are still null they stay available, and every
     * other id is always available.
     */
    @Override
    public boolean isOptionAvailable(int id) {
        if (id == 21 || id == 22) {
            return !(geoTags != null
                    && (geoTags.size() == 0 || !PermissionChecker.hasAllBasicPermissions()));
        }
        return true;
    }

    /**
     * The switch's first state comes from isGeofencingReady, not from hasError.
     */
    protected void initViews(View fragmentRootView) {
        presetModesList = fragmentRootView.findViewById(R.id.presetModesListView);
        presetModesList.setAdapter(optionsAdapter);
        geofenceSwitch = fragmentRootView.findViewById(R.id.geofenceSwitch);
        modesContainer = fragmentRootView.findViewById(R.id.geoSettingModesView);
        updateListVisibility();
        geofenceSwitch.updateSwitchState(LocationPermissionHelper.isGeofencingReady(getActivity()));
    }
}
