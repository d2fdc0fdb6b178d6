/*
 * Loads the service list, plan details and service status in parallel from the constructor, then
 * drives the welcome view from the combined result. Loading services fixes mainService and reruns
 * loadAccount, whose account state feeds loadServiceStatus. The matching status is checked against
 * a zip of blacklist, account and hub location, and stored by applyStatus. updateView then sets
 * promo, message and colour and enables continue. onContinue subscribes the first loaded plan
 * after fetching an ephemeral key, and either outcome opens the dashboard. Each subscription field
 * guards its load, so a request still running is not started twice.
 */
package com.prilenia.ui8.welcome;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.ephemeralkey.EphemeralKeyCache;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.services.billing.PlanData;
import com.prilenia.ui8.services.list.ServiceData;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ServiceShortDescription;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Location;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.data.service.mios.models.services.plans.Plan;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.account.tasks.ControllerWeatherUseCase;
import com.lordemex.domain.billing.GetStripeKey;
import com.lordemex.domain.billing.SubscribeStripePlan;
import com.lordemex.domain.services.ServiceDetailsUseCase;
import com.lordemex.domain.services.ServicesListUseCase;
import com.lordemex.domain.services.ServicesStatusUseCase;
import com.lordemex.domain.info.OemBlacklistUseCase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;

public class WelcomePresenterImpl extends BasePresenter<WelcomeView> implements WelcomePresenter {

    private static final Pattern SPACE_PATTERN = Pattern.compile(" ", Pattern.LITERAL);
    /**
     * This field is static, so all instances share it and each constructor overwrites it; -1
     * arrives here when the activity had no extra.
     */
    private static Long presetServiceId;
    /**
     * A state in this list turns on the promo and the stay-connected message in updateView; any
     * other state, or null, does not.
     */
    private static final List<ServicesStatusRequest.AdditionalServiceState> activeStates = Arrays.asList(
            ServicesStatusRequest.AdditionalServiceState.Available,
            ServicesStatusRequest.AdditionalServiceState.PendingUser,
            ServicesStatusRequest.AdditionalServiceState.PendingActivation,
            ServicesStatusRequest.AdditionalServiceState.InactiveDuePayment,
            ServicesStatusRequest.AdditionalServiceState.InactiveDeprecated);
    /**
     * Null until onServicesLoaded runs; onLearnMore does nothing before then.
     */
    private List<ServiceData> serviceList;
    /**
     * Null until onPlansLoaded runs; getSelectedPlan takes its first entry.
     */
    private List<PlanData> planList;
    /**
     * Set by onServicesLoaded; while it is null, findServiceStatus matches nothing.
     */
    private DetailsService mainService;
    /**
     * Each subscription doubles as an in-flight flag that is checked before the matching request
     * starts.
     */
    private Subscription servicesSubscription;
    private Subscription plansSubscription;
    private Subscription statusSubscription;
    private Subscription purchaseSubscription;
    /**
     * Together with stateActive, this holds the last applied status pair; stateActive is the
     * Boolean from checkServiceStatus, and updateView reads both.
     */
    private ServicesStatusRequest.AdditionalServiceStatus serviceStatus;
    private Boolean stateActive;
    /**
     * When false, the account is never fetched and status is requested with a null account state.
     */
    private boolean fetchAccount;

    protected WelcomePresenterImpl(WelcomeView view, Long preselectedServiceId, boolean fetchAccount) {
        super(view);
        // Injection comes before the loads, which can reach the injected unitRepository.
        DependencyProvider.instance.getAppComponent().injectWelcome(this);
        presetServiceId = preselectedServiceId;
        this.fetchAccount = fetchAccount;
        loadServices();
        loadAccount();
        loadPlans();
    }

    /**
     * Package-private so that WelcomeRepositoryInjector can set it; only the newer-firmware
     * location path reads it.
     */
    UnitRepository unitRepository;

    @Override
    public void onContinue() {
        startPurchase();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Refreshes status each time the view resumes; loadServiceStatus ignores the call while a
        // previous status request is still subscribed.
        loadAccount();
    }

    @Override
    public void onLearnMore() {
        if (serviceList != null) {
            // The last service with id 3 wins; otherwise the first one is shown.
            int serviceIndex = 0;
            for (int i = 0; i < serviceList.size(); i++)
                if (serviceList.get(i).id.serviceId == 3)
                    serviceIndex = i;
            if (isStarted()) {
                presenterView.openServiceDetails(serviceList.get(serviceIndex).id);
            }
        }
    }

    private void applyStatus(Pair<ServicesStatusRequest.AdditionalServiceStatus, Boolean> pair) {
        // Either way, the fields end up equal to the pair's values, and the view is refreshed on
        // every call, even when nothing changed.
        boolean hasSameStatus = CollectionUtils.areEqual(serviceStatus, pair.first);
        boolean hasSameActiveState = CollectionUtils.areEqual(stateActive, pair.second);

        if (!hasSameStatus) {
            serviceStatus = pair.first;
        }
        if (!hasSameActiveState) {
            stateActive = pair.second;
        }
        updateView();
    }

    private void showContinueButton() {
        presenterView.setErrorMessage(R.string.ui8_constellation_continue_to_dashboard);
        presenterView.setButtonTextColor(R.color.text_light_color);
    }

    private void showStayConnectedButton() {
        presenterView.setErrorMessage(R.string.ui8_constellation_stay_always_connected);
        presenterView.setButtonTextColor(R.color.edit_text_border_color);
    }

    private void startPurchase() {
        Plan plan = getSelectedPlan();
        // Nothing happens until plans have loaded with at least one entry, and a second tap is
        // ignored while a purchase is still running.
        if (plan == null || RxJavaUtils.isSubscribed(this.purchaseSubscription)) {
            return;
        }
        showProgressBar(true, R.string.loading_protect);
        // take(1) limits the flow to one key emission, so one tap sends at most one purchase
        // request.
        EphemeralKeyCache.refreshKey();
        this.addSubscription(this.purchaseSubscription = EphemeralKeyCache.getEphemeralKey()
                .take(1)
                .flatMap(ephemeralKeyResult -> this.purchasePlan(plan, (GetStripeKey.StripeKeyResult) ephemeralKeyResult))
                .compose(RxUtils.applySchedulers())
                .subscribe(ignore -> this.onPurchaseSuccess(ignore), e -> this.onPurchaseError(e)));
    }

    private void updateView() {
        if (this.isStarted()) {
            // For example, state PendingUser with stateActive true shows the promo and the
            // stay-connected message; the same state with stateActive false, or no status at all,
            // shows the proceed text and the continue message.
            if (this.serviceStatus != null && this.stateActive != null && this.stateActive) {
                ServicesStatusRequest.AdditionalServiceState state = this.serviceStatus.state;
                this.presenterView.setProfessionalMonitoring(isActiveState(state));
                if (isActiveState(state)) {
                    this.showStayConnectedButton();
                } else {
                    this.showContinueButton();
                }

            } else {
                this.presenterView.setProfessionalMonitoring(false);
                this.showContinueButton();
            }
        }
        // These calls run even when the view is not started, so progress is hidden and continue is
        // enabled after every status result or error.
        this.showProgressBar(false);
        this.presenterView.enableContinue();
    }

    private static PlanData toPlanData(Plan plan, Plan selectedPlan) {
        // Text fields go through emptyIfNull, so PlanData gets empty strings instead of null; the
        // amount is passed unchanged.
        String billingPlanExtraTitle = plan.legacyData.description.billingPlanExtraTitle;
        return new PlanData(plan,
                emptyIfNull(plan.mspBundleName),
                emptyIfNull(billingPlanExtraTitle),
                plan.mspStripeAmount,
                emptyIfNull(plan.mspStripeCurrency),
                emptyIfNull(plan.legacyData.cyclePeriod),
                emptyIfNull(plan.legacyData.description.descriptionForAndroid),
                plan.equals(selectedPlan));
    }

    private List<PlanData> toPlanDataList(Iterable<Plan> plans) {
        // On the first load from loadPlans, planList is still null, so selectedPlan is null and no
        // entry is marked selected. The blocking call returns at once because the source is an
        // in-memory iterable.
        Plan selectedPlan = getSelectedPlan();
        return (List) Observable.from(plans).map(p2 -> toPlanData(p2, selectedPlan))
                .toList().toBlocking().firstOrDefault(Collections.emptyList());
    }

    private static List<ServiceData> toServiceDataList(Iterable<Service> input, Long selectedService) {
        // loadServices passes null, so every entry's selected flag is null rather than false; with
        // an id, the flag is true only for the service whose serviceId equals it.
        return (List) Observable.from(input).map(s -> new DetailsService(s))
                .map(service -> toServiceData(service, selectedService == null ? null : service.serviceId == selectedService))
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    private static ServiceData toServiceData(DetailsService service, Boolean selected) {
        // Without a short description, only the service itself is wrapped, with no texts, icons or
        // selected flag.
        ServiceShortDescription d = service.shortDescription;
        if (d == null) {
            return new ServiceData(service);
        }
        return new ServiceData(service, d.name, d.shortDetail, d.description, d.serviceLeftIcon, d.serviceRightIcon, d.servicePromoIcon, selected);
    }

    private static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    private Plan getSelectedPlan() {
        // The first plan in planList counts as selected; the result is null when plans have not
        // loaded or the list is empty.
        return this.planList != null ? (Plan) Observable.from(this.planList).map(pd -> pd.plan).toBlocking().firstOrDefault(null) : null;
    }

    private ServicesStatusRequest.AdditionalServiceStatus findServiceStatus(ServicesStatusRequest.Response response) {
        // Returns the first status whose mspServiceId equals mainService's serviceId, or null when
        // none matches or either input is null.
        if (response != null && mainService != null) {
            for (ServicesStatusRequest.AdditionalServiceStatus status : response.servicesStatus.values()) {
                // Requires mainService set by onServicesLoaded; status is reloaded once services
                // arrive.
                if (status.mspServiceId == mainService.serviceId) {
                    return status;
                }
            }
        }
        return null;
    }

    private static boolean isActiveState(ServicesStatusRequest.AdditionalServiceState state) {
        // This is a plain list membership test; a null state matches no entry, so it gives false.
        return activeStates.contains(state);
    }

    // True when the region is not in the given collection and the service allows the country.
    private boolean isLocationMissing(ControllerWeatherRequest.Location weatherLocation, AccountData accountData, Collection<String> countries) {
        String accountCountry;
        // && binds tighter than ||, so this is true when countries is null or when both location
        // sources are null.
        if (countries == null || weatherLocation == null && accountData == null) {
            return false;
        }
        String region = null;
        String country = null;
        if (weatherLocation != null) {
            // Spaces are stripped from the region, so a value such as "New York" is compared as
            // "NewYork".
            region = SPACE_PATTERN.matcher(emptyIfNull(weatherLocation.region)).replaceAll(Matcher.quoteReplacement(""));
            country = weatherLocation.country;
        }
        if (accountData != null && accountData.mailing != null) {
            String accountState = accountData.mailing.state;
            accountCountry = accountData.mailing.country;
            // Account mailing data fills only what the weather location left empty; for example, a
            // weather region with a null country takes the mailing country.
            if (TextUtils.isEmpty(region)) {
                region = SPACE_PATTERN.matcher(emptyIfNull(accountState)).replaceAll(Matcher.quoteReplacement(""));
            }
            if (TextUtils.isEmpty(country)) {
                country = accountCountry;
            }
        }
        // mainService is non-null here, because this is reached only with a status that
        // findServiceStatus found.
        String str = mainService.shortDescription != null && mainService.shortDescription.allowedCountries != null ? mainService.shortDescription.allowedCountries.toUpperCase() : "";
        // An empty allowed list or an unknown country counts as allowed; otherwise the upper-cased
        // country must appear as a substring, so "ca" passes against "US,CA".
        boolean isAllowedInCountry = TextUtils.isEmpty(str) || TextUtils.isEmpty(country) || str.contains(country.toUpperCase());
        // For example, region "NewYork" that is absent from countries, with an allowed country,
        // gives true.
        return !countries.contains(region) && isAllowedInCountry;
    }

    private Pair combineStatus(ServicesStatusRequest.AdditionalServiceStatus status, Collection collection, AccountData data, ControllerWeatherRequest.Location location) {
        return new Pair(status, isLocationMissing(location, data, collection));
    }

    private Observable<Pair<ServicesStatusRequest.AdditionalServiceStatus, Boolean>> checkServiceStatus(ServicesStatusRequest.AdditionalServiceStatus status) {
        // There are three outcomes: no status gives (null, false); a status that
        // ServiceStatusHelper reports inactive gives (status, true); otherwise the flag comes from
        // isLocationMissing over the zipped sources.
        if (status == null) {
            return Observable.just(new Pair(null, false));
        }
        if (!ServiceStatusHelper.isVeraProtectActive(status)) {
            return Observable.just(new Pair(status, true));
        }
        // Newer firmware resolves the hub's coordinates through the geocoder, older one uses the weather data.
        Observable<ControllerWeatherRequest.Location> controllerLocation = ControllerUtils.isOnNewFirmware() ? hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(this.unitRepository.getHubInfo(true)).toObservable().flatMap(hub -> {
            List<Address> addresses;
            Geocoder geocoder;
            Location location = hub.getLocation();
            // A hub without a location yields null, so isLocationMissing then relies on account
            // data.
            if (location == null) {
                return Observable.just(null);
            }
            geocoder = new Geocoder(Injection.provideContext());
            try {
                // Asks for at most one address; an IOException is logged and treated like no
                // address.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
                addresses = null;
            }
            if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
                // The admin area fills the region slot and the country name fills the country
                // slot.
                ControllerWeatherRequest.Location hubLocation = new ControllerWeatherRequest.Location(String.valueOf(addresses.get(0).getLatitude()),
                        String.valueOf(addresses.get(0).getLongitude()),
                        addresses.get(0).getLocality(), addresses.get(0).getAdminArea(),
                        addresses.get(0).getCountryName());
                return Observable.just(hubLocation);
            } else {
                return Observable.just(null);
            }
        }) : new ControllerWeatherUseCase(Injection.provideControllerKey()).execute().map(data -> {
            // Only the first weather entry's location is used; missing data yields null.
            if (data != null && !data.isEmpty() && data.get(0) != null
                    && ((ControllerWeatherRequest.GetWeatherData) data.get(0)).weather != null) {
                return ((ControllerWeatherRequest.GetWeatherData) data.get(0)).weather.location;
            } else {
                return null;
            }
        });
        // zip waits for one value from each of the three sources; an error in any of them reaches
        // onStatusError instead.
        return Observable.zip(new OemBlacklistUseCase().execute(), new AccountDataUseCase().execute(), controllerLocation, (collection, data, location) -> this.combineStatus(status, collection, data, location));
    }

    private void onAccountLoaded(AccountData data) {
        // Without mailing data, no status request is started.
        if (data != null && data.mailing != null) {
            this.loadServiceStatus(data.mailing.state);
        }
    }

    private void loadAccount() {
        if (fetchAccount) {
            this.addSubscription(this.executeUseCase(new AccountDataUseCase()).subscribe(data -> this.onAccountLoaded(data), e -> this.onAccountError(e)));
        } else {
            this.loadServiceStatus(null);
        }
    }

    private void onAccountError(Throwable e) {
        timber.log.Timber.e("error in GetUserAccountDataUseCase: %s", e.getMessage());
        // A failed account load still loads status, only without an account state.
        this.loadServiceStatus(null);
    }

    private void onServicesLoaded(List<ServiceData> list) {
        serviceList = list;
        // With more than two services the third becomes mainService, otherwise the first; for
        // example, five services pick index 2 and two pick index 0.
        if (serviceList.size() > 2) {
            mainService = serviceList.get(2).id;
        } else {
            mainService = serviceList.get(0).id;
        }
        // Dropping the finished subscription lets the guard in loadServices treat it as idle.
        RxJavaUtils.unSubscribe(this.servicesSubscription);
        loadAccount();
    }

    private void onPlansLoaded(List<PlanData> list) {
        planList = list;
        RxJavaUtils.unSubscribe(this.plansSubscription);
    }

    private void onStatusLoaded(Pair<ServicesStatusRequest.AdditionalServiceStatus, Boolean> pair) {
        this.applyStatus(pair);
        // Unsubscribing after applying lets loadServiceStatus start the next request, such as the
        // one from onViewResumed.
        RxJavaUtils.unSubscribe(this.statusSubscription);
    }

    private void onStatusError(Throwable e) {
        // The view is still updated from the last stored status, so progress is hidden and
        // continue is enabled.
        updateView();
        timber.log.Timber.e("loadServiceStatus error: %s", e.getMessage());
    }

    private Observable<Void> purchasePlan(Plan plan, GetStripeKey.StripeKeyResult result) {
        // The key result only orders this call after the key fetch; the subscription uses the
        // plan's mspStripePlanId.
        return this.executeUseCase(new SubscribeStripePlan(plan.mspStripePlanId));
    }

    private void onPurchaseSuccess(Void result) {
        if (isStarted()) {
            this.presenterView.openDashboard();
        }
        showProgressBar(false);
        RxJavaUtils.unSubscribe(this.purchaseSubscription);
    }

    private void onPurchaseError(Throwable throwable) {
        timber.log.Timber.e("loadServiceStatus error: %s", throwable.getMessage());
        showProgressBar(false);
        // A failed purchase still leads to the dashboard once it has been logged and progress is
        // hidden.
        if (isStarted()) {
            this.presenterView.openDashboard();
        }
    }

    private void loadServices() {
        if (!RxJavaUtils.isSubscribed(this.servicesSubscription)) {
            // take(1) keeps only the first list; an error is printed and leaves serviceList null.
            this.addSubscription(this.servicesSubscription = this.executeUseCase(new ServicesListUseCase())
                    .map(s -> toServiceDataList(s, null))
                    .take(1)
                    .subscribe(s -> this.onServicesLoaded((List<ServiceData>) s), Throwable::printStackTrace));
        }
    }

    private void loadPlans() {
        if (RxJavaUtils.isSubscribed(this.plansSubscription)) {
            return;
        }

        // Falls back to service 4 when no service was preselected.
        if (presetServiceId == null || presetServiceId == -1) {
            presetServiceId = 4L;
        }

        // take(1) keeps the first plan list; an error is printed and leaves planList null, so
        // continue then does nothing.
        this.addSubscription(this.plansSubscription = this.executeUseCase(new ServiceDetailsUseCase(presetServiceId))
                .map(sd -> this.toPlanDataList(sd))
                .take(1)
                .subscribe(p -> this.onPlansLoaded((List<PlanData>) p), Throwable::printStackTrace));
    }

    private void loadServiceStatus(String accountState) {
        if (RxJavaUtils.isSubscribed(this.statusSubscription)) {
            return;
        }
        // Progress stays visible from here until updateView hides it on a result or an error.
        this.showProgressBar(true);
        // The pipeline takes the statuses from the use case, picks the one for mainService, runs
        // the location check, then calls applyStatus.
        this.addSubscription(this.statusSubscription = this.executeUseCase(new ServicesStatusUseCase(this.fetchAccount, accountState))
                .map(s -> this.findServiceStatus(s))
                .flatMap(serviceStatus -> this.checkServiceStatus((ServicesStatusRequest.AdditionalServiceStatus) serviceStatus))
                .subscribe(b -> this.onStatusLoaded((Pair<ServicesStatusRequest.AdditionalServiceStatus, Boolean>) b), e -> this.onStatusError(e)));
    }
}
