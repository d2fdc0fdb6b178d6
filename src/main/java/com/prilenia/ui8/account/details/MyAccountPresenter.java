/*
 * Drives the account details screen: it loads the account, then the service statuses together with
 * site settings, turns each active status into a SubscriptionPlan and pushes the list to
 * MyAccountView. Construction starts this chain at once, or after a 5-second one-shot timer when
 * autoRefresh is set, and also loads the service catalogue that is used when a plan dialog is
 * dismissed. Fields filled while mapping (statusMap, legacyServices, currentStatus, mspServiceId,
 * selectedPlanId) are read later by the cancel, details and dismiss handlers, so those handlers
 * depend on a finished status load. View updates are skipped until the presenter is started and
 * are replayed from onViewResumed.
 */
package com.prilenia.ui8.account.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.dialog.MessageAndProgressView;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.ui8.ephemeralkey.EphemeralKeyCache;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.init.ServiceViewMapper;
import com.prilenia.ui8.services.billing.paymentmethods.PaymentFlow;
import com.prilenia.ui8.services.list.ServiceData;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ServiceShortDescription;
import com.prilenia.ui8.utils.EnabledStateProvider;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest.Address;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceStatus;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.ChangingPlan;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.billing.GetStripeKey;
import com.lordemex.domain.billing.UnsubscribeLegacyPlan;
import com.lordemex.domain.billing.UnsubscribeStripePlan;
import com.lordemex.domain.services.RapidResponseSettingsUseCase;
import com.lordemex.domain.services.ServicesListUseCase;
import com.lordemex.domain.services.ServicesStatusUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Only autoRefresh survives a save and restore; every other field is rebuilt by reloading.
 */
public class MyAccountPresenter extends BasePresenter<MyAccountView> implements MyAccountContract,
    StateHolder<MyAccountPresenter.SavedState> {
  private final PaymentFlow purchaseFlow;
  /**
   * Plans last mapped from the status response; null until the first load finishes, and
   * deliverServices sends nothing while it is null.
   */
  private List<SubscriptionPlan> accountServices;
  /**
   * When true, the first load waits for the refresh timer, and a first plan that shows the cancel
   * control triggers showWelcome once instead of the list.
   */
  private boolean autoRefresh;
  private Subscription settingsSubscription;
  private Subscription servicesSubscription;
  private List<ServiceData> serviceList;
  /**
   * Status map chosen by mapStatuses, keyed by service id; the entry under "1" is read by
   * onRefresh and by the billing-plan cancel request. It is reset to null on each mapping.
   */
  private Map<String, AdditionalServiceStatus> statusMap;
  /**
   * Set by mapStatuses; it decides which cancel request cancelAdditionalService sends and gates
   * selectPlan and canEditPlans.
   */
  private boolean legacyServices;
  private boolean hasAccount;
  private boolean permitted;
  private Subscription refreshSubscription;
  /**
   * Last status passed to toServiceItem, so after a mapping pass it holds the final status mapped;
   * onDismiss shows it.
   */
  private AdditionalServiceStatus currentStatus;
  /**
   * Set by selectPlan; because the downgrade check runs after the upgrade check for each status, a
   * qualifying downgrade target overwrites the upgrade target.
   */
  private int selectedPlanId;
  /**
   * mspServiceId of the last mapped status, sent to the view by notifyAccountUpdated; it keeps its
   * old value (0 at first) when nothing is mapped.
   */
  private long mspServiceId;

  /**
   * The flags are assigned before startRefreshTimer because it reads autoRefresh and, through
   * loadAccount, hasAccount. View calls made here are dropped unless the presenter is already
   * started.
   */
  MyAccountPresenter(MyAccountView view, PaymentFlow purchaseFlow, boolean autoRefresh,
                     boolean hasAccount, boolean permittedForRole) {
    super(view);
    this.purchaseFlow = purchaseFlow;
    addSubscription(EnabledStateProvider.fetchEnabledState().subscribe());
    this.autoRefresh = autoRefresh;
    this.hasAccount = hasAccount;
    this.permitted = permittedForRole;
    startRefreshTimer();
    loadServices();
  }

  @Override
  public void setAccountServices(List<SubscriptionPlan> accountServices) {
    this.accountServices = accountServices;
  }

  @Override
  public void onRefresh() {
    // Shows the main service's status only after a mapping has kept a status map that holds key
    // "1".
    if (statusMap != null && statusMap.get("1") != null) {
      presenterView.showStatus(statusMap.get("1"));
    }
  }

  @Override
  public void onViewResumed() {
    super.onViewResumed();
    // Replays the plan list and progress state that were skipped while not started; progress stays
    // on while the refresh timer is pending or the settings load is running.
    deliverServices();
    if (RxJavaUtils.isSubscribed(refreshSubscription)) {
      updateProgressVisible(true);
    } else {
      updateProgressVisible(RxJavaUtils.isSubscribed(settingsSubscription));
    }
  }

  @Override
  public void onPlanChanged(String planId) {
    // The user's answer becomes the dismiss flag of the cancel: true closes the dialog after
    // success, false reloads the account.
    presenterView.askConfirmation(result -> cancelAdditionalService(planId, result));
  }

  @Override
  public void onPlanCancelled(final String planId) {
    // Routes the payment flow's messages and progress through this presenter's own display
    // methods.
    purchaseFlow.openPaymentMethods(new MessageAndProgressView() {
      @Override
      public void showMessage(int resId) {
        MyAccountPresenter.this.showMessage(resId);
      }

      @Override
      public void showMessageManualDismiss(int resId) {
        MyAccountPresenter.this.showMessageManualDismiss(resId);
      }

      @Override
      public void showProgressBar(boolean show) {
        MyAccountPresenter.this.showProgressBar(show);
      }

      @Override
      public void showProgressBar(boolean show, int resId) {
        MyAccountPresenter.this.showProgressBar(show, resId);
      }

      @Override
      public void showProgressBar(boolean show, boolean done) {
        MyAccountPresenter.this.showProgressBar(show, done);
      }

      @Override
      public void showProgressBar(boolean show, int resId, boolean showProgress) {
        MyAccountPresenter.this.showProgressBar(show, resId, showProgress);
      }
    }, false);
  }

  @Override
  public void onPlanRenewed(String planId) {
    presenterView.showHelp();
  }

  @Override
  public void onPlanUpgraded(String planId) {
    presenterView.showWelcome();
  }

  @Override
  public void onPlanDetails(String planId) {
    // Expects accountServices to be set. Plan ids match case-insensitively; the last match wins,
    // and 0 is sent when none matches.
    int discountId = 0;
    for (SubscriptionPlan plan : accountServices) {
      if (plan.planId.equalsIgnoreCase(planId)) {
        discountId = plan.discountResId;
      }
    }
    presenterView.showServiceIndex(discountId);
  }

  @Override
  public void onAction() {
    presenterView.closeScreen();
  }

  @Override
  public SavedState saveState() {
    return new SavedState(autoRefresh);
  }

  @Override
  public void restoreState(SavedState savedState) {
    if (savedState != null) {
      this.autoRefresh = savedState.autoRefresh;
    }
  }

  /**
   * Parcelable holder for autoRefresh, written as one byte (1 for true, 0 for false); any non-zero
   * byte reads back as true.
   */
  static class SavedState implements Parcelable {
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
    private final boolean autoRefresh;

    SavedState(boolean autoRefresh) {
      this.autoRefresh = autoRefresh;
    }

    protected SavedState(Parcel in) {
      autoRefresh = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByte((byte) (autoRefresh ? 1 : 0));
    }

  }

  /**
   * Called from flatMap, so the Stripe unsubscribe starts only after the ephemeral key has been
   * emitted.
   */
  private Observable<String> cancelServiceRequest(String planId, GetStripeKey.StripeKeyResult keyResult) {
    return executeUseCase(new UnsubscribeStripePlan(planId));
  }

  /**
   * A dismiss of true closes the dialog; false reloads the account and statuses through refresh.
   */
  private void onCancelResult(Boolean dismiss, String aBoolean) {
    showProgressBar(false);
    if (dismiss) {
      presenterView.closeDialog();
    } else {
      refresh();
    }
  }

  private void onCancelError(Throwable throwable) {
    showProgressBar(false);
    throwable.printStackTrace();
    showMessage(R.string.error);
  }

  private Observable<String> buildBillingRequest(GetStripeKey.StripeKeyResult stripeKeyResult) {
    // Reads pk_billingPlan and pk_billing from the "1" status, so statusMap must hold that entry.
    return executeUseCase(new UnsubscribeLegacyPlan(statusMap.get("1").pk_billingPlan,
        statusMap.get("1").pk_billing));
  }

  private void onPlanChangeResult(String aBoolean) {
    showProgressBar(false);
    presenterView.closeDialog();
  }

  /**
   * Editing needs the role permission given at construction, legacyServices as set by the last
   * mapping, and a status map.
   */
  private boolean canEditPlans() {
    return permitted && legacyServices && statusMap != null;
  }

  /**
   * Returns the site's testMode only for an active protect status with end-user permission,
   * otherwise null; it is also null when no site was found.
   */
  private Integer selectIfPermitted(AdditionalServiceStatus additionalServiceStatus,
                                    Integer testMode) {
    if (ServiceStatusHelper.isVeraProtectActive(additionalServiceStatus) && hasEndUserPermission()) {
      return testMode;
    }
    return null;
  }

  private void onPlanChangeError(Throwable throwable) {
    showProgressBar(false);
    throwable.printStackTrace();
    showMessage(R.string.error);
  }

  private boolean isActivePaid(AdditionalServiceStatus additionalServiceStatus) {
    return ServiceStatusHelper.isVeraProtectActive(additionalServiceStatus) &&
        hasEndUserPermission() && additionalServiceStatus.state == AdditionalServiceState.Active;
  }

  private boolean isChangeable(AdditionalServiceStatus additionalServiceStatus) {
    // Changeable means a plan other than CMS_Self_Monthly_bundle, end-user permission, and state
    // PendingUser, PendingActivation or Active; every other state falls through to false.
    if (!additionalServiceStatus.plan.equals("CMS_Self_Monthly_bundle") && hasEndUserPermission()) {
      switch (additionalServiceStatus.state) {
        case PendingUser:
        case PendingActivation:
        case Active:
          return true;
      }
    }
    return false;
  }

  private void cancelAdditionalService(String planId, Boolean dismiss) {
    showProgressBar(true, R.string.ui8_please_wait_cancelling);
    // With legacyServices true, the Stripe unsubscribe is sent and success dismisses or reloads.
    // Otherwise the billing-plan request built from status "1" is sent and success closes the
    // dialog. take(1) makes each path use a single key emission.
    if (legacyServices) {
      addSubscription(EphemeralKeyCache.getEphemeralKey().take(1)
          .flatMap(keyResult -> cancelServiceRequest(planId, keyResult))
          .subscribe(result -> onCancelResult(dismiss, result), throwable -> onCancelError(throwable)));
    } else {
      addSubscription(EphemeralKeyCache.getEphemeralKey().take(1)
          .flatMap(stripeKeyResult -> buildBillingRequest(stripeKeyResult))
          .subscribe(result -> onPlanChangeResult(result),
              throwable -> onPlanChangeError(throwable)));
    }
  }

  private boolean canDowngrade(AdditionalServiceStatus additionalServiceStatus) {
    // Only the first downgrade target is checked, so the list needs at least one entry; selectPlan
    // may store that target's id.
    return selectPlan(additionalServiceStatus.downgradesTo.get(0));
  }

  private boolean canCancel(AdditionalServiceStatus additionalServiceStatus) {
    // An Active plan whose name lacks "bundle" is cancellable for a user with end-user permission.
    // Failing that, the server's canCancel flag decides: 1 means true, while null or any other
    // value means false.
    if (additionalServiceStatus.state == AdditionalServiceState.Active &&
        !additionalServiceStatus.plan.contains("bundle") && hasEndUserPermission()) {
      return true;
    } else if (additionalServiceStatus.canCancel != null) {
      return additionalServiceStatus.canCancel == 1;
    }
    return false;
  }

  private void loadServices() {
    // Skipped while a catalogue load is running. Errors are only printed, which leaves serviceList
    // null, so onDismiss does nothing.
    if (!RxJavaUtils.isSubscribed(servicesSubscription)) {
      addSubscription(servicesSubscription = executeUseCase(new ServicesListUseCase())
          .map(array -> mapServicesIterable(array))
          .take(1)
          .subscribe(services -> onServicesLoaded(services), Throwable::printStackTrace));
    }
  }

  private boolean isPendingUser(AdditionalServiceState state) {
    return state == AdditionalServiceState.PendingUser && hasEndUserPermission();
  }

  private void loadRapidResponseSettings(String state) {
    // Guarded so that only one status load runs at a time. A settings failure is replaced by an
    // empty site list, so only a status failure reaches onRapidResponseError; the outer
    // onErrorReturn turns that failure into false so the stream completes normally.
    if (!RxJavaUtils.isSubscribed(settingsSubscription)) {
      addSubscription(settingsSubscription = Observable.zip(
          new ServicesStatusUseCase(hasAccount, state).execute(),
          new RapidResponseSettingsUseCase().execute()
              .onErrorReturn(throwable -> new RapidResponseSettingsRequest.Response(new ArrayList<>())),
          (statuses, settings) -> onRapidResponse(statuses, settings)).onErrorReturn(
          throwable -> {
            onRapidResponseError(throwable);
            return false;
          }).subscribe());
      updateProgressVisible(RxJavaUtils.isSubscribed(settingsSubscription));
    }
  }

  private boolean canUpgrade(AdditionalServiceStatus additionalServiceStatus) {
    // Same rule as canDowngrade, applied to the first upgrade target; toServiceItem calls it
    // before canDowngrade.
    return selectPlan(additionalServiceStatus.upgradesTo.get(0));
  }

  private void startRefreshTimer() {
    // With autoRefresh, the account load waits 5000 ms (5 seconds) and runs on the Android main
    // thread; otherwise it starts at once.
    if (autoRefresh) {
      updateProgressVisible(RxJavaUtils.isSubscribed(refreshSubscription =
          Observable.timer(5000L, TimeUnit.MILLISECONDS)
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(tick -> onRefreshTick(tick), error -> onRefreshError(error))));
    } else {
      loadAccount();
    }
  }

  private List<SubscriptionPlan> mapStatuses(ServicesStatusRequest.Response data,
                                             Address selectedSite) {
    if (data == null) {
      return Collections.emptyList();
    }
    // Cleared first so that a response without a usable map does not leave one from an earlier
    // load.
    statusMap = null;
    // Legacy statuses are used when the new ones are missing or the main service is still only available
    if (data.servicesStatus == null && data.legacyServicesStatus != null ||
        data.servicesStatus != null && data.legacyServicesStatus != null &&
            data.servicesStatus.get("1").state.equals(AdditionalServiceState.Available)) {
      // In this branch legacyServices is false, and the legacy map both feeds the list and serves
      // as statusMap.
      legacyServices = false;
      statusMap = data.legacyServicesStatus;
      // Only statuses whose state is not Available, NotAvailable or Unknown become plans;
      // toList().toBlocking() collects them synchronously, and an empty result gives an empty
      // list.
      return Observable.from(data.legacyServicesStatus.values())
          .filter(status -> isActiveStatus(status))
          .map(status -> buildItemForAddress(selectedSite, status))
          .toList().toBlocking().firstOrDefault(Collections.emptyList());
    }
    // Otherwise the list comes from servicesStatus. statusMap is kept only when the legacy "1"
    // entry exists and is not Available: a legacy "1" that is Active keeps the map, while one that
    // is Available leaves statusMap null.
    legacyServices = true;
    if (data.legacyServicesStatus != null && data.legacyServicesStatus.get("1") != null &&
        !data.legacyServicesStatus.get("1").state.equals(AdditionalServiceState.Available)) {
      statusMap = data.legacyServicesStatus;
    }
    return Observable.from(data.servicesStatus.values())
        .filter(status -> isActiveFlag(status))
        .map(status -> buildItemFromStatus(selectedSite, status))
        .toList().toBlocking().firstOrDefault(Collections.emptyList());
  }

  private void stopSettingsLoad() {
    RxJavaUtils.unSubscribe(settingsSubscription);
    updateProgressVisible(false);
  }

  private List<ServiceData> mapServices(Iterable<Service> serviceList,
                                        Long selectedId) {
    // Each Service is wrapped in DetailsService, then in ServiceData; a null selectedId leaves
    // each item's selection flag null.
    return Observable.from(serviceList)
        .map(DetailsService::new)
        .map(serviceData -> toServiceDataFor(selectedId, serviceData))
        .toList().toBlocking().firstOrDefault(new ArrayList<>());
  }

  private void stopRefreshTimer() {
    RxJavaUtils.unSubscribe(refreshSubscription);
    updateProgressVisible(false);
  }

  /**
   * Also records this status and its mspServiceId in fields, so mapping many statuses leaves the
   * last one's values. Without a site, the discount stays null, the three day counts are 0 and
   * autoRenew is false.
   */
  private SubscriptionPlan toServiceItem(AdditionalServiceStatus status, Address site) {
    this.currentStatus = status;
    Integer testMode = null;
    int permitRequired = 0;
    int permitType = 0;
    int permitInfo = 0;
    boolean autoRenew = false;
    if (site != null) {
      testMode = site.testMode;
      // Missing site numbers default to 0.
      permitRequired = site.permitTypeRequired != null ? site.permitTypeRequired.intValue() : 0;
      permitType = site.validPermit != null ? site.validPermit.intValue() : 0;
      permitInfo = site.permitInfoAccepted != null ? site.permitInfoAccepted.intValue() : 0;
      autoRenew = true;
    }
    this.mspServiceId = status.mspServiceId;
    // The start date is ff_purchaseDate when renewalDate is later than purchaseDate, else
    // ff_renewalDate; for example, renewal 200 and purchase 100 give ff_purchaseDate. The show
    // flags are computed in order, so canDowngrade's selectPlan runs last.
    return new SubscriptionPlan.SubscriptionPlanBuilder()
        .withPlanId(status.subscriptionId)
        .withName(status.serviceName)
        .withPrice(status.totalAmount)
        .withBillingPeriod(status.billingCycle)
        .withStatusResId(getPendingMessage(status.state))
        .withStartDate(status.renewalDate > status.purchaseDate ? status.ff_purchaseDate :
            status.ff_renewalDate)
        .withEndDate(status.ff_currentPeriodEnd)
        .withBadgeResId(ServiceViewMapper.drawableIdFor(status.image))
        .withShowBanner(canCancel(status))
        .withShowCancel(isPendingUser(status.state))
        .withShowUpgrade(isActivePaid(status))
        .withShowRenew(isChangeable(status))
        .withShowAddOn(canUpgrade(status))
        .withShowPending(canDowngrade(status))
        .withShowManage(hasCharge(status))
        .withShowSupport(status.trial.active)
        .withFreeTrialText(status.trial.ffTrialEnd)
        .withDiscountResId(selectIfPermitted(status, testMode))
        .withAutoRenew(autoRenew)
        .withRenewalDays(permitRequired)
        .withGracePeriodDays(permitType)
        .withShowDetails(canEditPlans())
        .withTrialDays(permitInfo)
        .build();
  }

  private ServiceData toServiceData(DetailsService service,
                                    Boolean isSelected) {
    ServiceShortDescription shortDescription = service.shortDescription;
    // Without a short description, only the service is wrapped and the selection flag is dropped.
    if (shortDescription == null) {
      return new ServiceData(service);
    }
    return new ServiceData(
        service,
        shortDescription.name,
        shortDescription.shortDetail,
        shortDescription.description,
        shortDescription.serviceLeftIcon,
        shortDescription.serviceRightIcon,
        shortDescription.servicePromoIcon,
        isSelected);
  }

  private void notifyAccountUpdated() {
    presenterView.showServiceId(mspServiceId);
  }

  /**
   * Status text exists only for PendingActivation, PendingPayment and ActivePendingCancellation;
   * null for the other states means no text.
   */
  private Integer getPendingMessage(AdditionalServiceState state) {
    switch (state) {
      case PendingActivation:
        return R.string.ui8_pending_activation;
      case PendingPayment:
        return R.string.ui8_pending_payment;
      case ActivePendingCancellation:
        return R.string.ui8_pending_cancellation;
    }
    return null;
  }

  private boolean selectPlan(ChangingPlan changingPlan) {
    // A target whose plan is the string "false" offers no change. When the change is allowed, the
    // target's mspServiceId is stored as selectedPlanId.
    if (legacyServices && !changingPlan.plan.equals("false") && hasEndUserPermission()) {
      selectedPlanId = changingPlan.mspServiceId;
      return true;
    }
    return false;
  }

  private boolean hasCharge(AdditionalServiceStatus additionalServiceStatus) {
    // Any non-zero total, including a negative one, counts as a charge.
    return additionalServiceStatus.totalAmount != 0;
  }

  private boolean hasEndUserPermission() {
    // Needs both the end-user role permission and every basic permission; it is checked anew on
    // each call.
    boolean userCanMakeChange =
        UserRoleChecker.hasPermission(Identity.Permission.UserPermissionEndUser);
    return PermissionChecker.hasAllBasicPermissions() && userCanMakeChange;
  }

  private void updateLoadingVisible(boolean visible) {
    // View calls are dropped until the presenter is started; onViewResumed then resends the services
    // and progress state.
    if (isStarted()) {
      presenterView.setLoadingVisible(visible);
    }
  }

  private boolean isServiceActive(AdditionalServiceState state) {
    switch (state) {
      case Available:
      case NotAvailable:
      case Unknown:
        return false;
      default:
        return true;
    }
  }

  /**
   * Like updateLoadingVisible, this is dropped before start and replayed by onViewResumed.
   */
  private void updateProgressVisible(boolean visible) {
    if (isStarted()) {
      presenterView.setProgressVisible(visible);
    }
  }

  private Boolean isActiveStatus(AdditionalServiceStatus status) {
    return isServiceActive(status.state);
  }

  private void deliverServices() {
    if (isStarted() && accountServices != null) {
      // When autoRefresh is set and the first plan shows the cancel control (pending user),
      // showWelcome replaces the list once and autoRefresh is cleared, so the next delivery shows
      // the list. An empty list is delivered as it is.
      if (!CollectionUtils.isNullOrEmpty(accountServices) &&
          accountServices.get(0).showCancel && autoRefresh) {
        presenterView.showWelcome();
        autoRefresh = false;
      } else {
        presenterView.showServices(accountServices);
      }
    }
  }

  private SubscriptionPlan buildItemForAddress(
      Address site,
      AdditionalServiceStatus status) {
    return toServiceItem(status, site);
  }

  private Boolean isActiveFlag(AdditionalServiceStatus status) {
    return isServiceActive(status.state);
  }

  private void loadAccount() {
    // Without an account, the status load runs with a null state; with one, the mailing state is
    // fetched first.
    if (hasAccount) {
      addSubscription(executeUseCase(new AccountDataUseCase())
          .subscribe(this::onAccountLoaded, this::onAccountError));
    } else {
      loadRapidResponseSettings(null);
    }
  }

  private SubscriptionPlan buildItemFromStatus(Address site,
                                               AdditionalServiceStatus status) {
    return toServiceItem(status, site);
  }

  private ServiceData toServiceDataFor(Long selectedId, DetailsService service) {
    // The selection flag is null when there is no selected id, otherwise whether the ids match.
    return toServiceData(service, selectedId == null ? null : service.serviceId == selectedId);
  }

  private void onAccountLoaded(AccountData accountData) {
    if (accountData != null && accountData.mailing != null) {
      loadRapidResponseSettings(accountData.mailing.state);
    } else {
      loadRapidResponseSettings(null);
    }
  }

  private void onAccountError(Throwable error) {
    // Account failures are logged, and the status load still runs with no state.
    timber.log.Timber.e("error in GetUserAccountDataUseCase: %s", error.getMessage());
    loadRapidResponseSettings(null);
  }

  private List mapServicesIterable(Iterable<Service> list) {
    return mapServices(list, null);
  }

  private void onServicesLoaded(List<ServiceData> services) {
    this.serviceList = services;
    // Unsubscribed here so that the loadServices guard allows a later load.
    RxJavaUtils.unSubscribe(servicesSubscription);
  }

  private Boolean onRapidResponse(
      ServicesStatusRequest.Response statuses,
      RapidResponseSettingsRequest.Response response) {
    Address address = null;
    // Only the first site, if any, supplies the site values for every plan.
    if (response != null && response.sites != null && !response.sites.isEmpty()) {
      address = response.sites.get(0);
    }
    accountServices = mapStatuses(statuses, address);
    // The loading indicator marks an empty plan list.
    updateLoadingVisible(accountServices.size() == 0);
    deliverServices();
    // Stopping the settings load unsubscribes the zip and hides progress; notifyAccountUpdated
    // then sends the mspServiceId left by the last mapped status.
    stopSettingsLoad();
    notifyAccountUpdated();
    return true;
  }

  private Boolean onRapidResponseError(Throwable error) {
    stopSettingsLoad();
    error.printStackTrace();
    // On failure, the loading indicator stays shown and no list is delivered.
    updateLoadingVisible(true);
    return false;
  }

  private void onRefreshTick(Long aLong) {
    // The timer emits once; unsubscribing after loadAccount leaves the refresh subscription
    // inactive, so onViewResumed no longer shows progress for it.
    loadAccount();
    RxJavaUtils.unSubscribe(refreshSubscription);
  }

  private void onRefreshError(Throwable error) {
    stopRefreshTimer();
    error.printStackTrace();
  }

  @Override
  public void refresh() {
    // Reloads the account and statuses; the service catalogue is not reloaded.
    loadAccount();
  }

  @Override
  public void onDismiss() {
    // Needs the catalogue loaded. It picks the last service whose id equals selectedPlanId, else
    // index 0, so the catalogue must not be empty; the status shown is the last one mapped.
    if (serviceList != null) {
      int selectedIndex = 0;
      for (int i = 0; i < serviceList.size(); i++) {
        if (serviceList.get(i).id.serviceId == selectedPlanId) {
          selectedIndex = i;
        }
      }
      presenterView.showServiceDetails(serviceList.get(selectedIndex).id, currentStatus);
    }
  }
}
