/*
 * Base activity that forwards message, progress and navigation calls to an AnchoredMessageView
 * obtained from ServiceLocator, and ties account and controller status handlers to the activity
 * lifecycle. onCreate registers the handlers, injects broadcastApp and unitRepository, and warns
 * when the firmware is on the 1.6 line. onResume and onPause switch the handlers on and off.
 * onStart subscribes to hub connection, backup or restore progress and controller status events,
 * any of which can send the user to ControllersListActivity, and onStop drops those subscriptions.
 * The injected fields are null until onCreate, so onStart depends on onCreate having run first.
 */
package com.prilenia.appcompat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.core.AccountStatusCallback;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.core.SecurityModePopup;
import com.prilenia.core.UpgradeMessage;
import com.prilenia.dialog.LoginNavigator;
import com.prilenia.presenter.Activatable;
import com.prilenia.presenter.ActivationGroup;
import com.prilenia.presenter.AnchoredMessageView;
import com.prilenia.presenter.ConnectionWatcher;
import com.prilenia.presenter.MainView;
import com.prilenia.presenter.MessageManager;
import com.prilenia.presenter.StickyMessagePresenter;
import com.prilenia.ui.status.ActivationListener;
import com.prilenia.restrictions.FreeVersionUtils;
import com.prilenia.restrictions.RestrictionsDisplayable;
import com.prilenia.restrictions.dialogs.AccountRestrictionDialogFragment;
import com.prilenia.baseactivities.LocaleAwareActivity;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.util.ServiceLocator;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.BroadcastWs;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.BackupOrRestoreProgress;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HubModelUpdated;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.repositories.base.UnitRepository;

import io.reactivex.disposables.CompositeDisposable;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContractActivity extends LocaleAwareActivity implements ConfirmListener, RestrictionsDisplayable, MainView {

    public static final int UNSECURE_INFO_DIALOG = 3;

    /**
     * Stored in confirmID so confirmAction can tell that the open dialog is the UI6 upgrade
     * warning.
     */
    private final static int UI6_DEPRECATED = 2;
    private final static String UI6_PACKAGE = "com.veraui6.android";

    /**
     * Package-private so BaseActivityInjector can assign it; stays null until the inject call in
     * onCreate.
     */
    BroadcastManager broadcastApp;

    UnitRepository unitRepository;

    /**
     * Created with this during construction, before onCreate; it receives its anchor view later,
     * in setContentView.
     */
    private final AnchoredMessageView baseContractViewHandler = ServiceLocator.getClientFactory().create(this);
    private final StickyMessagePresenter errorMessagesHandler = new StickyMessagePresenter(baseContractViewHandler);
    /**
     * Field order matters: the create methods run during field initialization and read
     * baseContractViewHandler, which is assigned above. Subclass overrides of them run before the
     * subclass's own fields are initialized.
     */
    private final ActivationGroup appStateHandler = new ActivationGroup(
            createControllerStatusHandler(baseContractViewHandler, errorMessagesHandler),
            createAccountStatusCallback(baseContractViewHandler));
    /**
     * Filled in onCreate and switched together by updateViewAttachedHandlers on resume and pause.
     */
    private final List<Activatable> viewAttachedHandlers = new ArrayList<>();
    /**
     * Checked for null before each use in onPause and onResume.
     */
    private SecurityModePopup securityPluginManager;
    private AlertMessageDialog alertDialog;
    private int confirmID;
    /**
     * Cleared rather than disposed in onStop, so the same container can accept new subscriptions
     * in the next onStart.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Matches any firmware string containing "1.6.": "1.6.2" shows the warning, "1.7.1" does not.
     * No user data or no version means no dialog.
     */
    private void checkUi6Deprecated() {
        HttpUserData userData = CurrentUserDataLoader.getCurrentUserData();
        if(userData == null) {
            return;
        }

        String version = userData.firmwareVersion;
        if (version != null
                && version.contains("1.6.")) {
            showUI6Deprecated();
        }
    }

    /**
     * Uses the same tag that displayApplicationRestriction shows the dialog under; returns null
     * when none is attached.
     */
    private DialogFragment getRestrictionDialog() {
        return (DialogFragment) getSupportFragmentManager().findFragmentByTag("RestrictionAccount");
    }

    /**
     * A disconnect is acted on only when no local connection is available. The controller list is
     * refreshed, the unit is disconnected without waiting for the result, and the controller list
     * screen is opened.
     */
    private void onEzloConnectionStateChanged(HubModelUpdated.State state) {
        if (!state.getConnected() && !Injection.provideIsLocalConnectionsAvailable()) {
            Injection.provideLocalDiscoveryManager().refreshControllersList();

            unitRepository.disconnect().subscribe();

            startActivity(ControllersListActivity.newIntent(this));
        }
    }

    /**
     * Compares the status case-insensitively with the names of the started and process states; any
     * other status is ignored.
     */
    private void onEzloUpdateFirmware(BackupOrRestoreProgress backupOrRestoreProgress) {
        if (backupOrRestoreProgress.getStatus().equalsIgnoreCase(BroadcastWs.BackupOrRestoreStatus.started.toString()) ||
                backupOrRestoreProgress.getStatus().equalsIgnoreCase(BroadcastWs.BackupOrRestoreStatus.process.toString())) {
            startActivity(ControllersListActivity.newIntent(this));
        }
    }

    /**
     * Tries the Play Store scheme first; if no activity handles it, falls back to the web page for
     * the same package.
     */
    private void redirectToUI6() {
        try {
            //Open the specific App Page in Google Play Store
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+UI6_PACKAGE)));
        } catch (ActivityNotFoundException anfe) {
            //No Play Store app, open the app page on the web instead
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+UI6_PACKAGE)));
        }
    }

    /**
     * Every registered handler receives the same flag.
     */
    private void updateViewAttachedHandlers(boolean isAttached) {
        final int size = viewAttachedHandlers.size();
        for (int i = 0; i < size; i++) {
            viewAttachedHandlers.get(i).setActive(isAttached);
        }
    }


    /**
     * When isFreeVersionRestricted returns true, only a non-cancelable restriction dialog is
     * dismissed; otherwise a restriction dialog without ads is shown if none is present yet.
     */
    protected void checkFreeApplicationRestrictionSettings() {
	    if (FreeVersionUtils.isFreeVersionRestricted(this)) {
		    tryHideBlockingAccountRestriction();
	    } else {
		    displayApplicationRestriction(false);
	    }
    }

    /**
     * Only the UI6 warning leads anywhere on confirm; every other confirmID is ignored.
     */
    @Override
    public void confirmAction() {
        if (confirmID == UI6_DEPRECATED) {
            redirectToUI6();
        }
    }

    /**
     * The anonymous subclass skips opening login when this activity is already the login screen,
     * so a second login screen is not stacked on top.
     */
    protected ConnectionWatcher createAccountStatusCallback(MainView view) {
        return new AccountStatusCallback(view) {
            @Override
            protected void openLogin() {
                if (!LoginNavigator.isOnLoginScreen(BaseContractActivity.this)){
                    super.openLogin();
                }
            }
        };
    }

    protected ActivationListener createControllerStatusHandler(MainView view, MessageManager errorMessagesHandler) {
        return ServiceLocator.getConnectionFactory().create(baseContractViewHandler, errorMessagesHandler);
    }

    /**
     * A dialog that is still showing is dismissed first, so only one alert exists at a time. It
     * cannot be cancelled, so the user must confirm, which calls confirmAction. The title and
     * message are set after show.
     */
    protected void displayAlertDialog(String alertManage, String messsge) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertMessageDialog(this);
        alertDialog.setCancelable(false);
        alertDialog.setConfirmListener(this);
        alertDialog.show();
        alertDialog.setTitleAndMessage(alertManage, messsge);
    }


    /**
     * Executing pending transactions right away makes the new fragment findable by tag, so an
     * immediate second call sees it and does not add a duplicate.
     */
    protected void displayApplicationRestriction(boolean isShowAds) {
	    DialogFragment dialogFragment = getRestrictionDialog();
	    if(dialogFragment == null) {
		    AccountRestrictionDialogFragment ft = AccountRestrictionDialogFragment.newInstance(isShowAds);
		    ft.show(getSupportFragmentManager(), "RestrictionAccount");
            getSupportFragmentManager().executePendingTransactions();
	    }
    }

    @Override
    public void displayApplicationRestrictions() {
	    // The public entry point always requests the variant with ads.
	    displayApplicationRestriction(true);
    }

    @Override
    public void hideStickyMessage() {
        baseContractViewHandler.hideStickyMessage();
    }

    /**
     * Empty hook that onResume calls each time; subclasses may override it.
     */
    @Override
    public void displayMachineState() {
    }

    @Override
    public void onControllerNetworkChanged(boolean is2G) {
        baseContractViewHandler.onControllerNetworkChanged(is2G);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        securityPluginManager = SecurityModePopup.createIfEnabled(this, getSupportFragmentManager());
        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            // Activity transition
            overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
        }

        // Both handlers are registered before the first onResume toggles them.
        viewAttachedHandlers.add(appStateHandler);
        viewAttachedHandlers.add(errorMessagesHandler);

        // Fills broadcastApp and unitRepository; onStart and the disconnect paths need them to be
        // set.
        DependencyProvider.instance.getAppComponent().inject(this);

        // Any exception from the cookie setup is printed and swallowed, so activity creation
        // continues.
        try {
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkUi6Deprecated();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Handlers are deactivated on every pause and reactivated in onResume, so they only work
        // while the activity is in the foreground.
        updateViewAttachedHandlers(false);
        if (securityPluginManager != null) {
            securityPluginManager.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        displayMachineState();
        // Runs before the handlers are activated, so the restriction dialog state is updated on
        // each resume.
        checkFreeApplicationRestrictionSettings();
        updateViewAttachedHandlers(true);
        if (securityPluginManager != null) {
            securityPluginManager.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each subscription is added to compositeDisposable so that onStop can drop it.
        RxSubscriptionsKt.addTo(broadcastApp.observeBroadcast(HubModelUpdated.State.class)
                .subscribe(this::onEzloConnectionStateChanged), compositeDisposable);

        RxSubscriptionsKt.addTo(broadcastApp.observeBroadcast(BackupOrRestoreProgress.class)
                .subscribe(this::onEzloUpdateFirmware), compositeDisposable);

        // The controller status stream is watched only when a controller is present at start time.
        if (Injection.provideController() != null) {
            RxSubscriptionsKt.addTo(Injection.provideControllerConnectionsService()
                    .flatMapObservable(ControllerConnectionsService::observeGeneralConnectionStatus)
                    .subscribe(controllerStatus -> {
                        // Disconnects and goes to the controller list only when an account exists,
                        // the panel is disconnected or in a connection error, and the application
                        // is not ignoring disconnects. Errors on the stream are only logged.
                        if (Injection.provideAccounts().getLastAccount() != null &&
                                (controllerStatus.equals(ControllerStatus.PANEL_DISCONNECTED) ||
                                        controllerStatus.equals(ControllerStatus.PANEL_CONNECTION_ERROR))
                                && !HomeAutomationApplication.shouldIgnoreDisconnect()) {

                            unitRepository.disconnect().subscribe();

                            startActivity(ControllersListActivity.newIntent(this));
                        }

                    }, timber.log.Timber::d), compositeDisposable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the subscriptions made in onStart, so nothing reacts to events while the activity
        // is stopped.
        compositeDisposable.clear();
    }

    @Override
    public void openControllersScreen() {
        baseContractViewHandler.openControllersScreen();
    }

    @Override
    public void openLoginScreen() {
        baseContractViewHandler.openLoginScreen();
    }

    /**
     * In this class only this View overload passes the view to the handler as the anchor for
     * messages.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        baseContractViewHandler.setAnchorView(view);
    }

    /**
     * Switches one part of appStateHandler without affecting the part toggled by
     * setShouldListenToAccountStatusChanges.
     */
    protected final void setIsSubscribedToPanelChanges(boolean isSubscribedToPanelChanges) {
        appStateHandler.setDataActive(isSubscribedToPanelChanges);
    }

    protected void setShouldListenToAccountStatusChanges(boolean shouldListenToAccountStatusChanges) {
        appStateHandler.setConnectionActive(shouldListenToAccountStatusChanges);
    }

    @Override
    public void showMessage(int resId) {
        baseContractViewHandler.showMessage(resId);
    }

    @Override
    public void showMessageManualDismiss(int resId) {
        baseContractViewHandler.showMessageManualDismiss(resId);
    }

    @Override
    public void showProgressBar(boolean shouldDisplay) {
        baseContractViewHandler.showProgressBar(shouldDisplay);
    }

    @Override
    public void showStickyMessage(int resId) {
        baseContractViewHandler.showStickyMessage(resId);

    }

    public void showUI6Deprecated() {
        // confirmID is set before the dialog appears, so a confirm on this dialog leads to the
        // store page.
        confirmID = UI6_DEPRECATED;
        displayAlertDialog(getString(R.string.ui7_warning), UpgradeMessage.buildUpgradeMessage());
    }

    /**
     * Only a non-cancelable restriction dialog is dismissed; a cancelable one stays on screen.
     */
    protected void tryHideBlockingAccountRestriction() {
        DialogFragment dialogFragment = getRestrictionDialog();
        if(dialogFragment != null && !dialogFragment.isCancelable()) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void showProgressBar(boolean shouldDisplay, int messageResId) {
        baseContractViewHandler.showProgressBar(shouldDisplay, messageResId);
    }

    @Override
    public void showProgressBar(boolean shouldDisplay, boolean cancelable) {
        baseContractViewHandler.showProgressBar(shouldDisplay, cancelable);
    }

    @Override
    public void showProgressBar(boolean shouldDisplay, int messageResId, boolean cancelable) {
        baseContractViewHandler.showProgressBar(shouldDisplay, messageResId, cancelable);
    }
}
