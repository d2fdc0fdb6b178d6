/*
 * Decides which screen follows launch. onCreate reads the launch extras and the stored kit-device
 * id. onStart chooses between onboarding, the kit-device wizard and resumeConnection, and it also
 * watches internet state so that the controller is dropped when the device goes offline. Once
 * connected, the nested status handler drives the mandatory-service, welcome-bundle and privacy
 * prompts; their result screens return through onActivityResult to continueToNextScreen, which
 * picks a doorbell stream, a dashboard, a named screen or the default start intent. Rx work is
 * held in one composite that is cleared in onDestroy.
 */
package com.prilenia.splash.activities;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.appcompat.BaseContractActivity;
import com.prilenia.common.status.ControllerStatusPresenter;
import com.prilenia.common.status.StubbedStatusPresenter;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity;
import com.prilenia.dialog.LoginNavigator;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.MainView;
import com.prilenia.presenter.MessageManager;
import com.prilenia.ui.status.ActivationListener;
import com.prilenia.dashboard.fragments.ServicesStatusLoader;
import com.prilenia.dashboard.home.SessionTracker;
import com.prilenia.pushnotifications.model.Dashboard;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.common.UserPrivacyStatusLoader;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.management.ControllerManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.privacy.settings.PrivacySettingsPopupActivity;
import com.prilenia.ui8.register.manual.NewUserData;
import com.prilenia.ui8.services.list.SelectMandatoryServiceActivity;
import com.prilenia.ui8.utils.ControllerSetup;
import com.prilenia.ui8.welcome.WelcomeEnergyBundleActivity;
import com.prilenia.uipro.customdashboard.home.CustomDashboardActivity;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.prilenia.util.ServiceLocator;
import com.prilenia.util.NavigationMenu.NavigationMenuCompact;
import com.prilenia.util.NavigationMenu.NavigationMenuStandard;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.domain.controller.AssignedControllerMapper;
import com.lordemex.domain.controller.ControllerDetailsLoader;
import com.lordemex.domain.setup.CachedWizardStepsSource;
import com.lordemex.domain.setup.WizardDataSource;
import com.lordemex.domain.util.DeviceConstants;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class SplashActivity extends BaseContractActivity {

  // Screens that createCustomStartIntent named; the alerts are listed from the start, as a
  // notification's intent can outlive the process that built it.
  private static final Set<String> customStartClasses = Collections.synchronizedSet(
      new HashSet<>(Collections.singleton(AlertsActivity.class.getName())));
  private final UserPrivacyStatusLoader connectionHelper = new UserPrivacyStatusLoader();
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * These adapters are kept as fields so the status handler can pass them to navigateByPrompt;
   * they call back into onSelectMandatoryResult and onWelcomeResult.
   */
  private final Func1<Long, Void> selectMandatoryCallback =
      new MandatoryServiceCallback(this);
  private final Func1<Long, Void> welcomeBundleCallback = new WelcomeBundleCallback(this);
  /**
   * Passed to fetchForcedPrompt on the hasPowerToConnect path; the status string it receives
   * decides whether routing continues.
   */
  private final Action1<String> userStatusCallback =
      userStatus -> this.handleUserStatus(userStatus);
  /**
   * Set through SplashActivityMembersInjector.injectPresenter; connectController uses it to open
   * the controller connection.
   */
  ControllerManager presenter;
  private SplashStatusHandler statusHandler;
  private Dashboard selectedDashboard;
  private Disposable internetSubscription;
  private boolean hasNewUser;
  /**
   * Set by startConnectionOnce and cleared at the end of every activity result, so only one
   * privacy load runs until a result comes back.
   */
  private boolean connectionPending;
  private String customStartActivity;
  private String doorbellDeviceId;
  private String controllerId;
  private boolean hasPowerToConnect;
  private boolean hasKitDevice;
  private ControllerStatus controllerStatus;

  /**
   * The class name is recorded in customStartClasses as well as in the extra, because onCreate
   * drops any requested name missing from that set. A null cls produces a plain launch intent.
   */
  public static Intent createCustomStartIntent(Context context, Class<? extends Activity> cls) {
    Intent intent = new Intent(context, SplashActivity.class);
    if (cls != null) {
      intent.putExtra("customStartActivity", cls.getName());
      customStartClasses.add(cls.getName());
    }
    return intent;
  }

  public static Intent createDashboardIntent(Context context, Dashboard dashboard) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra("selected_dashboard", dashboard);
    return intent;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Request 101 is the privacy popup after connecting, 102 is the privacy popup when there is no
    // controller, and 103 is the mandatory-service or welcome-bundle screen. A cancelled result
    // finishes the activity, except for 103 on builds without hasPowerToConnect, which fall back
    // to account setup.
    switch (requestCode) {
      case 101:
        if (resultCode == RESULT_OK) {
          continueToNextScreen();
          break;
        } else {
          finish();
          break;
        }
      case 102:
        if (resultCode == RESULT_OK) {
          SplashStatusHandler splashStatusHandler = this.statusHandler;
          if (splashStatusHandler != null) {
            splashStatusHandler.openAccountSetupScreen();
          }
          break;
        } else {
          finish();
          break;
        }
      case 103:
        if (resultCode == RESULT_OK) {
          continueToNextScreen();
          break;
        } else if (this.hasPowerToConnect) {
          finish();
          break;
        } else {
          SplashStatusHandler splashStatusHandler = this.statusHandler;
          if (splashStatusHandler != null) {
            splashStatusHandler.openAccountSetupScreen();
          }
          break;
        }
      default:
        super.onActivityResult(requestCode, resultCode, intent);
        break;
    }
    // Cleared for every request code, including codes passed to super, so that a later
    // startConnectionOnce can run again.
    this.connectionPending = false;
  }

  private void onConnectionError(Throwable error) {
    // The error itself is ignored; any failure to resolve a single assigned controller leads to
    // the controllers list.
    openControllersScreen();
  }

  private void startIntentAndHideProgress(Intent intent) {
    startActivity(intent);
    showProgressBar(false);
  }

  private void onInternetConnectionChanged(Boolean connected) throws Exception {
    // Only a lost connection is handled: the current controller is removed and, if an account
    // remains, the controllers list opens. Regaining the connection does nothing.
    if (!connected) {
      disconnectController();
      if (Injection.provideAccounts().getLastAccount() != null) {
        openControllersScreen();
      }
    }
  }

  private void onPrivacyStatus(int requestCode, UserPrivacyStatus userPrivacyStatus) {
    showPrivacySettings(userPrivacyStatus, requestCode);
  }

  private void disconnectController() {
    com.lordemex.data.accounts.Controller controller = Injection.provideController();
    // Both an account and a current controller are required; the controller is removed from the
    // last account by key and the shared hub state is reset.
    if (Injection.provideAccounts().getLastAccount() != null && controller != null) {
      Injection.provideAccounts()
          .getLastAccount()
          .removeController(controller.getControllerKey());
      HubState.reset();
    }
  }

  /**
   * The empty override means the splash performs no free-application restriction check.
   */
  @Override
  public void checkFreeApplicationRestrictionSettings() {}

  @Override
  protected ActivationListener createControllerStatusHandler(
      MainView mainView, MessageManager messageManager) {
    SplashStatusHandler splashStatusHandler = new SplashStatusHandler(mainView, messageManager);
    // Kept so that onStart, resumeConnection and the activity-result paths can reach the handler;
    // onStart uses it without a null check, so this must have run first.
    this.statusHandler = splashStatusHandler;
    return splashStatusHandler;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DependencyProvider.instance.getAppComponent().injectSplash(this);
    boolean hasKitDevice = false;
    this.hasNewUser = UserSessionStore.getRegisterState(NewUserData.class) != null;
    this.customStartActivity = getIntent().getStringExtra("customStartActivity");
    // A requested start screen is honoured only if its class name was registered through
    // createCustomStartIntent in this process or is the alerts screen; any other name is dropped.
    if (this.customStartActivity != null && !customStartClasses.contains(this.customStartActivity)) {
      this.customStartActivity = null;
    }
    readIntentExtras();
    String kitDeviceId = Injection.providePersister().get(Persister.Keys.PK_KIT_DEVICE);
    // hasKitDevice becomes true only when an id is stored, its wizard steps load without error,
    // and the stored id is non-empty. checkWizardSteps blocks this thread until it has an answer.
    if (kitDeviceId == null || !checkWizardSteps(kitDeviceId).booleanValue()) {
      this.hasKitDevice = false;
    } else {
      if (!Injection.providePersister().get(Persister.Keys.PK_KIT_DEVICE).isEmpty()) {
        hasKitDevice = true;
      }
      this.hasKitDevice = hasKitDevice;
    }
    setContentView(R.layout.activity_splash);
    // Read here because onStart's onActivityResult handling and resumeConnection branch on it.
    this.hasPowerToConnect = getResources().getBoolean(R.bool.hasPowerToConnect);
  }

  private void launchOnboarding() {
    LoginNavigator.navigateToLogin(this);
  }

  /**
   * The guard makes repeated status callbacks start a single privacy load. When the loader
   * supplies a status, the privacy popup opens with requestCode; otherwise noPrivacyStatusAction
   * is handed to the loader as its alternative path.
   */
  private void startConnectionOnce(Action0 noPrivacyStatusAction, int requestCode) {
    if (!this.connectionPending) {
      this.connectionPending = true;
      Subscription loadPrivacyStatus =
          this.connectionHelper.loadPrivacyStatus(
              status -> onPrivacyStatus(requestCode, status), noPrivacyStatusAction);
      // A null return means there is nothing to track for cancellation in onDestroy.
      if (loadPrivacyStatus != null) {
        this.subscriptions.add(loadPrivacyStatus);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.subscriptions.unsubscribe();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The handler stays disabled until resumeConnection decides to enable it, so status events
    // arriving first are not acted on. Pending registration goes to login, a stored account leads
    // to the wizard or a reconnect, and with no account only the internet watch starts.
    this.statusHandler.setEnabled(false);
    if (this.hasNewUser) {
      launchOnboarding();
    } else if (Injection.provideAccounts().getLastAccount() != null) {
      if (this.hasKitDevice) {
        runKitDeviceWizard();
      } else {
        resumeConnection();
      }
    }
    // Subscribed on every start and disposed in onStop, so offline handling is active only while
    // the activity is visible.
    this.internetSubscription =
        Injection.provideInternetConnectionUpdates()
            .getInternetConnectionObservable()
            .subscribe(isConnected -> onInternetConnectionChanged(isConnected));
  }

  public void showPrivacySettings(UserPrivacyStatus userPrivacyStatus, int requestCode) {
    startActivityForResult(PrivacySettingsPopupActivity.createIntent(this, userPrivacyStatus), requestCode);
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  protected void onStop() {
    super.onStop();
    Disposable disposable = this.internetSubscription;
    if (disposable != null) {
      disposable.dispose();
    }
  }

  protected void continueToNextScreen() {
    // Does nothing while a registration or a kit-device wizard is pending. The order is: doorbell
    // stream, which needs both ids; then the selected dashboard; then the named custom screen;
    // then the default start intent.
    if (!this.hasNewUser && !this.hasKitDevice) {
      if (!(this.doorbellDeviceId == null || this.controllerId == null)) {
        startIntentAfterConnect(
            DoorbellLiveActivity.Companion.newIntent(
                this, null, this.doorbellDeviceId, this.controllerId));
      } else if (this.selectedDashboard != null) {
        Intent createIntent = CustomDashboardActivity.Companion.createIntent(this, this.selectedDashboard);
        // NEW_TASK together with CLEAR_TASK wipes the current task, so the dashboard becomes its
        // only root and no back stack is built.
        createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(createIntent);
        showProgressBar(false);
      } else if (this.customStartActivity != null) {
        startIntentAfterConnect(new Intent().setClassName(this, this.customStartActivity));
      } else {
        subscribeStartIntent();
      }
    }
  }

  private void subscribeStartIntent() {
    this.subscriptions.add(
        DashboardUtils.loadStartIntent(this).subscribe(intent -> startIntentAndHideProgress(intent)));
  }

  private void handleUserStatus(String str) {
    // For a null or "0" status, routing continues only if the controller was already
    // panel-connected. Any other value asks SessionTracker to refresh the status instead.
    if (str == null || str.equals("0")) {
      if (this.controllerStatus == ControllerStatus.PANEL_CONNECTED) {
        continueToNextScreen();
      }
      return;
    }
    SessionTracker.getInstance().refreshStatus();
  }

  private void startIntentAfterConnect(Intent intent) {
    // The default start intent is loaded first so that it can sit beneath the requested screen.
    this.subscriptions.add(
        DashboardUtils.loadStartIntent(this)
            .subscribe(
                startIntent -> startWithBackStack(intent, startIntent)));
  }

  private void startWithBackStack(Intent intent, Intent startIntent) {
    // startIntent goes in first with its parent stack and intent on top, so pressing back from
    // intent lands on the default start screen.
    TaskStackBuilder.create(this)
        .addNextIntentWithParentStack(startIntent)
        .addNextIntent(intent)
        .startActivities();
    showProgressBar(false);
  }

  private void runKitDeviceWizard() {
    Persister.Keys keys = Persister.Keys.PK_KIT_DEVICE;
    String kitDeviceId = Injection.providePersister().get(keys);
    // Only ids in LISTED_ID_CODES run the wizard. Any other stored id is overwritten with an empty
    // string, which onCreate later treats as having no kit device.
    if (DeviceConstants.LISTED_ID_CODES.contains(kitDeviceId)) {
      new WizardDataSource(
          getString(R.string.kitDeviceOemName),
          getString(R.string.firmware_language),
          getResources().getString(R.string.environment),
          getResources().getInteger(R.integer.wizardVersion),
          new ArrayList(),
          false,
          true)
          .execute()
          .map(data -> data.kitDevices)
          .flatMap(Observable::from)
          .filter(
              device -> device.pkKitDevice.equalsIgnoreCase(
                  "1046"))
          .take(1)
          .map(device -> buildWizardParameters(device))
          .subscribe(
              parameters -> startAddDevice(parameters),
              error -> {
                Timber.e(error, "Unable to load wizard data");
                // On a load error the wizard is abandoned and connection continues as though no
                // kit device were stored.
                this.hasKitDevice = false;
                resumeConnection();
              });
    } else {
      Injection.providePersister().set(keys, "");
    }
  }

  private WizardParameters buildWizardParameters(KitDevice kitDevice) {
    // The protocol ordinal is parsed from kitDevice.protocol and falls back to 0 when it does not
    // parse; for example, "2" selects DeviceProtocol.fromOrdinal(2).
    DeviceProtocol protocol = DeviceProtocol.fromOrdinal(ParseUtils.safeParseInteger(kitDevice.protocol, 0));
    return new WizardParameters(
        "1046",
        kitDevice.model,
        protocol,
        new ArrayList(),
        kitDevice.plugin,
        kitDevice.deviceFile,
        null);
  }

  private void startAddDevice(WizardParameters wizardParameters) {
    AddDeviceActivity.startWithWizard(this, wizardParameters, 2);
  }

  private void resumeConnection() {
    com.lordemex.data.accounts.Controller controller = Injection.provideController();
    if (controller == null) {
      // With no current controller, the feature flag routes straight on with the compact menu.
      // Otherwise the assigned controllers are fetched.
      if (FeatureFlags.isEnabled()) {
        HubState.setConnection(NavigationMenuCompact.INSTANCE);
        continueToNextScreen();
        return;
      }
      this.subscriptions.add(
          new AssignedControllerMapper()
              .execute()
              .flatMapSingle(
                  list -> {
                    // Exactly one assigned controller is required. A list of zero or of several
                    // throws, which reaches onConnectionError and opens the controllers screen.
                    if (list.size() != 1) {
                      throw new RuntimeException("There are more than one controller");
                    }
                    return RxJavaInterop.toV1Single(
                        new ControllerDetailsLoader().loadControllerDetails(list.get(0).pKDevice));
                  })
              .subscribe(
                  details -> connectToDetails(details),
                  error -> onConnectionError(error)));
      return;
    }
    // On older firmware, hasPowerToConnect builds enable the handler and wait for the
    // forced-prompt callback, while other builds route straight on if the controller is already
    // panel-connected. All remaining cases fall through to a reconnect.
    this.controllerStatus = controller.getCurrentConnectionStatus();
    if (!ControllerUtils.isOnNewFirmware()) {
      if (this.hasPowerToConnect) {
        this.statusHandler.setEnabled(true);
        HubState.setConnection(NavigationMenuStandard.INSTANCE);
        ServiceStatusHelper.fetchForcedPrompt(this.userStatusCallback);
        return;
      }
      if (this.controllerStatus == ControllerStatus.PANEL_CONNECTED) {
        Timber.d("Zentra controller already connected: %s", Injection.provideControllerKey());
        HubState.setConnection(NavigationMenuStandard.INSTANCE);
        this.statusHandler.setEnabled(true);
        continueToNextScreen();
        return;
      }
    }
    // A controller requested through the intent takes precedence over the stored one
    String requestedControllerId = this.controllerId;
    // The intent's controller is used only when it is non-empty and differs from the stored key;
    // the same key simply restores the stored connection.
    if (requestedControllerId != null && !requestedControllerId.isEmpty() && !controller.getControllerKey().equals(this.controllerId)) {
      Timber.d("Connecting to %s", this.controllerId);
      connectController(this.controllerId, null);
      return;
    }
    Timber.d("Restoring connection to %s", Injection.provideControllerKey());
    connectController(controller.getControllerKey(), null);
  }

  private void connectToDetails(Controller.Details details) {
    connectController(details.pKDevice, details);
  }

  private void connectController(String controllerKey, Controller.Details details) {
    // Details passed in take precedence; otherwise the saved list is searched for the current
    // controller key.
    Controller.Details controllerDetails = details == null ? loadSavedControllerDetails() : details;
    boolean isNmaController;
    com.lordemex.data.accounts.Controller controller = Injection.provideController();
    String pKDeviceType = "";
    if (controller != null) {
      Controller.Simple simple = controller.getController();
      // pKDeviceType is taken from the stored controller only when its pKDevice matches the chosen
      // details; otherwise it stays empty and feeds the isNmaController check.
      if (!(simple == null || controllerDetails == null || !simple.pKDevice.equals(controllerDetails.pKDevice))) {
        pKDeviceType = simple.pKDeviceType;
      }
    }
    if (controllerDetails == null || !controllerDetails.isNmaController(pKDeviceType)) {
      isNmaController = false;
    } else {
      isNmaController = true;
    }
    // Connects on the io scheduler and delivers the result on the main thread. The disposable goes
    // into compositeDisposable, which is inherited from the base activity rather than held in the
    // local subscriptions.
    this.compositeDisposable.add(
        this.presenter
            .connectUnit(controllerKey, controllerDetails, getResources().getBoolean(R.bool.isConfirmDisconnectUnitDialogDisplayed))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                () -> onControllerConnected(isNmaController),
                error -> onReconnectFailed(error)));
  }

  private void onControllerConnected(boolean isNmaController) throws Exception {
    // Sets the presenter type that ServiceLocator builds from now on: the full status presenter
    // for remote connections, and a stubbed presenter that only needs the message manager
    // otherwise.
    if (HubState.isRemoteConnection()) {
      ServiceLocator.setConnectionFactory(ControllerStatusPresenter::new);
    } else {
      ServiceLocator.setConnectionFactory(
          (mainView, messageManager) -> new StubbedStatusPresenter(messageManager));
    }
    // isNmaController was fixed in connectController before the connection started, so it reflects
    // the details used for this connect.
    ControllerSetup.checkNotificationPermission(isNmaController);
    Timber.d("Successfully connected to %s", Injection.provideControllerKey());
    continueToNextScreen();
  }

  private void onReconnectFailed(Throwable error) throws Exception {
    Timber.d("Failed to reconnect to %s", Injection.provideControllerKey());
    // Drops the failed controller; the controllers list opens only if an account remains.
    disconnectController();
    if (Injection.provideAccounts().getLastAccount() != null) {
      openControllersScreen();
    }
  }

  private Controller.Details loadSavedControllerDetails() {
    // The stored JSON is a list of details. The method returns the entry whose pKDevice equals the
    // current controller key, or null when nothing is stored or nothing matches.
    String detailsJson = Injection.providePersister().get(Persister.Keys.ControllerDetails);
    if (detailsJson == null) {
      return null;
    }
    try {
      for (Controller.Details details : Json.get().listFromJson(detailsJson, Controller.Details.class)) {
        if (Objects.equals(Injection.provideControllerKey(), details.pKDevice)) {
          return details;
        }
      }
    } catch (IOException e) {
      // Unreadable JSON is logged and the stored value is set to null before the method falls
      // through to returning null.
      Timber.e(e, "Unable to deserialize controller details list");
      Injection.providePersister().set(Persister.Keys.ControllerDetails, null);
    }
    return null;
  }

  private void readIntentExtras() {
    this.doorbellDeviceId = getIntent().getStringExtra("doorbellDeviceId");
    this.controllerId = getIntent().getStringExtra("controllerId");
    this.selectedDashboard =
        (Dashboard) getIntent().getParcelableExtra("selected_dashboard");
    // A doorbell launch is flagged only when both ids are present, the same condition
    // continueToNextScreen uses to open the live stream.
    if (this.controllerId != null && this.doorbellDeviceId != null) {
      HomeAutomationApplication.setLaunchedFromDoorbell(true);
    }
  }

  public static Intent createDoorbellIntent(Context context, String doorbellDeviceId, String controllerId) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra("doorbellDeviceId", doorbellDeviceId);
    intent.putExtra("controllerId", controllerId);
    return intent;
  }

  private Boolean checkWizardSteps(String kitDeviceId) {
    // Blocks until the cached steps source emits or fails: any first emission maps to true and an
    // error maps to false.
    return
        new CachedWizardStepsSource(
                kitDeviceId,
                false,
                getResources().getString(R.string.environment),
                getResources().getInteger(R.integer.wizardVersion))
            .execute()
            .map(steps -> Boolean.TRUE)
            .onErrorReturn(error -> Boolean.FALSE)
            .toBlocking()
            .first();
  }

  private Void openSelectMandatoryService(Long l) {
    Intent newIntent = SelectMandatoryServiceActivity.newIntent(this, l);
    // Both prompt screens use request code 103, so onActivityResult handles their results the same
    // way.
    startActivityForResult(newIntent, 103);
    return null;
  }

  private Void openWelcomeEnergyBundle(Long l) {
    startActivityForResult(WelcomeEnergyBundleActivity.newIntent(this, l), 103);
    return null;
  }

  public Void onSelectMandatoryResult(Long l) {
    return openSelectMandatoryService(l);
  }

  public Void onWelcomeResult(Long l) {
    return openWelcomeEnergyBundle(l);
  }

  /**
   * Splash-specific status presenter. On data it refreshes services and lets ServiceStatusHelper
   * choose the mandatory-service, welcome-bundle or privacy path; on connection failure it shows
   * the machine state; with no controller it runs the privacy check under request 102 before
   * account setup.
   */
  private class SplashStatusHandler extends ControllerStatusPresenter {
    SplashStatusHandler(MainView mainView, MessageManager messageManager) {
      super(mainView, messageManager);
    }

    @Override
    protected void subscribeToData(boolean z) {
      new ServicesStatusLoader().refresh();
      ServiceStatusHelper.navigateByPrompt(
          null, SplashActivity.this.selectMandatoryCallback, SplashActivity.this.welcomeBundleCallback, () -> this.showPrivacyPrompt());
    }

    private void showPrivacyPrompt() {
      SplashActivity.this.startConnectionOnce(() -> this.continueAfterPrivacy(), 101);
    }

    private void continueAfterPrivacy() {
      SplashActivity.this.continueToNextScreen();
    }

    @Override
    protected void onConnectionError(ControllerStatus controllerStatus) {
      // Reports through the base onLastConnectionFailed rather than the base onConnectionError,
      // then asks the activity to display the machine state.
      super.onLastConnectionFailed(controllerStatus);
      SplashActivity.this.displayMachineState();
    }

    @Override
    protected void onNoController(boolean statusChanged) {
      SplashActivity.this.startConnectionOnce(() -> this.openAccountSetupScreen(), 102);
    }

    /**
     * The empty override means network-type changes are ignored during the splash.
     */
    @Override
    protected void notifyNetworkChanged(
        ControllerNetworkType oldType, ControllerNetworkType newType) {}

    private void openAccountSetupScreen() {
      // The base no-controller handling runs only when no controller id came with the launch
      // intent.
      if (SplashActivity.this.controllerId == null) {
        super.onNoController(true);
      }
    }
  }
}
