/*
 * Runs the dashboard screen: a list of dashboard sections under a header of status cards, plus an
 * alerts summary that opens an alerts fragment on tap or downward swipe. onCreateView injects
 * dependencies and calls initViews. initViews creates the two presenters and fills the list. It
 * then starts loads for rapid response settings and account users and, when the resource flags
 * allow, a service chain: services list, then account data, then service status, then a permit and
 * region check, ending in nagging flags on the sections presenter. Device, item, favorite and
 * removal broadcasts rewrite the shared device cache in DataCoreManager and redraw the list. Those
 * RxJava 2 subscriptions go into a CompositeDisposable in onResume and are cleared in onPause.
 * RxJava 1 subscriptions kept in fields are released in onDestroyView or once their result
 * arrives.
 */
package com.prilenia.dashboard.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.base.views.ExpandableSectionItemLayout;
import com.prilenia.dropdown.ComponentListAdapter;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.core.AppUtils;
import com.prilenia.ui.listeners.GestureListener;
import com.prilenia.core.DataCoreManager;
import com.prilenia.dashboard.activities.DashboardActivity;
import com.prilenia.dashboard.components.DeviceStatesTask;
import com.prilenia.dashboard.views.AlertSimpleItemLayout;
import com.prilenia.dashboard.views.CardsHeaderLayout;
import com.prilenia.devicegroups.DeviceListPresenter;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceVariableComponent;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.restrictions.FreeVersionUtils;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.dashboard.home.DashboardItemsPresenter;
import com.prilenia.presetmodes.activities.PresetModesActivity;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.ui8.account.details.MyAccountActivity;
import com.prilenia.ui8.account.users.details.UserDetailsActivity;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.prilenia.ui.restrictions.CardStatusCalculator;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.services.configure.location.ServiceLocationActivity;
import com.prilenia.ui8.services.list.AdditionalServicesActivity;
import com.prilenia.ui8.services.list.ServiceData;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ServiceShortDescription;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.welcome.WelcomeEnergyBundleActivity;
import com.prilenia.uipro.scenes.details.SceneDetailsActivity;
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceActivity;
import com.prilenia.util.HubState;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Location;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemoved;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceUpdated;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.FavoriteAdded;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.FavoriteRemoved;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.account.tasks.AccountUsersUseCase;
import com.lordemex.domain.account.tasks.ControllerWeatherUseCase;
import com.lordemex.domain.services.PermitInfoUseCase;
import com.lordemex.domain.services.RapidResponseSettingsUseCase;
import com.lordemex.domain.services.ServicesListUseCase;
import com.lordemex.domain.services.ServicesStatusUseCase;
import com.lordemex.domain.info.OemBlacklistUseCase;
import com.lordemex.domain.status.v1.DoorsLockedCountQuery;
import com.lordemex.domain.status.v1.LightsCountQuery;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Also serves as the ChoiceCallback for the permit dialog. Both answers store the current time
 * under UserConnectionDate, which checkPermitInfo reads to space out later prompts.
 */
public class DashboardContentFragment extends Fragment implements ChoiceCallback {

    /**
     * The text "\\s" is matched as a whitespace class, so the replaceAll calls below remove every
     * whitespace character.
     */
    private static final Pattern whitespacePattern = Pattern.compile("\\s");
    /**
     * Stores the test-mode flag and the time of the last permit-prompt answer.
     * handlePermitRequirement fetches its own Persister from Injection rather than using this
     * field.
     */
    private final Persister persister = Injection.providePersister();
    /**
     * Callback for the forced prompt in onAdditionalServicesClicked; the chosen id is routed
     * through openServiceAction.
     */
    private final rx.functions.Action1<String> serviceSelectedListener = serviceId -> openServiceAction(serviceId);
    /**
     * Receives the subscriptions made in onResume, subscribeDevices and initScenes. onPause calls
     * clear(), which disposes them but leaves the container usable, so the next onResume can add
     * to it again.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Both presenters are created in initManagers. Most list and nagging code dereferences
     * dashboardSections, so initManagers has to run before setupDashboardList.
     */
    protected DeviceListPresenter deviceComponents;
    protected DashboardItemsPresenter dashboardSections;
    @Inject
    SceneRepository sceneRepository;
    /**
     * Set to the first entry of the loaded services list. isServiceAvailableInRegion reads its
     * allowed countries, and every call of loadServiceStatus in this code comes after
     * onServicesLoaded has set it.
     */
    private DetailsService selectedService = null;
    /**
     * Region result from fetchPermitStatus. onServicesStatusLoaded combines it with the service
     * states to decide the no-service nag.
     */
    private Boolean servicesAvailable = Boolean.FALSE;
    /**
     * Read once in initViews. It decides whether account data is fetched to filter the status
     * request, and it takes part in the nagging decision in onServicesStatusLoaded.
     */
    private Boolean cmsEnabled = Boolean.FALSE;
    private ListView dashboardListView;
    private TextView alertsNumberTextView;
    private View alertNumberLayout;
    private AlertSimpleItemLayout alertItemLayout;
    private ComponentListAdapter dashboardAdapter;
    private View alertSection;
    private CardsHeaderLayout cardsHeaderLayout;
    private ChooseDialog permitDialog;
    private AlertMessageDialog permitNotRequiredDialog;
    private AlertMessageDialog loadingDialog;
    /**
     * At most one task is kept here. A running one is cancelled before a new one starts, and
     * onPause cancels it.
     */
    private DeviceStatesTask sirenTask;
    /**
     * RxJava 1 subscriptions. Their null, subscribed or unsubscribed state serves as the guard
     * that stops the same load from starting twice.
     */
    private Subscription rapidResponseSubscription, accountSubscription, servicesSubscription, servicesStatusSubscription, initialDataSubscription;
    private Subscription alertsSubscription, statusObserverSubscription;
    /**
     * Created only when the status-check resource flag is set and the controller is local.
     * refreshDashboard checks the same condition before calling refreshStatusChecker.
     */
    private ServicesStatusLoader serviceStatusChecker;
    /**
     * Converts cached EzloDevice objects to HttpDevice and applies DeviceUpdated payloads onto
     * them.
     */
    private DeviceIconMapper deviceConverter = new DeviceIconMapper();
    /**
     * Attached to both the alerts section and the alert count, so a tap or a downward swipe on
     * either opens the alerts fragment. onTouch passes every event to the gesture detector and
     * returns its answer, so only events the detector handles are consumed.
     */
    private final View.OnTouchListener touchListener = new GestureListener(getActivity()) {

        @Override
        public void onTap() {
            openAlertsFragment();
        }

        @Override
        public void onSwipeDown() {
            openAlertsFragment();
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    };
    @Inject
    BroadcastManager eventBus;
    @Inject
    DeviceRepository deviceRepository;
    @Inject
    UnitRepository unitRepository;

    /**
     * A failed account lookup does not end the chain. Service status is still requested, with no
     * state filter.
     */
    private void onUserAccountError(Throwable throwable) {
        timber.log.Timber.e("error in GetUserAccountDataUseCase: %s", throwable.getMessage());
        loadServiceStatus(null);
    }

    /**
     * Shows the activity's current alerts at once, then subscribes for later ones. The earlier
     * subscription is dropped first so repeated calls don't stack observers. Unlike
     * refreshAlertsSection it does not check the firmware type.
     */
    private void updateAlerts() {
        if (getActivity() instanceof DashboardActivity) {
            DashboardActivity activity = ((DashboardActivity) getActivity());
            showAlerts(activity.getAlerts());
            if (alertsSubscription != null) alertsSubscription.unsubscribe();
            alertsSubscription = activity.getAlertsSubject().subscribe(this::showAlerts, Throwable::printStackTrace);
        }
    }

    /**
     * Ignored while offline. Without the basic permissions a permission-denied dialog appears.
     * Otherwise a local connection opens the virtual-device flow, and any other connection opens
     * the regular add-device screen.
     */
    private void onAddDeviceClicked() {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) return;
        if (!PermissionChecker.hasAllBasicPermissions()) {
            showLoadingDialog();
        } else {
            if (HubState.isLocalConnection())
                startActivity(AddVirtualDeviceActivity.newInstance(getContext()));
            else {
                Intent intent = new Intent(getActivity(), AddDeviceActivity.class);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Replaces any earlier observer on the checker's status subject, so each status update reaches
     * onServicesStatusLoaded once.
     */
    private void observeServicesStatus() {
        if (statusObserverSubscription != null) statusObserverSubscription.unsubscribe();
        statusObserverSubscription = serviceStatusChecker.getStatusSubject().subscribe(this::onServicesStatusLoaded, Throwable::printStackTrace);
    }

    /**
     * Linear scan of the shared cached list by idPK, with a case-sensitive equals, returning null
     * when no device matches. onDeviceUpdated matches ids ignoring case instead.
     */
    private DeviceWithStaticData findDeviceById(String deviceId) {
        for (DeviceWithStaticData d : DataCoreManager.devicesArrayList) {
            if (d.getDevice().idPK.equals(deviceId))
                return d;
        }
        return null;
    }

    /**
     * Same offline and permission gates as the other entry points. When the blocking UI is
     * enabled, the forced prompt is fetched and its choice goes to serviceSelectedListener;
     * otherwise the services list opens directly.
     */
    private void onAdditionalServicesClicked() {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) return;
        if (!PermissionChecker.hasAllBasicPermissions()) {
            showLoadingDialog();
        } else if (ServiceStatusHelper.isBlockingUiEnabled()) {
            ServiceStatusHelper.fetchForcedPrompt(serviceSelectedListener);
        } else {
            startActivity(AdditionalServicesActivity.newIntent(getContext()));
        }
    }

    /**
     * Combiner for the zip in fetchPermitStatus. It pairs the unchanged status with the region
     * flag, and the collection it receives is the OEM blacklist result, used as the excluded
     * regions.
     */
    private Pair combineServiceStatus(ServicesStatusRequest.AdditionalServiceStatus status, Collection collection, AccountData data, ControllerWeatherRequest.Location location) {
        return new Pair<>(status, isServiceAvailableInRegion(location, data, collection));
    }

    /**
     * Only the first service becomes selectedService and starts the account and status chain; an
     * empty list ends the chain here. The subscription is released after the first list because
     * take(1) allows no further values.
     */
    private void onServicesLoaded(List serviceData) {
        if (serviceData.size() > 0) {
            this.selectedService = ((ServiceData) serviceData.get(0)).id;
            loadAccountData();
        }
        RxJavaUtils.unSubscribe(servicesSubscription);
    }

    /**
     * With cmsEnabled, account data supplies the mailing state used as the status filter, and a
     * new request starts only when no earlier one is live. Without it, status loads unfiltered
     * straight away.
     */
    private void loadAccountData() {
        if (cmsEnabled) {
            if (RxJavaUtils.isUnSubscribed(accountSubscription)) {
                accountSubscription = new AccountDataUseCase().execute()
                        .subscribe(
                                this::onAccountDataLoaded,
                                error -> onUserAccountError(error)
                        );
            }
        } else loadServiceStatus(null);
    }

    /**
     * Reads only the first site; handleSettingsResponse ensures one exists. A null testMode leaves
     * both state and list untouched. Value 1 turns live test mode on and records it. Any other
     * value turns it off, and if a flag was recorded earlier it shows a one-time ended dialog and
     * clears the key so the dialog doesn't repeat.
     */
    private void handleTestMode(RapidResponseSettingsRequest.Response response) {
        if (response.sites.get(0).testMode != null) {
            if (response.sites.get(0).testMode == 1) {
                dashboardSections.liveTestMode = true;
                persister.set(Persister.Keys.TestModeActive, String.valueOf(true));
            } else {
                dashboardSections.liveTestMode = false;
                if (persister.get(Persister.Keys.TestModeActive) != null) {
                    AlertMessageDialog dialog = new AlertMessageDialog(getContext());
                    dialog.show();
                    dialog.setTitleAndMessage(getString(R.string.ui8_dialog_title_test_mode_has_ended), getString(R.string.ui8_dialog_text_live_mode_test_ended));
                    dialog.setConfirmListener(dialog::dismiss);
                    persister.set(Persister.Keys.TestModeActive, null);
                }
            }

            // Rebuilds the list so the new test-mode state is drawn.
            refreshAdapter();

        }
    }

    /**
     * Returns the first cached device whose deviceType equals the siren type string, or null if
     * there is none.
     */
    private static HttpDevice findSirenDevice() {
        for (DeviceWithStaticData deviceWithStaticData : DataCoreManager.devicesArrayList) {
            if (TextUtils.equals(deviceWithStaticData.getDevice().deviceType, "urn:schemas-micasaverde-com:device:G550Siren:1")) {
                return deviceWithStaticData.getDevice();
            }
        }
        return null;
    }

    /**
     * Turns one service status into a pair of that status and a region flag. A null status gives
     * (null, FALSE). A status ServiceStatusHelper doesn't report active passes with TRUE and needs
     * no lookups. Otherwise the OEM blacklist, account data and controller location are fetched
     * and zipped, so a pair appears only after all three have emitted.
     */
    private Observable<Pair<ServicesStatusRequest.AdditionalServiceStatus, Boolean>> fetchPermitStatus(ServicesStatusRequest.AdditionalServiceStatus status) {
        if (status == null) {
            return Observable.just(new Pair<>(null, Boolean.FALSE));
        }

        if (ServiceStatusHelper.isVeraProtectActive(status)) {
            Observable<ControllerWeatherRequest.Location> locationStream;
            // On new firmware the location comes from the hub's coordinates, reverse-geocoded to a
            // single address. Older firmware takes it from the controller's weather data.
            if (ControllerUtils.isOnNewFirmware()) {
                locationStream = hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(unitRepository.getHubInfo(true)).flatMapObservable(hubInfo -> {
                            ControllerWeatherRequest.Location controllerLocation = null;
                            Location location = hubInfo.getLocation();
                            if (location != null) {
                                List<Address> addresses = null;
                                // Geocoder.getFromLocation can return null or an empty list. An
                                // IOException is logged and leaves addresses null, and any of
                                // these outcomes gives a null controller location.
                                Geocoder geocoder = new Geocoder(Injection.provideContext());
                                try {
                                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
                                    controllerLocation = new ControllerWeatherRequest.Location(String.valueOf(addresses.get(0).getLatitude()),
                                            String.valueOf(addresses.get(0).getLongitude()), addresses.get(0).getLocality(),
                                            addresses.get(0).getAdminArea(), addresses.get(0).getCountryName());
                                }
                                // Both exits emit a value, possibly null, so the zip below still
                                // gets its third input when the hub has no location or geocoding
                                // fails.
                                return Observable.just(controllerLocation);
                            }
                            return Observable.just(controllerLocation);
                        }
                );
            } else {
                locationStream = new ControllerWeatherUseCase(Injection.provideControllerKey()).execute()
                        .map(locationList -> {
                            // A list without weather data maps to null, which is treated like a
                            // failed geocode. The region check then relies on the account mailing
                            // data.
                            if (locationList != null
                                    && locationList.get(0) != null
                                    && locationList.get(0).weather != null) {
                                return locationList.get(0).weather.location;
                            }
                            return null;
                        });
            }
            // zip pairs the n-th value of each source. With single-result sources this yields one
            // combined status pair.
            return Observable.zip(new OemBlacklistUseCase().execute(),
                    new AccountDataUseCase().execute(),
                    locationStream,
                    (oemBlacklist, accountData, location) -> combineServiceStatus(status, oemBlacklist, accountData, location));
        } else {
            return Observable.just(new Pair<>(status, Boolean.TRUE));
        }
    }

    /**
     * Updates the matching stored item in place through replaceItem and returns the same component
     * for the next map step.
     */
    private DeviceTypeComponent updateItemComponent(Item item, DeviceTypeComponent component) {
        component = replaceItem(component, item);
        return component;
    }

    /**
     * Starts only when no load is live. Services are mapped to ServiceData and only the first
     * emitted list is taken. An error is logged and ends the chain, leaving selectedService null
     * and status never loaded from this path.
     */
    private void loadServices() {
        if (!RxJavaUtils.isSubscribed(servicesSubscription)) {
            servicesSubscription = new ServicesListUseCase().execute()
                    .map(services -> toServiceDataList(services))
                    .take(1)
                    .subscribe(
                            this::onServicesLoaded,
                            error -> timber.log.Timber.e(error, "Failed to load services")
                    );
        }
    }

    /**
     * True when at least one service is Available and none is pending, active, pending
     * cancellation or inactive due to payment. For example {Available, Available} gives true,
     * {Available, Active} gives false, and an empty map gives false. States in neither group are
     * ignored.
     */
    private static boolean hasOnlyAvailableServices(Map<String, ServicesStatusRequest.AdditionalServiceStatus> servicesStatus) {
        boolean containsAvailableService = false;
        boolean containsActiveService = false;

        for (ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus : servicesStatus.values()) {
            if (additionalServiceStatus.state == ServicesStatusRequest.AdditionalServiceState.Available) {
                containsAvailableService = true;
            } else if (additionalServiceStatus.state == ServicesStatusRequest.AdditionalServiceState.PendingPayment ||
                    additionalServiceStatus.state == ServicesStatusRequest.AdditionalServiceState.PendingUser ||
                    additionalServiceStatus.state == ServicesStatusRequest.AdditionalServiceState.PendingActivation ||
                    additionalServiceStatus.state == ServicesStatusRequest.AdditionalServiceState.Active ||
                    additionalServiceStatus.state == ServicesStatusRequest.AdditionalServiceState.ActivePendingCancellation ||
                    additionalServiceStatus.state == ServicesStatusRequest.AdditionalServiceState.InactiveDuePayment) {
                containsActiveService = true;
            }
        }

        return containsAvailableService && !containsActiveService;
    }

    /**
     * Pipeline: a status request filtered by state (null for none), then the first status in the
     * response map, then the permit and region check, then servicesAvailable. Skipped while a
     * request is live.
     */
    private void loadServiceStatus(String state) {
        if (!RxJavaUtils.isSubscribed(servicesStatusSubscription)) {
            servicesStatusSubscription =
                    new ServicesStatusUseCase(cmsEnabled, state).execute()
                            .map(response -> extractFirstStatus(response))
                            .flatMap(status -> fetchPermitStatus(status))
                            .subscribe(
                                    this::onServiceStatusLoaded,
                                    error -> onServiceStatusError(error)
                            );
        }
    }

    /**
     * Reads permitTypeRequired of the first site, with null treated as -1. Value 3 fetches permit
     * info to decide on nagging, value 0 may show the permit-not-required dialog, and other values
     * do nothing.
     */
    private void handlePermitRequirement(RapidResponseSettingsRequest.Response response) {
        int permitType = response.sites.get(0).permitTypeRequired != null ? response.sites.get(0).permitTypeRequired : -1;
        if (permitType == 3) {
            new PermitInfoUseCase().execute()
                    .subscribe(
                            info -> checkPermitInfo(info),
                            Throwable::printStackTrace
                    );

        } else if (permitType == 0) {
            Persister persister = Injection.providePersister();
            boolean showPermitRequirementNotClearDialog;
            // A missing key counts as true, so the dialog appears the first time. The key is
            // written false before the dialog is shown, so later responses skip it.
            if (persister.has(Persister.Keys.ShowPermitRequirementNotClearDialog)) {
                showPermitRequirementNotClearDialog = Boolean.valueOf(persister.get(Persister.Keys.ShowPermitRequirementNotClearDialog));
            } else {
                showPermitRequirementNotClearDialog = true;
            }
            if (showPermitRequirementNotClearDialog) {
                persister.set(Persister.Keys.ShowPermitRequirementNotClearDialog, Boolean.FALSE.toString());
                showPermitNotRequiredDialog();
            }
        }
    }

    /**
     * Offline clicks are ignored. Without the basic permissions a permission-denied dialog appears
     * instead of the user details screen.
     */
    private void onUserDetailsClicked() {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) return;
        if (!PermissionChecker.hasAllBasicPermissions()) {
            showLoadingDialog();
        } else {
            Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Each refresh adds a new observer to the status subject; the earlier observer is released
     * first.
     */
    private void refreshStatusChecker() {
        // The checker refreshes first, then a fresh observer replaces the old one, so the new
        // result is delivered to exactly one handler.
        serviceStatusChecker.refresh();
        observeServicesStatus();
    }

    /**
     * When the free-app restriction check applies, the result follows isFreeVersionRestricted.
     * Otherwise it follows PermissionChecker.isFeatureEnabled.
     */
    private static boolean hasPresetModeAccess(Context context) {
        if (FreeVersionUtils.isFreeAppRestrictionAvailable(context)) {
            return FreeVersionUtils.isFreeVersionRestricted(context);
        } else {
            return PermissionChecker.isFeatureEnabled();
        }
    }

    /**
     * Logs the error and releases the subscription if it is still live, so the guard in
     * loadServiceStatus lets a later request start.
     */
    private void onServiceStatusError(Throwable throwable) {
        timber.log.Timber.e("loadServiceStatus error: %s", throwable.getMessage());

        if (RxJavaUtils.isSubscribed(servicesStatusSubscription)) {
            servicesStatusSubscription.unsubscribe();
        }
    }

    /**
     * A null list is treated as empty. With alerts, the section and count show and the first alert
     * is rendered; with none, both are hidden. The header cards refresh in both cases.
     */
    private void showAlerts(List<Alert> alerts) {
        if (alerts == null) alerts = new ArrayList<>();
        alertsNumberTextView.setText(String.valueOf(alerts.size()));
        if (alerts.size() > 0) {
            alertSection.setVisibility(View.VISIBLE);
            alertNumberLayout.setVisibility(View.VISIBLE);
            Alert newAlert = alerts.get(0);
            alertItemLayout.setupValues(newAlert);
        } else {
            alertSection.setVisibility(View.GONE);
            alertNumberLayout.setVisibility(View.GONE);
        }
        cardsHeaderLayout.refreshCards();
    }

    /**
     * Shows AppUtils' permission-denied dialog. A visible earlier one is dismissed first, so
     * loadingDialog holds at most one shown dialog.
     */
    private void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = AppUtils.showPermissionDeniedDialog(getContext());
    }


    /**
     * Stores the region flag before observing the checker, so the nagging decision in
     * onServicesStatusLoaded uses this result.
     */
    private void onServiceStatusLoaded(Pair<ServicesStatusRequest.AdditionalServiceStatus, Boolean> serviceStatus) {
        servicesAvailable = serviceStatus.second;
        observeServicesStatus();
    }

    /**
     * Not cancelable, so the user must answer. This fragment receives the answer with request code
     * 0: the yes button goes to chooseYes and the later button to chooseNo.
     */
    private void showPermitInfoDialog() {
        permitDialog = new ChooseDialog(getActivity());
        permitDialog.show();
        permitDialog.setCancelable(false);
        permitDialog.setupValuesWithoutTitle(this, 0, getString(R.string.ui8_permit_information_not_entered));
        permitDialog.setYesButtonText(getString(R.string.ui8_enter_permit));
        permitDialog.setNoButtonText(getString(R.string.ui7_general_ucase_later));
    }

    /**
     * The null and empty checks guarantee sites has at least one entry, which both handlers read
     * at index 0.
     */
    private void handleSettingsResponse(RapidResponseSettingsRequest.Response response) {
        if (response != null && !response.sites.isEmpty()) {
            handleTestMode(response);
            handlePermitRequirement(response);
        }
    }

    private void onDashboardItemClick(AdapterView<?> parent, View view, int position, long id) {
        onDashboardOptionSelected(view, id);
    }

    /**
     * Service id "2" opens the welcome flow with a fixed argument of 4. Any other id, including
     * null, opens the services list. Nothing opens when the fragment has no context.
     */
    private void openServiceAction(String serviceId) {
        if (getContext() != null) {
            if (serviceId != null && serviceId.equals("2")) {
                startActivity(WelcomeEnergyBundleActivity.newIntent(getContext(), 4L));
            } else startActivity(AdditionalServicesActivity.newIntent(getContext()));
        }
    }

    /**
     * When a siren is cached, its states load asynchronously into the header cards. With no siren,
     * the status cards are removed.
     */
    private void refreshPanelStatus() {
        HttpDevice sirenDevice = findSirenDevice();
        if (sirenDevice != null) {
            startSirenTask(sirenDevice);
        } else {
            cardsHeaderLayout.removeStatusCards();
        }
    }

    /**
     * Replaces the content container with the alerts fragment under a fixed tag. commit only
     * schedules the transaction, so onFragmentReady runs before the new fragment is necessarily
     * attached.
     */
    public void openAlertsFragment() {
        Fragment f = createAlertsFragment();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.dashboardContentLayout, f, "DashboardAlertsFragment");
        transaction.commit();
        onFragmentReady();

    }

    /**
     * New firmware opens scene details with a null scene, while older firmware opens the step flow
     * at step 1 marked as a new scene. Both are behind the offline and permission gates.
     */
    private void onCreateSceneClicked() {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) return;
        if (!PermissionChecker.hasAllBasicPermissions()) {
            showLoadingDialog();
        } else {
            Intent intent;
            if (ControllerUtils.isOnNewFirmware()) {
                intent = SceneDetailsActivity.newIntent(getActivity(), null);
            } else {
                intent = new Intent(getActivity(), SceneStepActivity.class);
                intent.putExtra("SceneIsNew", true);
                intent.putExtra("SceneStep", 1);
            }
            startActivity(intent);
        }
    }

    /**
     * New firmware hides the alerts section and count entirely. refreshAlertsSection likewise
     * skips the alert subscription on new firmware.
     */
    private void updateAlertVisibility() {
        if (ControllerUtils.isOnNewFirmware()) {
            alertSection.setVisibility(View.GONE);
            alertNumberLayout.setVisibility(View.GONE);
        } else {
            alertSection.setVisibility(View.VISIBLE);
            alertNumberLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the first device in the broadcast as on the dashboard.
     */
    private void onFavoriteAdded(FavoriteAdded favorite) throws Exception {
        setDevicesOnDashboard(favorite.getDevices(), true /*isFavorite*/);
    }

    private void showPermitNotRequiredDialog() {
        permitNotRequiredDialog = new AlertMessageDialog(getActivity());
        permitNotRequiredDialog.show();
        permitNotRequiredDialog.setCancelable(false);
        permitNotRequiredDialog.setMessageOnly(getString(R.string.ui8_permit_not_required_popup));
    }

    /**
     * Only a device that has the siren state group starts a task. That group's map goes to
     * DeviceStatesTask, whose result reaches the header cards through onSirenDataLoaded.
     */
    private void startSirenTask(HttpDevice sirenDevice) {
        if (sirenDevice.states.containsKey("urn:micasaverde-com:G550Siren1")) {
            Map sirenStatesMap = sirenDevice.states.get("urn:micasaverde-com:G550Siren1");

            if (sirenTask != null && sirenTask.getStatus() == AsyncTask.Status.RUNNING) {
                sirenTask.cancel(true);
            }

            sirenTask = new DeviceStatesTask(result -> onSirenDataLoaded(result), sirenStatesMap);
            sirenTask.execute();
        }
    }

    /**
     * Rebuilds the component's device from the latest cached EzloDevice. The component's current
     * items are copied onto the EzloDevice first so the conversion keeps item changes. Then the
     * cache, the card statuses, and the label and variable components are updated. The same
     * component is returned; a null stays null and an unknown id leaves it unchanged.
     */
    private DeviceTypeComponent refreshComponent(DeviceTypeComponent component) {
        if (component == null) return null;
        EzloDevice ezloDevice = DataCoreManager.getEzloDeviceById(component.getDeviceWithStaticData().getDevice().idPK);
        if (ezloDevice != null) {
            if (component.getDeviceWithStaticData().getItems() != null) {
                ezloDevice.setItems(component.getDeviceWithStaticData().getItems());
            }
            final HttpDevice upDevice = deviceConverter.toHttpDevice(ezloDevice);
            DeviceWithStaticData upData = new DeviceWithStaticData.Builder(component.getDeviceWithStaticData())
                    .setDevice(upDevice)
                    .build();
            DataCoreManager.updateCachedDeviceWithStaticData(upData);
            CardStatusCalculator.INSTANCE.updateCardStatus(DataCoreManager.ezloDevices);
            component.setDeviceWithStaticData(upData);
            ArrayList<DeviceControlComponent> deviceControlComponents = component.getControlsArrayList();
            // Each control is refreshed through a copy built with upData.
            for (DeviceControlComponent deviceControlComponent : deviceControlComponents) {
                DeviceControlComponent upComponent = new DeviceControlComponent.Builder(deviceControlComponent)
                        .setDeviceWithStaticData(upData)
                        .build();
                upComponent.refreshState();
            }
            DeviceControlComponent labelComponent = component.getLabelComponent();
            if (labelComponent != null) {
                labelComponent.setDeviceWithStaticData(upData);
                labelComponent.refreshState();
            }
            DeviceVariableComponent variableComponent = component.getVariableComponent();
            if (variableComponent != null) {
                variableComponent.setDeviceWithStaticData(upData);
                variableComponent.refreshState();
            }
        }
        return component;
    }

    private void onServiceLocationClicked() {
        if (!Injection.provideInternetConnectionUpdates().isConnectedToInternet()) return;
        if (!PermissionChecker.hasAllBasicPermissions()) {
            showLoadingDialog();
        } else {
            startActivity(ServiceLocationActivity.createIntent(getContext(), -1L));
        }
    }

    /**
     * The header is added before setAdapter, the order older ListView versions require.
     */
    private void setupDashboardList(View v) {
        dashboardListView = (ListView) v.findViewById(R.id.dashboardListView);

        cardsHeaderLayout = (CardsHeaderLayout) LayoutInflater.from(getActivity()).inflate(R.layout.cards_section, dashboardListView, false);
        dashboardListView.addHeaderView(cardsHeaderLayout);

        dashboardAdapter = new ComponentListAdapter(getActivity());
        // Builds items with false, whereas refreshAdapter and reloadDevices pass true.
        dashboardSections.buildItems(false);
        dashboardAdapter.replaceItems(new ArrayList<>(dashboardSections.getItems()));
        dashboardListView.setAdapter(dashboardAdapter);
        // Clicks are dispatched by row id, not by position, so the header's offset in positions
        // doesn't affect which action runs.
        dashboardListView.setOnItemClickListener((adapterView, view, i, l) -> onDashboardItemClick(adapterView, view, i, l));
    }

    /**
     * Applies a DeviceUpdated payload to the cached EzloDevice's converted form and puts the
     * result in both the component and the cache. Unlike refreshComponent it leaves label,
     * variable and card statuses alone. A null component gives null, and an unknown id leaves the
     * component unchanged.
     */
    private DeviceTypeComponent updateDeviceComponent(DeviceUpdated deviceUpdated, DeviceTypeComponent component) {
        if (component == null) return null;
        EzloDevice ezloDevice = DataCoreManager.getEzloDeviceById(deviceUpdated.get_id());
        if (ezloDevice != null) {
            final HttpDevice upDevice = deviceConverter.applyDeviceUpdate(deviceUpdated, ezloDevice);
            DeviceWithStaticData upData = new DeviceWithStaticData.Builder(component.getDeviceWithStaticData())
                    .setDevice(upDevice)
                    .build();
            component.setDeviceWithStaticData(upData);
            DataCoreManager.updateCachedDeviceWithStaticData(upData);
            ArrayList<DeviceControlComponent> deviceControlComponents = component.getControlsArrayList();
            for (DeviceControlComponent deviceControlComponent : deviceControlComponents) {
                DeviceControlComponent upComponent = new DeviceControlComponent.Builder(deviceControlComponent)
                        .setDeviceWithStaticData(upData)
                        .build();
                upComponent.refreshState();
            }
        }
        return component;
    }

    /**
     * Only the first id in the broadcast is applied, and an empty list or unknown id does nothing.
     * The cached entry is rebuilt through HttpDeviceBuilder with onDashboard set to the given
     * flag, then the presenters reload and the list is redrawn.
     */
    private void setDevicesOnDashboard(List<String> devices, boolean isFavorite) {
        if (devices != null && devices.size() > 0) {
            DeviceWithStaticData deviceWithStaticData = findDeviceById(devices.get(0));
            if (deviceWithStaticData != null) {
                HttpDeviceBuilder updateDevices = new HttpDeviceBuilder(deviceWithStaticData.getDevice())
                        .setOnDashboard(isFavorite);
                DataCoreManager.updateCachedDeviceWithStaticData(new DeviceWithStaticData.Builder(deviceWithStaticData)
                        .setDevice(updateDevices.create())
                        .build());
                reloadDevices();
                refreshDashboard();
            }
        }
    }

    /**
     * Passes users to the sections presenter before reloading, so the rebuilt items include them.
     * The alert subscription is then renewed.
     */
    private void onUsersLoaded(AccountUsersList accountUsersList) {
        dashboardSections.setAccountUsers(accountUsersList.users);
        reloadDevices();
        updateAlerts();
    }

    /**
     * The emitted list isn't read. Devices reload from the shared cache, and the list is redrawn.
     */
    private void onDevicesRefreshed(List devices) throws Exception {
        reloadDevices();
        refreshDashboard();
    }

    /**
     * Observable.from over an Iterable emits on the calling thread, so toBlocking returns at once.
     * An empty input yields an empty list.
     */
    private static List<ServiceData> toServiceDataList(Iterable<Service> services) {
        return Observable.from(services)
                .map(DetailsService::new)
                .map(service -> toServiceData(service))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    /**
     * Returns false when there is no regions collection or when both location and account data are
     * missing. The state comes from the controller region, or else the mailing state. The country
     * comes from the controller, or else the mailing country. For example, region "New York",
     * country "US" and allowed countries "us,ca" give state "NewYork" and allowed "US,CA", which
     * contains "US". The result is true unless "NewYork" is in serviceRegions.
     */
    private boolean isServiceAvailableInRegion(ControllerWeatherRequest.Location controllerLocation, AccountData accountData, Collection<String> serviceRegions) {
        if (serviceRegions != null && (controllerLocation != null || accountData != null)) {
            String state = null;
            String country = null;

            if (controllerLocation != null) {
                // A null region becomes empty; otherwise every whitespace character is removed, so
                // "New York" becomes "NewYork".
                state = whitespacePattern.matcher(controllerLocation.region == null ? "" : controllerLocation.region).replaceAll(Matcher.quoteReplacement(""));
                country = controllerLocation.country;
            }

            if (accountData != null && accountData.mailing != null) {
                // Mailing data only fills values the controller location left empty or null.
                if (TextUtils.isEmpty(state)) {
                    state = whitespacePattern.matcher(accountData.mailing.state == null ? "" : accountData.mailing.state).replaceAll(Matcher.quoteReplacement(""));
                }

                if (TextUtils.isEmpty(country)) {
                    country = accountData.mailing.country;
                }
            }

            String allowedCountries = "";
            // Allowed countries stay empty when the selected service has no short description or
            // list, and an empty list lets every non-null country through.
            if (this.selectedService.shortDescription != null && this.selectedService.shortDescription.allowedCountries != null) {
                allowedCountries = this.selectedService.shortDescription.allowedCountries.toUpperCase();
            }

            // A null country fails. An empty country or an empty allowed list passes. Otherwise a
            // case-insensitive substring test decides, so "US" passes for "US,CA".
            boolean allowedByCountries = country != null &&
                    (TextUtils.isEmpty(allowedCountries) || TextUtils.isEmpty(country) || allowedCountries.contains(country.toUpperCase()));

            // The state is looked up as is, even when null or empty.
            return !serviceRegions.contains(state) && allowedByCountries;
        } else {
            return false;
        }
    }

    /**
     * Finds the stored item equal to the broadcast one and updates it in place. onItemUpdated only
     * passes components whose items contain it.
     */
    private DeviceTypeComponent replaceItem(DeviceTypeComponent deviceTypeComponent, Item item) {
        if (deviceTypeComponent == null) {
            return null;
        }
        int index = deviceTypeComponent.getDeviceWithStaticData().getItems().indexOf(item);
        deviceTypeComponent.getDeviceWithStaticData().getItems().get(index).update(item);
        return deviceTypeComponent;
    }

    /**
     * True as soon as any service is PendingUser; false for an empty map.
     */
    private static boolean hasPendingUserService(Map<String, ServicesStatusRequest.AdditionalServiceStatus> servicesStatus) {
        for (ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus : servicesStatus.values()) {
            if (additionalServiceStatus.state == ServicesStatusRequest.AdditionalServiceState.PendingUser) {
                return true;
            }
        }
        return false;
    }

    /**
     * The mailing state, when present, filters the status request; otherwise the filter is null.
     * The account subscription is released once the data arrives.
     */
    private void onAccountDataLoaded(AccountData data) {
        if (data != null && data.mailing != null) loadServiceStatus(data.mailing.state);
        else loadServiceStatus(null);
        RxJavaUtils.unSubscribe(accountSubscription);
    }

    /**
     * Removes the device from the shared cache and the device presenter, then redraws the list
     * from the current items.
     */
    private void removeDevice(String deviceId) {
        DataCoreManager.deleteCachedDevice(deviceId);
        deviceComponents.removeDevice(deviceId);
        refreshDashboard();
    }

    /**
     * Clears the dashboard flag of the first device in the broadcast.
     */
    private void onFavoriteRemoved(FavoriteRemoved favorite) throws Exception {
        setDevicesOnDashboard(favorite.getDevices(), false /*isFavorite*/);
    }

    /**
     * Removes the device named by the broadcast id from cache and list.
     */
    private void onDeviceRemoved(DeviceRemoved deviceRemoved) throws Exception {
        removeDevice(deviceRemoved.get_id());
    }

    /**
     * Skipped while the list has no items. Every visible component whose device id matches,
     * ignoring case, gets the update; toBlocking runs the chain on the calling thread.
     * refreshDashboard runs via doOnSubscribe when the chain is subscribed. An error ends the
     * chain with a null entry instead of being thrown.
     */
    private void onDeviceUpdated(DeviceUpdated deviceUpdated) {
        if (!dashboardAdapter.getItems().isEmpty()) {
            Observable.from(deviceComponents.getVisibleGroups())
                    .flatMap(deviceListHolder -> Observable.from(deviceListHolder.getDevicesList()))
                    .filter(deviceTypeComponent -> deviceTypeComponent.getDeviceWithStaticData().getDevice().idPK.equalsIgnoreCase(deviceUpdated.get_id()))
                    .map(deviceTypeComponent -> applyDeviceUpdate(deviceUpdated, deviceTypeComponent))
                    .doOnSubscribe(this::refreshDashboard)
                    .onErrorReturn(error -> null)
                    .toList()
                    .toBlocking()
                    .firstOrDefault(null);
        }
    }

    /**
     * The order matters. Alert views and their visibility come first, then the presenters, then
     * the list (which needs dashboardSections), then refreshAll once the adapter exists.
     * cmsEnabled and the service chain follow.
     */
    private void initViews(View view) {
        alertItemLayout = (AlertSimpleItemLayout) view.findViewById(R.id.alertSimpleItemLayout);

        alertSection = view.findViewById(R.id.alertSection);
        alertSection.setOnTouchListener(touchListener);
        alertsNumberTextView = (TextView) view.findViewById(R.id.alertsNumberTextView);
        alertNumberLayout = view.findViewById(R.id.alertNumberLayout);

        alertNumberLayout.setOnTouchListener(touchListener);

        updateAlertVisibility();
        initManagers();
        setupDashboardList(view);
        refreshAlertsSection();
        refreshAll(true);

        // cmsEnabled is set only after refreshAll. The service chain below is the code here that
        // reads it.
        cmsEnabled = ServiceStatusHelper.hasPowerToConnect();
        if (getResources().getBoolean(R.bool.isCMSCardWithStatusCheck) && ControllerUtils.INSTANCE.isLocalController()) {
            serviceStatusChecker = new ServicesStatusLoader();
            // With this resource flag set, the full services chain runs and ends by observing the
            // checker. Otherwise the checker is only refreshed and observed.
            if (getResources().getBoolean(R.bool.isVeraProtect)) {
                loadServices();
            } else {
                refreshStatusChecker();
            }
        }

        // Starts only when no settings request is live; handleSettingsResponse applies test mode
        // and permit rules.
        if (RxJavaUtils.isUnSubscribed(rapidResponseSubscription)) {
            rapidResponseSubscription =
                    new RapidResponseSettingsUseCase().execute().subscribe(this::handleSettingsResponse, Throwable::printStackTrace);
        }

        if (RxJavaUtils.isUnSubscribed(initialDataSubscription)) {
            // only the account users are passed on; the counts just have to be loaded
            initialDataSubscription = Observable.combineLatest(new LightsCountQuery().execute(),
                            new DoorsLockedCountQuery().execute(),
                            new AccountUsersUseCase().execute(),
                            (lightsCount, doorsCount, users) -> users)
                    .subscribe(this::onUsersLoaded, Throwable::printStackTrace);
        }

    }

    /**
     * Skipped while the list has no items. Components holding an equal item get it updated in
     * place and are then rebuilt from the cache. Errors end the chain with null, and the redraw
     * runs at subscription.
     */
    private void onItemUpdated(Item item) {
        if (!dashboardAdapter.getItems().isEmpty()) {
            Observable.from(deviceComponents.getVisibleGroups())
                    .flatMap(deviceListHolder -> Observable.from(deviceListHolder.getDevicesList()))
                    .filter(deviceTypeComponent -> deviceTypeComponent.getDeviceWithStaticData().getItems().contains(item))
                    .map(deviceTypeComponent -> updateItemComponent(item, deviceTypeComponent))
                    .map(deviceTypeComponent -> refreshComponent(deviceTypeComponent))
                    .onErrorReturn(error -> null)
                    .doOnSubscribe(this::refreshDashboard)
                    .toList()
                    .toBlocking()
                    .firstOrDefault(null);
        }
    }

    /**
     * Without a short description only the bare service is wrapped. Otherwise its text and icon
     * fields are copied, with FALSE as the last flag.
     */
    private static ServiceData toServiceData(DetailsService service) {
        ServiceShortDescription shortDescription = service.shortDescription;

        if (shortDescription == null) {
            return new ServiceData(service);
        } else {
            return new ServiceData(service, shortDescription.name, shortDescription.shortDetail,
                    shortDescription.description, shortDescription.serviceLeftIcon,
                    shortDescription.serviceRightIcon, shortDescription.servicePromoIcon, Boolean.FALSE);
        }
    }

    /**
     * Every call adds another subscription. refreshAll calls this, and onResume does too on new
     * firmware, so more than one may be active until the next onPause clears them. Results are
     * handled on the main thread.
     */
    private void subscribeDevices() {
        disposables.add(deviceRepository.getDevices()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(devices -> onDevicesRefreshed(devices),
                        error -> timber.log.Timber.e(error, "Failed to refresh devices")));
    }

    /**
     * Rebuilds the items, copies them into the adapter and redraws, then renews the alert
     * subscription.
     */
    private void refreshAdapter() {
        dashboardSections.buildItems(true);
        dashboardAdapter.replaceItems(new ArrayList<>(dashboardSections.getItems()));
        dashboardAdapter.notifyDataSetChanged();
        updateAlerts();
    }

    /**
     * Passes the siren state map from DeviceStatesTask to the header cards.
     */
    private void onSirenDataLoaded(HashMap result) {
        cardsHeaderLayout.setCards(result);
    }

    /**
     * Sets the configure nag when any service is PendingUser. A pending user without cmsEnabled
     * turns the no-service nag off. Otherwise that nag needs both only-available services and an
     * allowed region; for example, {Available} with servicesAvailable true turns it on. A null
     * response changes nothing.
     */
    private void onServicesStatusLoaded(ServicesStatusRequest.Response localResponse) {
        if (localResponse != null) {
            final boolean serviceIsPendingUser = hasPendingUserService(localResponse.servicesStatus);
            dashboardSections.setConfigureServiceNagging(serviceIsPendingUser);
            if (serviceIsPendingUser && !cmsEnabled) {
                dashboardSections.setNoServiceNagging(false);
            } else {
                boolean onlyAvailableServices = hasOnlyAvailableServices(localResponse.servicesStatus);
                dashboardSections.setNoServiceNagging(onlyAvailableServices && servicesAvailable);
            }
            dashboardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first value in the map's iteration order. A null response, a null map or an
     * empty map gives null, which fetchPermitStatus maps to (null, FALSE).
     */
    private ServicesStatusRequest.AdditionalServiceStatus extractFirstStatus(ServicesStatusRequest.Response response) {
        if (response != null && response.servicesStatus != null) {
            for (ServicesStatusRequest.AdditionalServiceStatus status : response.servicesStatus.values()) {
                return status;
            }
        }
        return null;
    }

    /**
     * Loads scenes on the io scheduler and only logs the outcome on the main thread.
     */
    private void initScenes() {
        disposables.add(sceneRepository.getSceneDataList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(scenes -> timber.log.Timber.d("Scenes initialized"),
                        error -> timber.log.Timber.d("Failed to get scenes: %s", error.getMessage())));
    }

    private DeviceTypeComponent applyDeviceUpdate(DeviceUpdated updated, DeviceTypeComponent component) {
        return updateDeviceComponent(updated, component);
    }

    /**
     * Acts only on non-null info whose permit number is empty. It sets the nag and rebuilds the
     * list, then prompts when no answer was ever stored, or when the last answer is more than two
     * days old (2 × 86,400,000 = 172,800,000 ms).
     */
    private void checkPermitInfo(ServicesStatusRequest.PermitInfo permitInfo) {
        if (permitInfo != null && TextUtils.isEmpty(permitInfo.permitNumber)) {
            dashboardSections.permitInfoNagging = true;
            refreshAdapter();
            if (persister.get(Persister.Keys.UserConnectionDate) == null) {
                showPermitInfoDialog();
            } else {
                long lastDate = Long.valueOf(persister.get(Persister.Keys.UserConnectionDate));
                if ((System.currentTimeMillis() - lastDate) > TimeUnit.DAYS.toMillis(2)) {
                    showPermitInfoDialog();
                }
            }
        }
    }

    /**
     * Factory used by openAlertsFragment, so a subclass can supply a different alerts fragment.
     */
    protected Fragment createAlertsFragment() {
        return new DashboardAlertsFragment();
    }

    /**
     * Same as updateAlerts, except it does nothing on new firmware, where the alerts section is
     * hidden.
     */
    public void refreshAlertsSection() {
        if (getActivity() instanceof DashboardActivity) {
            if (!ControllerUtils.isOnNewFirmware()) {
                DashboardActivity activity = ((DashboardActivity) getActivity());
                showAlerts(activity.getAlerts());
                if (alertsSubscription != null) alertsSubscription.unsubscribe();
                alertsSubscription = activity.getAlertsSubject().subscribe(this::showAlerts, Throwable::printStackTrace);
            }
        }
    }

    /**
     * Does nothing before setupDashboardList creates the adapter. It copies the current items
     * without rebuilding them, so changed data needs reloadDevices first, as the callers here do.
     */
    public void refreshDashboard() {
        if (dashboardAdapter != null) {
            dashboardAdapter.replaceItems(new ArrayList<>(dashboardSections.getItems()));
            dashboardAdapter.notifyDataSetChanged();
            cardsHeaderLayout.refreshCards();
            if (getResources().getBoolean(R.bool.isCMSCardWithStatusCheck) && ControllerUtils.INSTANCE.isLocalController()) {
                refreshStatusChecker();
            }
        }
    }

    protected void initManagers() {
        // Both casts assume the host is DashboardActivity; any other host throws
        // ClassCastException here.
        deviceComponents = new DeviceListPresenter(getActivity(), ((DashboardActivity) getActivity()).getDashboardFragment());
        dashboardSections = new DashboardItemsPresenter(((DashboardActivity) getActivity()), deviceComponents);
    }

    /**
     * "Later" still stores the current time, so checkPermitInfo waits two days before asking
     * again.
     */
    @Override
    public void chooseNo(int requestCode) {
        persister.set(Persister.Keys.UserConnectionDate, String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void chooseYes(int requestCode) {
        // Stores the time first, so returning from the account screen doesn't prompt again at
        // once.
        persister.set(Persister.Keys.UserConnectionDate, String.valueOf(System.currentTimeMillis()));
        if (getContext() != null) startActivity(MyAccountActivity.newIntent(getContext(), false));
    }

    /**
     * Rebuilds items with false, reattaches the adapter so rows are recreated for the new
     * configuration, then runs a full refresh.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        cardsHeaderLayout.refreshAdapter();
        dashboardSections.buildItems(false);
        dashboardAdapter.replaceItems(new ArrayList<>(dashboardSections.getItems()));
        dashboardListView.setAdapter(dashboardAdapter);
        dashboardListView.deferNotifyDataSetChanged();
        refreshAll(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_content_layout, container, false);
        // Injection has to come before initViews, because refreshAll subscribes to
        // deviceRepository.
        DependencyProvider.instance.getAppComponent().injectDashboard(this);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // These subscriptions live for the view's lifetime rather than the resume cycle, so
        // they are released here.
        if (alertsSubscription != null) alertsSubscription.unsubscribe();
        if (statusObserverSubscription != null) statusObserverSubscription.unsubscribe();
        RxJavaUtils.unSubscribe(initialDataSubscription);
        RxJavaUtils.unSubscribe(rapidResponseSubscription);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes broadcast and repository handlers, so onResume can add them again without
        // duplicates.
        disposables.clear();
        if (sirenTask != null) {
            sirenTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the subscribeDevices call in refreshAll, new firmware may get a second
        // repository subscription here.
        if (ControllerUtils.isOnNewFirmware()) subscribeDevices();
        initScenes();
        // Broadcast handlers are added on every resume and removed on pause, so each one is active
        // only while the fragment is resumed.
        RxSubscriptionsKt.addTo(eventBus.observeBroadcast(DeviceUpdated.class).subscribe(this::onDeviceUpdated), disposables);
        RxSubscriptionsKt.addTo(eventBus.observeBroadcast(Item.class).subscribe(this::onItemUpdated), disposables);
        RxSubscriptionsKt.addTo(eventBus.observeBroadcast(FavoriteAdded.class).subscribe(this::onFavoriteAdded), disposables);
        RxSubscriptionsKt.addTo(eventBus.observeBroadcast(FavoriteRemoved.class).subscribe(this::onFavoriteRemoved), disposables);
        RxSubscriptionsKt.addTo(eventBus.observeBroadcast(DeviceRemoved.class).subscribe(this::onDeviceRemoved), disposables);
    }

    protected void onDashboardOptionSelected(View view, long id) {
        // Row ids select the action. Id 5 opens the device list and finishes the dashboard, but
        // only when the basic permissions are held.
        if (id == 5L && PermissionChecker.hasAllBasicPermissions()) {
            Intent listIntent = new Intent(getActivity(), DevicesActivity.class);
            listIntent.putExtra("Value", deviceComponents.getGroupMode());
            getActivity().startActivity(listIntent);
            getActivity().finish();
        } else if (id == 1L) {
            // Preset modes open only with the basic permissions and preset-mode access; without
            // permissions the denied dialog appears.
            if (!PermissionChecker.hasAllBasicPermissions()) {
                showLoadingDialog();
            } else {
                if (hasPresetModeAccess(view.getContext())) {
                    Intent intent = new Intent(getActivity(), PresetModesActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        } else if (id == 23L) {
            ((ExpandableSectionItemLayout) view).rotateArrow(dashboardSections.isGeneralAlertsCollapsed());
            // The arrow turns using the state from before the toggle. The flag then flips, and
            // refreshAll rebuilds the list with the new collapse state.
            dashboardSections.setGeneralAlertsCollapsed(!dashboardSections.isGeneralAlertsCollapsed());
            refreshAll(false);
        } else if (id == 27L) {
            onCreateSceneClicked();
        } else if (id == 26L) {
            onUserDetailsClicked();
        } else if (id == 25L) {
            onAddDeviceClicked();
        } else if (id == 28L) {
            onAdditionalServicesClicked();
        } else if (id == 29L) {
            onServiceLocationClicked();
        } else if (id == 30L) {
            // Ids 30 and 31 both open the account screen with the same false argument.
            startActivity(MyAccountActivity.newIntent(getContext(), false));
        } else if (id == 31L) {
            startActivity(MyAccountActivity.newIntent(getContext(), false));
        }
    }

    public CardsHeaderLayout getCardsHeader() {
        return cardsHeaderLayout;
    }

    /**
     * Does nothing until initManagers has created both presenters. It reloads devices, then
     * rebuilds items with true so they reflect the reload.
     */
    public void reloadDevices() {
        if (deviceComponents != null && dashboardSections != null) {
            deviceComponents.reload();
            dashboardSections.buildItems(true);
        }
    }

    /**
     * Renews alerts, subscribes to devices, rebuilds the list, and refreshes the siren cards only
     * when the panel-status resource flag allows.
     */
    public void refreshAll(boolean anyRefresh) {
        refreshAlertsSection();
        subscribeDevices();
        refreshAdapter();
        if (getResources().getBoolean(R.bool.allow_panel_status_cards)) {
            refreshPanelStatus();
        }
    }

    /**
     * Empty hook called right after the alerts fragment transaction is committed.
     */
    protected void onFragmentReady() {

    }
}
