/*
 * Drives a service details screen: it loads the account, the services status and, for statuses
 * where VeraProtect is active, a region eligibility check, then turns the result into header text,
 * action state and availability flags on the view. Loading is one Rx chain: loadAccountState,
 * loadServiceStatus, extractServiceStatus, fetchEligibility, onStatusLoaded,
 * updateIfNecessaryStatus and finally applyState. The action button goes through onStateAction,
 * which dispatches on the static activeState that applyState last computed. refreshStatus polls
 * until the status is PendingUser or Active, retrying every five seconds through retryWhenFailed
 * and RetryCountFunction.
 */
package com.prilenia.ui8.services.details.additional;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.init.ServiceViewMapper;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ParcelableLongDescription;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Location;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.cloud.common.LocationState;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.account.tasks.ControllerWeatherUseCase;
import com.lordemex.domain.billing.SwitchStripePlan;
import com.lordemex.domain.services.ServicesStatusUseCase;
import com.lordemex.domain.info.OemBlacklistUseCase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Implements ServiceDetailsView, so the view forwards item taps, status refreshes and the action
 * button here.
 */
public class ServiceDetailsPresenter extends BasePresenter<AdditionalServiceDetailsView> implements ServiceDetailsView {

  /**
   * Static, so it is shared by every presenter instance; applyState writes it and onStateAction
   * reads it.
   */
  private static ServicesStatusRequest.AdditionalServiceState activeState;
  UnitRepository unitRepository;
  EzloHubRepository hubInfoRepository;
  private final String upgradeLabel = "upgrade";
  private final String downgradeLabel = "downgrade";
  private final String protectServiceName = "VeraProtect";
  /**
   * Latest status from the load chain; null until one arrives, or when no entry matches
   * service.serviceId.
   */
  private ServicesStatusRequest.AdditionalServiceStatus status;
  /**
   * Status passed to the constructor and never reassigned in this class; chooseDowngradePlan
   * prefers it to the loaded one, and downgradeService and openService use only it.
   */
  private ServicesStatusRequest.AdditionalServiceStatus serviceStatus;
  /**
   * Eligibility flag from the second half of the loaded pair; null before the first load.
   */
  private Boolean loaded;
  private final DetailsService service;
  /**
   * States for which applyState, when no pending plan exists, shows the state message as header
   * and marks the service available.
   */
  private final List<ServicesStatusRequest.AdditionalServiceState> upgradableStates = Arrays.asList(
          ServicesStatusRequest.AdditionalServiceState.Available,
          ServicesStatusRequest.AdditionalServiceState.PendingUser,
          ServicesStatusRequest.AdditionalServiceState.PendingActivation,
          ServicesStatusRequest.AdditionalServiceState.InactiveDuePayment,
          ServicesStatusRequest.AdditionalServiceState.InactiveDeprecated
  );
  /**
   * Use this pattern to remove whitespaces so states could match
   */
  private final Pattern spacePattern = Pattern.compile(" ", Pattern.LITERAL);
  private final List<ServiceNameItem> detailItems;
  private final BillingSummary headerDetails;
  /**
   * Only ever set to downgradeLabel or upgradeLabel by chooseDowngradePlan and never cleared, so
   * once chosen it decides applyState for the rest of this presenter's life.
   */
  private String pendingPlan = null;
  /**
   * Decides whether the account is fetched before the status, and is also passed to every
   * ServicesStatusUseCase.
   */
  private boolean fetchAccount;
  /**
   * One-shot guard so onStatusLoaded opens the service location for PendingUser only once.
   */
  private boolean pendingUserPrompt = true;
  /**
   * Holds the subscription of the status load chain started by loadServiceStatus.
   */
  private Subscription accountSubscription;
  private Subscription statusSubscription;
  private Map<String, ServicesStatusRequest.AdditionalServiceStatus> legacyStatuses;
  private Subscription downgradeSubscription;
  /**
   * Together with the maxRetries + 1 counts in retryWhenFailed, 11 failed polls are retried and
   * the 12th ends the poll with an error.
   */
  private final int maxRetries = 11;
  private final int retryDelaySeconds = 5;
  /**
   * Set when the first load completes; applyState shows the not eligible dialog only from then on.
   */
  private boolean detailsLoaded = false;
  /**
   * Mailing state from the account, reused by refreshStatus for its status requests.
   */
  private String userState = null;

  ServiceDetailsPresenter(AdditionalServiceDetailsView mainView,
                          DetailsService service,
                          ServicesStatusRequest.AdditionalServiceStatus initialStatus,
                          boolean fetchAccount) {
    super(mainView);

    // Injection runs before loadAccountState because the load chain and applyState read the
    // injected repositories.
    DependencyProvider.instance.getAppComponent().injectServiceDetails(this);

    this.service = service;
    this.serviceStatus = initialStatus;
    this.detailItems = createDetailItems(service);
    // Null when there is no long description; onViewResumed then skips showSummary.
    this.headerDetails = (service.longDescription != null) ? createHeaderDetails(service.longDescription) : null;
    this.fetchAccount = fetchAccount;
    // Starts loading at construction. onViewResumed calls it again, and the subscription guard in
    // loadServiceStatus suppresses the duplicate while the first load is running.
    loadAccountState();
  }

  /**
   * Stores each half of the pair only when CollectionUtils.areEqual reports a change, and calls
   * applyState only then, so a repeated identical result does not redraw the view.
   */
  private void updateIfNecessaryStatus(Pair<ServicesStatusRequest.AdditionalServiceStatus, Boolean> d) {
    boolean dataChanged = !CollectionUtils.areEqual(status, d.first);
    boolean loadedChanged = !CollectionUtils.areEqual(loaded, d.second);
    if (dataChanged) {
      status = d.first;
    }
    if (loadedChanged) {
      loaded = d.second;
    }
    if (dataChanged || loadedChanged) {
      applyState();
    }
  }

  private void onPendingUser(ServicesStatusRequest.AdditionalServiceStatus status) {
    presenterView.openServiceLocation(status);
  }

  private void onInactive() {
    Logger.toaster.showDebug("inactive service todo");
  }

  private void onInactiveDuePayment() {
    if (isStarted()) {
      presenterView.showManagePayments();
    }
  }

  private void onPendingActivation() {
    Logger.toaster.showDebug("pending activation todo");
  }

  private void openService() {
    presenterView.openBillingPlans(service, serviceStatus);
  }

  /**
   * Applies the loaded status to the view: header text, action state and availability.
   */
  @SuppressLint("CheckResult")
  private void applyState() {
    // Does nothing until the view is started; onViewResumed calls it again afterwards.
    if (!isStarted()) {
      return;
    }

    // Clears both flags first so each path below starts from unavailable.
    presenterView.setAvailabilityFlags(false, false);

    // Not loaded or not eligible: the second flag is set only when no progress bar is showing, and
    // the not eligible dialog appears only when a status was passed in and a load has finished.
    if (status == null || loaded == null || !loaded) {
      presenterView.setAvailabilityFlags(false, !isProgressShowing());
      if (serviceStatus != null && detailsLoaded) presenterView.setNotEligibleDialogVisible(true);
      return;
    }
    presenterView.setNotEligibleDialogVisible(false);
    activeState = status.state;

    if (serviceStatus != null) chooseDowngradePlan(serviceStatus);
    else chooseDowngradePlan(status);

    boolean available = true;
    // A pending plan overrides the loaded state; a downgrade target, for example, turns
    // activeState into ActiveAndDowngradable so the action button calls downgradeService.
    if (pendingPlan != null) {
      if (pendingPlan.equals(downgradeLabel)) {
        presenterView.setHeaderText(R.string.ui8_ucase_downgrade);
        activeState = ServicesStatusRequest.AdditionalServiceState.ActiveAndDowngradable;
      } else if (pendingPlan.equals(upgradeLabel)) {
        activeState = ServicesStatusRequest.AdditionalServiceState.ActiveAndUpgradable;
        presenterView.setHeaderText(R.string.ui8_ucase_upgrade);
      } else {
        available = false;
      }
    } else {
      // Forced false when legacy status "1" names VeraProtect; otherwise true only for states in
      // upgradableStates, so Available gives true and Active gives false.
      boolean upgradable = legacyStatuses != null && legacyStatuses.get("1").serviceName.equals(protectServiceName) ? false : isUpgradableState(activeState);
      if (upgradable) {
        presenterView.setHeaderText(ServiceViewMapper.statusMessageRes(activeState));
        presenterView.setActionEnabled(false);
      }
      // ActivePendingCancellation keeps available true with the action enabled; any other state
      // makes availability equal to upgradable.
      if (activeState == ServicesStatusRequest.AdditionalServiceState.ActivePendingCancellation) {
        presenterView.setActionEnabled(true);
        presenterView.setHeaderText(R.string.ui8_pending_cancellation);
      } else available = upgradable;
    }
    // Users who are neither admin nor end user never see the service as available.
    if (!UserRoleChecker.isAdminOrEndUser()) available = false;

    // On new firmware an Available service also needs a filled hub location; that check answers
    // asynchronously in applyLocationCheck, which sets the flags itself.
    if (ControllerUtils.isOnNewFirmware() && available) {
      if (activeState == ServicesStatusRequest.AdditionalServiceState.Available){
        hubInfoRepository.observeHubInfo().subscribe(this::applyLocationCheck, Throwable::printStackTrace);
      }else {
        presenterView.setAvailabilityFlags(available, false);
      }
    } else {
      presenterView.setAvailabilityFlags(available, false);
    }

  }

  /**
   * Chooses the downgrade label when the first downgrade target names a plan (non-null and not the
   * string "false"), else the upgrade label under the same test; otherwise pendingPlan keeps its
   * value. Both lists need at least one entry.
   */
  private void chooseDowngradePlan(ServicesStatusRequest.AdditionalServiceStatus serviceStatus) {
    if (serviceStatus != null) {
      if (serviceStatus.downgradesTo.get(0).plan != null && !serviceStatus.downgradesTo.get(0).plan.equals("false")) {
        pendingPlan = downgradeLabel;
      } else if (serviceStatus.upgradesTo.get(0).plan != null && !serviceStatus.upgradesTo.get(0).plan.equals("false")) {
        pendingPlan = upgradeLabel;
      }
    }
  }


  /**
   * Wraps each description item in a ServiceNameItem named by its title, in source order; the
   * result is an empty list when there is no long description or no items.
   */
  private List<ServiceNameItem> createDetailItems(DetailsService service) {
    List<ServiceNameItem> items = new ArrayList<>();

    if (service.longDescription != null && service.longDescription.descriptionItems != null) {
      items = rx.Observable.from(service.longDescription.descriptionItems).map(i -> new ServiceNameItem(i.title, i)).toList().toBlocking().firstOrDefault(items);
    }
    return items;
  }

  private BillingSummary createHeaderDetails(ParcelableLongDescription longDescription) {
    return new BillingSummary(
            longDescription.name,
            longDescription.secondName,
            longDescription.description,
            longDescription.generalLocalLeftImageName,
            longDescription.generalLocalImageName,
            longDescription.servicePromoIcon,
            longDescription.tintColor);
  }

  private void onStatusHd(ServicesStatusRequest.AdditionalServiceStatus status) {
    //noinspection ConstantConditions
    presenterView.showAvailabilityConditions(status);
  }

  /**
   * Acts only when the constructor status has a downgrade target other than "false", switching
   * from its current plan to that target; the subscription check ignores repeated taps while a
   * switch is running.
   */
  private void downgradeService() {
    if (serviceStatus != null && !serviceStatus.downgradesTo.get(0).plan.equals("false")) {
      String stripePlan = serviceStatus.plan;
      String newStripePlan = serviceStatus.downgradesTo.get(0).plan;
      if (!RxJavaUtils.isSubscribed(downgradeSubscription)) {
        showProgressBar(true, R.string.ui8_downgrade_plan_in_progress);
        addSubscription(downgradeSubscription = executeUseCase(new SwitchStripePlan(stripePlan, newStripePlan)).compose(RxUtils.applySchedulers()).subscribe(v -> {
          onDowngradeDone(v);
        }, e -> onDowngradeError(e)));
      }
    }
  }

  /**
   * Also stores the response's legacy statuses for applyState. Returns the first status whose
   * mspServiceId equals this service's id, or null when the response is null or nothing matches.
   */
  private ServicesStatusRequest.AdditionalServiceStatus extractServiceStatus(ServicesStatusRequest.Response response) {
    ServicesStatusRequest.AdditionalServiceStatus serviceStatus = null;
    if (response != null) {
      legacyStatuses = response.legacyServicesStatus;
      for (ServicesStatusRequest.AdditionalServiceStatus status : response.servicesStatus.values()) {
        if (status.mspServiceId == service.serviceId) {
          serviceStatus = status;
          break;
        }
      }
    }
    return serviceStatus;
  }

  /**
   * Emits one pair of status and eligibility: (null, false) without a status, (status, true) when
   * VeraProtect is not active, and otherwise the result of the region check.
   */
  private rx.Observable<Pair<ServicesStatusRequest.AdditionalServiceStatus, Boolean>> fetchEligibility(ServicesStatusRequest.AdditionalServiceStatus status) {
    if (status == null) {
      return rx.Observable.just(new Pair<>(null, false));
    }

    if (!ServiceStatusHelper.isVeraProtectActive(status)) {
      return rx.Observable.just(new Pair<>(status, true));
    }

    rx.Observable<ControllerWeatherRequest.Location> weatherFetch;

    if (ControllerUtils.isOnNewFirmware()) {
      // New firmware: the hub's coordinates are reverse geocoded to one address, whose
      // coordinates, locality, admin area and country form the location; a missing hub location, a
      // geocoder IOException or no address yields a null location.
      weatherFetch = hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(unitRepository.getHubInfo(true)).flatMapObservable(hubInfo -> {
            Location hubLocation = hubInfo.getLocation();
            if (hubLocation != null) {
              List<Address> addresses = null;
              Geocoder geocoder = new Geocoder(Injection.provideContext());
              try {
                addresses = geocoder.getFromLocation(hubLocation.getLatitude(), hubLocation.getLongitude(), 1);
              } catch (IOException e) {
                e.printStackTrace();
              }

              if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
                ControllerWeatherRequest.Location newLocation = new ControllerWeatherRequest.Location(
                        String.valueOf(addresses.get(0).getLatitude()),
                        String.valueOf(addresses.get(0).getLongitude()),
                        addresses.get(0).getLocality(),
                        addresses.get(0).getAdminArea(),
                        addresses.get(0).getCountryName()
                );
                return rx.Observable.just(newLocation);
              }
            }
            return rx.Observable.just(null);
          }
      );
    } else {
      // Older firmware takes the location from the first controller weather entry, or null when it
      // has none.
      weatherFetch = new ControllerWeatherUseCase(Injection.provideControllerKey()).execute().map(r -> {
        if (r != null && r.get(0) != null && r.get(0).weather != null) {
          return r.get(0).weather.location;
        }
        return null;
      });
    }
    // zip waits for the blacklist, the account and the location and combines one of each; a
    // failure in any source fails the whole load and lands in onLoadError.
    return rx.Observable.zip(
            new OemBlacklistUseCase().execute(),
            new AccountDataUseCase().execute(),
            weatherFetch,
            (blacklist, account, weather) -> combineEligibility(status, blacklist, account, weather));
  }

  private boolean isUpgradableState(ServicesStatusRequest.AdditionalServiceState state) {
    return upgradableStates.contains(state);
  }

  /**
   * Not eligible without a blacklist, or when both location and account are missing. Region comes
   * from the weather location with spaces removed, falling back to the mailing state; country
   * falls back to the mailing country. Example: region "New York" is looked up as "NewYork", and
   * allowedCountries "US,CA" with country "us" passes because the test is an uppercase substring
   * match. An empty allowedCountries or unknown country allows any country.
   */
  private boolean isEligibleRegion(ControllerWeatherRequest.Location weatherLocation, AccountData account, Collection<String> blacklist) {
    if (blacklist == null || (weatherLocation == null && account == null)) {
      return false;
    }

    String region = weatherLocation != null && weatherLocation.region != null ? spacePattern.matcher(weatherLocation.region).replaceAll(Matcher.quoteReplacement("")) : null;
    String country = weatherLocation != null ? weatherLocation.country : null;

    if (account != null && account.mailing != null) {
      if (TextUtils.isEmpty(region) && account.mailing.state != null) {
        region = spacePattern.matcher(account.mailing.state).replaceAll(Matcher.quoteReplacement(""));
      }
      if (TextUtils.isEmpty(country)) {
        country = account.mailing.country;
      }
    }

    String allowedCountries = service.shortDescription != null && service.shortDescription.allowedCountries != null ? service.shortDescription.allowedCountries.toUpperCase() : "";

    boolean countryAllowed = true;
    if (!TextUtils.isEmpty(allowedCountries) && !TextUtils.isEmpty(country)) {
      countryAllowed = allowedCountries.contains(country.toUpperCase());
    }

    return !blacklist.contains(region) && countryAllowed;
  }

  /**
   * Hides progress and shows the error, then still opens account management.
   */
  private void onDowngradeError(Throwable e) {
    timber.log.Timber.e("loadServiceStatus error: %s", e.getMessage());
    showProgressBar(false);
    Logger.toaster.showError(e.getMessage());
    presenterView.openManageAccount();
  }

  private void onDowngradeDone(Void v) {
    showProgressBar(false);
    RxJavaUtils.unSubscribe(downgradeSubscription);
    presenterView.openManageAccount();
  }

  /**
   * Pairs the status with the region check result; this pair is what onStatusLoaded receives.
   */
  private Pair combineEligibility(ServicesStatusRequest.AdditionalServiceStatus status, Collection blacklist, AccountData account, ControllerWeatherRequest.Location location) {
    return new Pair<>(status, isEligibleRegion(location, account, blacklist));
  }

  /**
   * A missing account or mailing address loads the status with a null state; otherwise the mailing
   * state is kept for refreshStatus and passed on.
   */
  private void onAccountLoaded(AccountData account) {

    if (account == null || account.mailing == null) {
      loadServiceStatus(null);
      return;
    }
    userState = account.mailing.state;
    loadServiceStatus(userState);
  }

  /**
   * With fetchAccount the account is loaded first and its mailing state passed on; otherwise the
   * status loads straight away with a null state.
   */
  private void loadAccountState() {
    if (fetchAccount) {
      addSubscription(executeUseCase(new AccountDataUseCase()).subscribe(d -> {
        onAccountLoaded(d);
      }, e -> {
        onAccountError(e);
      }));
    } else {
      loadServiceStatus(null);
    }
  }

  /**
   * An account error does not stop the screen; the status still loads, with a null state.
   */
  private void onAccountError(Throwable e) {
    timber.log.Timber.e("error in GetUserAccountDataUseCase: %s", e.getMessage());
    loadServiceStatus(null);
  }

  private void onStatusLoaded(Pair statusPair) {
    showProgressBar(false);
    // Set before updating so this applyState pass can already show the not eligible dialog.
    detailsLoaded = true;
    updateIfNecessaryStatus(statusPair);
    if (status == null) {
      return;
    }
    // if this is new pending user status we should notify client
    if (status.state == ServicesStatusRequest.AdditionalServiceState.PendingUser && pendingUserPrompt && isStarted()) {
      pendingUserPrompt = false;
      presenterView.openServiceLocation(status);
    }
  }

  /**
   * Only hides progress and logs; the view keeps whatever state it had.
   */
  private void onLoadError(Throwable e) {
    // TODO: process loading error
    showProgressBar(false);
    timber.log.Timber.e("loadServiceStatus error: %s", e.getMessage());
  }

  /**
   * Example: count 12 is above maxRetries 11, so the error is rethrown through
   * Exceptions.propagate and the retry stream fails with it.
   */
  private Integer shouldRetry(Throwable t, Integer count) {
    if (count > maxRetries) {
      throw Exceptions.propagate(t);
    }
    return count;
  }

  /**
   * Every retry waits a fixed five seconds.
   */
  private rx.Observable retryDelay(Integer retryCount) {
    return rx.Observable.timer(retryDelaySeconds, TimeUnit.SECONDS);
  }

  /**
   * Each error is paired with a count from 1 to 12 through RetryCountFunction, which calls
   * onRetry; counts up to 11 become a five second timer that resubscribes the poll, and count 12
   * fails it.
   */
  private rx.Observable retryWhenFailed(rx.Observable<? extends Throwable> errors) {
    return errors
            .zipWith(rx.Observable.range(1, (maxRetries + 1)), new RetryCountFunction(this))
            .flatMap(this::retryDelay);
  }

  /**
   * Ends the poll and hides its progress, then opens the service location for PendingUser or
   * closes the screen with the service id for Active; nothing more happens when the view is not
   * started.
   */
  private void onStatusUpdated(ServicesStatusRequest.AdditionalServiceStatus status) {
    if (statusSubscription != null) {
      statusSubscription.unsubscribe();
    }
    presenterView.setProgressVisible(false);
    if (!isStarted()) {
      return;
    }
    if (status.state == ServicesStatusRequest.AdditionalServiceState.PendingUser) {
      pendingUserPrompt = false;
      presenterView.openServiceLocation(status);
    }

    if (status.state == ServicesStatusRequest.AdditionalServiceState.Active) {
      presenterView.finishWithServiceId(status.mspServiceId);
    }

  }

  /**
   * Once retries run out or the poll fails, the poll is unsubscribed and the full load chain
   * starts again.
   */
  private void onStatusPollError(Throwable e) {
    if (statusSubscription != null) {
      statusSubscription.unsubscribe();
    }
    presenterView.setProgressVisible(false);
    loadAccountState();
  }

  /**
   * Sets only the first flag, from whether the hub location's state is filled; expects a non-null
   * location.
   */
  private void applyLocationCheck(EzloHubInfo hubInfo) throws Exception {

    Location location = hubInfo.getLocation();
    String state = location.getState();

    // Reads as not default and not custom timezone. A null state counts as filled.
    boolean isFilled = state == null || (!state.equalsIgnoreCase(LocationState.DEFAULT.getState())
            && !state.equalsIgnoreCase(LocationState.CUSTOM_TIMEZONE.getState()));

    presenterView.setAvailabilityFlags(isFilled, false);
  }

  /**
   * Starts nothing while a load or a status poll is live, so calls from the constructor,
   * onViewResumed and error handlers do not stack requests. Progress shows until onStatusLoaded or
   * onLoadError.
   */
  private void loadServiceStatus(String state) {
    if (!RxJavaUtils.isSubscribed(accountSubscription) && !RxJavaUtils.isSubscribed(statusSubscription)) {
      showProgressBar(true, R.string.loading_protect);
      addSubscription(accountSubscription = executeUseCase(new ServicesStatusUseCase(fetchAccount, state))
              .map(response -> extractServiceStatus(response))
              .flatMap(status -> fetchEligibility(status))
              .subscribe(statusPair -> onStatusLoaded(statusPair), e -> onLoadError(e)));
    }
  }

  @Override
  public void handle(ParcelableServiceDescriptionListItem item) {
    presenterView.onItemSelected(item);
  }

  @Override
  public void refreshStatus(String uuid, double code, boolean withProgress) {
    // withProgress chooses the view's progress indicator; otherwise the progress bar is shown.
    if (withProgress) {
      presenterView.setProgressVisible(true);
    } else {
      presenterView.showProgressBar(true);
    }
    // Storing the poll in statusSubscription also blocks loadServiceStatus until the poll ends.
    addSubscription(statusSubscription = executeUseCase(new ServicesStatusUseCase(fetchAccount, userState))
            .map(response -> extractServiceStatus(response))
            .flatMap(status -> {
              // Any state other than PendingUser or Active becomes an error, so retryWhen keeps
              // polling every five seconds until one of them arrives or 11 retries are used.
              if (status.state != ServicesStatusRequest.AdditionalServiceState.PendingUser && status.state != ServicesStatusRequest.AdditionalServiceState.Active) {
                return rx.Observable.error(new Exception("not useful status"));
              }
              return rx.Observable.just(status);
            })
            .retryWhen(errors -> retryWhenFailed(errors))
            .subscribe(status -> onStatusUpdated(status), e -> onStatusPollError(e)));
  }

  @Override
  public void onStateAction() {
    // Does nothing before a status has loaded; PendingPayment, Available, Active,
    // ActivePendingCancellation and ActiveAndUpgradable all open the billing plans.
    if (status == null || activeState == null) return;
    switch (activeState) {
      case PendingPayment:
        openService();
        break;
      case Available:
        openService();
        break;
      case NotAvailable:
        onStatusHd(status);
        break;
      case InactiveDuePayment:
        onInactiveDuePayment();
        break;
      case InactiveDeprecated:
        onInactive();
        break;
      case Active:
        openService();
        break;
      case PendingUser:
        onPendingUser(status);
        break;
      case PendingActivation:
        onPendingActivation();
        break;
      case ActivePendingCancellation:
        openService();
        break;
      case ActiveAndUpgradable:
        openService();
        break;
      // ActiveAndDowngradable starts the plan switch instead of opening plans.
      case ActiveAndDowngradable:
        downgradeService();
        break;
      default:
        break;
    }
  }

  @Override
  public void onViewResumed() {
    super.onViewResumed();
    // A reload is requested on every resume; loadServiceStatus drops it while a load or poll is
    // running. applyState then redraws from the stored status.
    loadAccountState();
    presenterView.setServiceItems(detailItems);
    if (headerDetails != null) {
      presenterView.showSummary(headerDetails);
    }
    applyState();
  }

  /**
   * Called by RetryCountFunction for each failed poll; throws once the count passes maxRetries,
   * otherwise returns the count unchanged.
   */
  public Integer onRetry(Throwable t, Integer count) {
    shouldRetry(t, count);
    return count;
  }

}
