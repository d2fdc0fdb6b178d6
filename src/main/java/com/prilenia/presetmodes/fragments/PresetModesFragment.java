/*
 * Shows the list of preset house modes and keeps it in sync with several reactive streams:
 * settings, the current mode's delays, users and hub modes. Each stream callback stores its value
 * in a field and calls refreshDataSource, which passes all fields to the PresetModesBuilder and
 * replaces the adapter's items with the result. The streams start in onCreate and are cleared in
 * onDestroy, while the service-status subscription starts with the view and is dropped in
 * onDetach. onCreate must run before the view is built, since initViews needs the adapter, session
 * tracker and loading controller that onCreate creates.
 */
package com.prilenia.presetmodes.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.dropdown.ComponentListAdapter;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.core.LoadingDialogController;
import com.prilenia.dashboard.home.SessionTracker;
import com.prilenia.loader.HouseModeLoader;
import com.prilenia.loader.SetModeVariablesCall;
import com.prilenia.housemode.settings.PresetModesBuilder;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.HouseModeFacade;
import com.prilenia.ui8.utils.SingletonProvider;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.HubHouseMode;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.data.utils.RxJavaUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class PresetModesFragment extends Fragment {
    /**
     * Delays copied from the latest ModeKey; both stay 0 until the mode stream emits.
     */
    private int breachDelay;
    private ComponentListAdapter adapter;
    private int modeChangeDelay;
    private LoadingDialogController progressHelper;
    /**
     * Last array from the hub-mode stream, null until it emits; passed as is to the builder and to
     * addCmsItem.
     */
    private HubHouseMode[] hubModes;
    /**
     * Set to HOME in onCreate; change it through setModeType so that the list is rebuilt.
     */
    public HouseMode.ModeType modeType;
    private String loadingTitle;
    private String loadingMessage;
    private HouseModeSettings houseModeSettings;

    // Delay pair of the current house mode; compared so unchanged values are skipped.
    private static class ModeKey {
        private final int changeDelay;
        private final int breachDelay;

        /**
         * Null delays become 0, so a mode with (null, 30) and one with (0, 30) give equal keys,
         * and distinctUntilChanged in subscribeToModes drops the second.
         */
        ModeKey(Integer changeDelay, Integer breachDelay) {
            this.changeDelay = changeDelay != null ? changeDelay : 0;
            this.breachDelay = breachDelay != null ? breachDelay : 0;
        }

        public boolean equals(Object object) {
            boolean equal = false;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ModeKey modeKey = (ModeKey) object;
            if (this.changeDelay == modeKey.changeDelay && this.breachDelay == modeKey.breachDelay) {
                equal = true;
            }
            return equal;
        }

        /**
         * Combines both delays so that equal keys hash alike; for (5, 30) it gives 5 * 31 + 30 =
         * 185.
         */
        public int hashCode() {
            return (this.changeDelay * 31) + this.breachDelay;
        }
    }

    /**
     * Created lazily by ensureAdapterPresenter and set to null in onDetach, which
     * refreshDataSource treats as the signal to stop.
     */
    protected PresetModesBuilder modesPresenter;
    private SessionTracker sessionTracker = null;
    protected boolean helpSelected;
    protected ImageButton helpButton;
    protected List<User> users;
    protected ListView listView;
    @Inject
    HouseModeFacade houseModeProvider;
    @Inject
    HouseModeRepositoryImpl houseModeRepository;
    /**
     * Holds the four stream subscriptions made in subscribeAll and is cleared in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Toggles help from the button's current selected state, adds or removes the help row at
     * position 0, scrolls to the top so the row shows, then rebuilds with the new helpSelected
     * flag.
     */
    private final View.OnClickListener helpClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            PresetModesFragment presetModesFragment = PresetModesFragment.this;
            presetModesFragment.helpSelected = !presetModesFragment.helpButton.isSelected();
            PresetModesFragment.this.helpButton.setSelected(PresetModesFragment.this.helpSelected);
            PresetModesFragment.this.adapter.setItemAdded(PresetModesFragment.this.helpSelected, ListItemType.ITEM_SCENE_EDIT_HELP, 0);
            if (PresetModesFragment.this.helpSelected) {
                PresetModesFragment.this.listView.smoothScrollToPosition(0);
            }
            PresetModesFragment.this.refreshDataSource();
        }
    };
    /**
     * Kept apart from disposables because it is an rx.Subscription, so onDetach ends it
     * separately.
     */
    Subscription settingsSubscription = null;
    /**
     * Set only by applyServiceStatus; serviceState stays Unknown until a visible status arrives.
     */
    boolean serviceActive = false;
    int serviceState = ServicesStatusRequest.AdditionalServiceState.Unknown.value;
    /**
     * Holds the status text from loadVeraProtect and stays empty until a load succeeds.
     */
    String veraProtectStatus = "";

    /**
     * Closes the loading dialog that onModeSubscribed opened, once for each distinct key that
     * reaches the main thread.
     */
    private void onModeKeyReceived(ModeKey key) throws Exception {
        hideLoading();
        this.modeChangeDelay = key.changeDelay;
        this.breachDelay = key.breachDelay;
        refreshDataSource();
    }

    /**
     * success is null when the call fails with an error, so both a failure and a false result show
     * the command-failed toast; the list is rebuilt in either case.
     */
    private void onModeChangeResult(Boolean success, Throwable error) throws Exception {
        refreshDataSource();
        if (success == null || !success) {
            Logger.toaster.showMessage(R.string.ui7_Command_failed);
        }
    }

    private void onVeraProtectLoaded(String result) {
        this.veraProtectStatus = result;
        refreshDataSource();
    }

    /**
     * Error path of the users stream: the loading dialog is closed only when offline; otherwise it
     * is left open for the mode stream to close.
     */
    private void onModeStreamError(Throwable e) throws Exception {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
            hideLoading();
        }
        e.printStackTrace();
    }

    /**
     * Unlike the other stream errors, a mode error always closes the dialog, since the mode stream
     * is the one that opened it.
     */
    private void onModeError(Throwable e) throws Exception {
        hideLoading();
        e.printStackTrace();
    }

    private void onSettingsStreamError(Throwable e) throws Exception {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
            hideLoading();
        }
        e.printStackTrace();
    }

    private void onSettingsLoaded(HouseModeSettings result) throws Exception {
        this.houseModeSettings = result;
        refreshDataSource();
    }

    /**
     * Runs after a successful requestVeraProtect call and reloads the status rather than using the
     * result.
     */
    private void onVeraProtectRefreshRequested(Void result) {
        loadVeraProtect();
    }

    private void onUsersLoaded(Map systemUsersMap) throws Exception {
        // Only the map's values are kept, copied into a new list in the map's iteration order.
        this.users = new ArrayList(systemUsersMap.values());
        refreshDataSource();
    }

    private void onHubModesLoaded(HubHouseMode[] result) throws Exception {
        this.hubModes = result;
        refreshDataSource();
    }

    /**
     * Applies the first collection and then ends the subscription, so later collections are not
     * applied until subscribeToCmsStatus subscribes again.
     */
    private void onModeCollectionLoaded(Collection loadModes) {
        applyServiceStatuses(loadModes);
        RxJavaUtils.unSubscribe(this.settingsSubscription);
    }

    /**
     * Runs when the mode stream is subscribed from onCreate through subscribeAll.
     */
    private void onModeSubscribed(Disposable disposable) throws Exception {
        showLoading();
    }

    // Applies the first status that the helper accepts and ignores the rest.
    private void applyServiceStatuses(Iterable<ServicesStatusRequest.AdditionalServiceStatus> loadModes) {
        if (loadModes != null) {
            Iterator it = loadModes.iterator();
            while (it.hasNext()) {
                ServicesStatusRequest.AdditionalServiceStatus status = (ServicesStatusRequest.AdditionalServiceStatus) it.next();
                if (ServiceStatusHelper.isVisibleStatus(status)) {
                    applyServiceStatus(status);
                    return;
                }
            }
        }
    }

    /**
     * Active and ActivePendingCancellation both count as active; any other state clears
     * serviceActive but is still stored in serviceState. The list is not rebuilt here, and only
     * the active case adds the CMS item to the builder.
     */
    private void applyServiceStatus(ServicesStatusRequest.AdditionalServiceStatus status) {
        boolean z = true;
        int state = status.state.value;
        if (state != ServicesStatusRequest.AdditionalServiceState.Active.value && state != ServicesStatusRequest.AdditionalServiceState.ActivePendingCancellation.value) {
            z = false;
        }
        this.serviceActive = z;
        this.serviceState = state;
        if (this.serviceActive) {
            this.modesPresenter.addCmsItem(this.hubModes);
        }
    }

    public void setModeType(HouseMode.ModeType newModeType) {
        this.modeType = newModeType;
        refreshDataSource();
    }

    public String getVeraProtectStatus() {
        return this.veraProtectStatus;
    }

    /**
     * Unlike refreshDataSource, this skips buildItems, so it shows the builder's last output;
     * after onDetach it recreates the builder through buildDataItems instead of returning early.
     */
    public void refreshAdapter() {
        this.adapter.replaceItems(buildDataItems());
        this.adapter.notifyDataSetChanged();
    }

    public HouseModeSettings getHouseModeSettings() {
        return this.houseModeSettings;
    }

    /**
     * On success the status is reloaded through onVeraProtectRefreshRequested; errors are only
     * logged.
     */
    public void requestVeraProtect(String setState) {
        new SetModeVariablesCall(setState).execute().subscribe(result -> onVeraProtectRefreshRequested(result),
                error -> timber.log.Timber.e("setVeraProtect error: %s", error.getMessage()));
    }

    /**
     * The returned Disposable is not kept, hence the lint suppression; it is not in disposables,
     * so onDestroy does not cancel it.
     */
    @SuppressLint({"CheckResult"})
    public void changeHouseMode(HouseMode.ModeType modeType, Boolean sync) {
        this.houseModeRepository.setModeProtect(modeType, sync).subscribe((success, error) -> onModeChangeResult(success, error));
    }

    /**
     * Copies the builder's items into a new list, so the adapter holds its own list.
     */
    protected ArrayList<ListComponent> buildDataItems() {
        ensureAdapterPresenter();
        return new ArrayList(this.modesPresenter.getItems());
    }

    public void showLoading() {
        this.progressHelper.showDialog(this.loadingTitle, this.loadingMessage);
    }

    private void ensureAdapterPresenter() {
        if (this.modesPresenter == null) {
            this.modesPresenter = new PresetModesBuilder(this);
        }
    }

    public HouseMode.ModeType getModeType() {
        return this.modeType;
    }

    /**
     * Loads only when the CMS resource flag and the permission check hold, the service is active
     * and the controller is not on new firmware. serviceActive is false until applyServiceStatus
     * sets it, so the call from initViews loads only if a status was applied earlier.
     */
    public void loadVeraProtect() {
        if (getResources().getBoolean(R.bool.isCMSAvailable) && PermissionChecker.hasPermission802() && this.serviceActive && !ControllerUtils.isOnNewFirmware()) {
            new HouseModeLoader().loadModes().subscribe(result -> onVeraProtectLoaded(result),
                    error -> timber.log.Timber.e("getVeraProtect error:%s", error.getMessage()));
        }
    }

    public int getServiceState() {
        return this.serviceState;
    }

    /**
     * The status subscription starts before the views are wired; the list gets the adapter that
     * onCreate created.
     */
    protected void initViews(View fragment) {
        subscribeToCmsStatus();
        ((TextView) fragment.findViewById(R.id.titleTextView)).setText(R.string.kMyPresetModes);
        this.helpButton = (ImageButton) fragment.findViewById(R.id.helpButton);
        this.helpButton.setVisibility(View.VISIBLE);
        this.helpButton.setOnClickListener(this.helpClickListener);
        this.listView = (ListView) fragment.findViewById(R.id.presetModesListView);
        this.listView.setAdapter(this.adapter);
        loadVeraProtect();
    }

    public void hideLoading() {
        this.progressHelper.decrementAndDismiss(this.loadingTitle, this.loadingMessage);
    }

    /**
     * Injection runs before subscribeAll, which uses the injected houseModeProvider and
     * houseModeRepository; the session tracker is fetched here, before onCreateView uses it in
     * subscribeToCmsStatus.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyProvider.instance.getAppComponent().injectPresetModes(this);
        this.loadingTitle = getString(R.string.ui7_please_wait);
        this.loadingMessage = getString(R.string.kLoading);
        this.modeType = HouseMode.ModeType.HOME;
        ensureAdapterPresenter();
        this.progressHelper = new LoadingDialogController(requireContext());
        this.adapter = new ComponentListAdapter(getActivity());
        subscribeAll();
        this.sessionTracker = SingletonProvider.getSingleton();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_preset_modes, container, false);
        initViews(fragment);
        return fragment;
    }

    /**
     * Disposes every stream added in subscribeAll; clear leaves the container usable.
     */
    public void onDestroy() {
        super.onDestroy();
        this.disposables.clear();
    }

    public void onDetach() {
        super.onDetach();
        // The builder is cleared too; refreshDataSource ignores results that arrive after this.
        this.sessionTracker = null;
        // The status subscription is ended here if still live and is reset to null, so a later
        // subscribeToCmsStatus skips the refreshStatus call.
        if (!(this.settingsSubscription == null || this.settingsSubscription.isUnsubscribed())) {
            this.settingsSubscription.unsubscribe();
        }
        this.settingsSubscription = null;
        this.modesPresenter = null;
    }

    private void subscribeAll() {
        subscribeToSettings();
        subscribeToModes();
        subscribeToUsers();
        subscribeToHubModes();
    }

    private void subscribeToHubModes() {
        RxSubscriptionsKt.addTo(this.houseModeRepository.observeEzloHouseModes().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onHubModesLoaded(result)), this.disposables);
    }

    /**
     * Subscribes only when CMS is available, the permission holds, RxJavaUtils reports no live
     * subscription and the controller is local. If an earlier subscription exists, the tracker is
     * first asked to refresh its status.
     */
    private void subscribeToCmsStatus() {
        if (getResources().getBoolean(R.bool.isCMSAvailable) && PermissionChecker.hasPermission802() && RxJavaUtils.isUnSubscribed(this.settingsSubscription) && ControllerUtils.INSTANCE.isLocalController()) {
            if (this.settingsSubscription != null) {
                this.sessionTracker.refreshStatus();
            }
            this.settingsSubscription = this.sessionTracker.getServicesCollection().subscribe(event -> onModeCollectionLoaded(event));
        }
    }

    public boolean isServiceActive() {
        return this.serviceActive;
    }

    public void refreshDataSource() {
        // A mode change or status result that arrives after onDetach has nothing to redraw.
        if (this.modesPresenter == null) {
            return;
        }
        // Feeds the current field values to the builder, then swaps the adapter's items for the
        // rebuilt list.
        updateDataSourceState();
        this.adapter.replaceItems(buildDataItems());
        this.adapter.notifyDataSetChanged();
    }

    protected void updateDataSourceState() {
        // Every field is passed as is, so settings, users or hub modes reach the builder as null
        // until their streams emit.
        this.modesPresenter.buildItems(new PresetModesBuilder.PresetModesInput(this.houseModeSettings, this.modeChangeDelay, this.breachDelay, this.helpSelected, this.modeType, this.users, this.hubModes));
    }

    /**
     * Users arrive as a map, and errors go to onModeStreamError.
     */
    private void subscribeToUsers() {
        RxSubscriptionsKt.addTo(this.houseModeProvider.getHouseModeUsers()
                .subscribe(result -> onUsersLoaded(result), e -> onModeStreamError(e)), this.disposables);
    }

    /**
     * Null settings are filtered out, so houseModeSettings only ever changes to a real value.
     */
    private void subscribeToSettings() {
        RxSubscriptionsKt.addTo(this.houseModeProvider.getHouseModeSettings().filter(ObjectUtils::nonNull)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> onSettingsLoaded(s), e -> onSettingsStreamError(e)), this.disposables);
    }

    /**
     * Mode updates whose delays match the previous ones are dropped by distinctUntilChanged, which
     * compares them with ModeKey.equals; the loading dialog opens on subscribe and closes on a key
     * or an error.
     */
    private void subscribeToModes() {
        RxSubscriptionsKt.addTo(this.houseModeProvider.getHouseMode().filter(ObjectUtils::nonNull)
                .map(mode -> new ModeKey(mode.modeChangeDelay, mode.breachDelay))
                .distinctUntilChanged()
                .doOnSubscribe(disposable -> onModeSubscribed(disposable))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(modeKey -> onModeKeyReceived(modeKey), e -> onModeError(e)), this.disposables);
    }
}
