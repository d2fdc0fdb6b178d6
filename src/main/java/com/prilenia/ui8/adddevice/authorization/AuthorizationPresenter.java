/*
 * Drives a wizard step that obtains an authorization URL and hands it to the view. On new firmware
 * the URL is requested from the device repository and arrives later as a wizard broadcast; a cloud
 * JWT token and the environment name are then appended to it. On other firmware a source is polled
 * after a 10-second delay. Every view resume starts a new load.
 */
package com.prilenia.ui8.adddevice.authorization;

import android.annotation.SuppressLint;

import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.CloudOperationsHandler;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.AuthorizationUrl;
import com.lordemex.domain.setup.EcobeeAuthUrlSource;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Rx subscriptions here are kept through addDisposable, so unused-result warnings are suppressed.
 */
@SuppressLint("CheckResult")
public final class AuthorizationPresenter extends BaseStepPresenter<AuthorizationUrlView> implements AuthorizationView {

    public BroadcastManager broadcastApp;

    public DeviceRepository deviceNmaRepository;

    private String authorizationUrl = "";

    public AuthorizationPresenter(AuthorizationUrlView view, WizardCallbackHub wizardCommandsProvider, BaseStepItem item) {
        super(view, wizardCommandsProvider, item);
        setDataActive(false);

        // Fills the public fields read by getBroadcastApp and getDeviceNmaRepository, so it must
        // run before the subscription below.
        DependencyProvider.instance.getAppComponent().injectDeviceSetup(this);

        // On new firmware the authorization URL arrives through a wizard broadcast
        if (ControllerUtils.isOnNewFirmware()) {
            // Added to the disposables, so it outlives onStart/onStop cycles of the step and ends
            // with clearData.
            addDisposable(getBroadcastApp().observeBroadcast(WizardEvent.class).subscribe(event ->  {
                String auth_url = event.getAuth_url();
                // Broadcasts without an auth_url are ignored.
                if (auth_url != null) {
                    Account lastAccount = Injection.provideAccounts().getLastAccount();
                    Configuration config = null;
                    if (lastAccount != null) {
                        CredentialsService credentialsService = lastAccount.getCredentialsService();
                        if (credentialsService != null) {
                            config = credentialsService.getConfiguration();
                        }
                    }
                    // A missing account or configuration throws inside the subscriber, so Rx hands
                    // the error to printStackTrace and the subscription ends; no URL is shown.
                    if (config == null) {
                        throw new RuntimeException("Missing account configuration.");
                    }

                    // blockingFirst waits on this thread while the token request runs on the io
                    // scheduler; if the request fails, the failure reaches the same error
                    // callback.
                    String token = new CloudOperationsHandler(config).getJWTToken().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getToken();
                    String env = Injection.provideContext().getString(R.string.environment);
                    // Example: auth_url "U?a=1", token "T" and environment "dev" give
                    // "U?a=1&UserToken=T&env=dev".
                    view.showAuthorizationUrl(auth_url + "&UserToken=" + token + "&env=" + env);
                }
            }, Throwable::printStackTrace));
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        loadAuthorizationUrl();
    }

    private void loadAuthorizationUrl() {
        // Only the error callbacks below switch the progress bar off again.
        showProgressBar(true);

        if (ControllerUtils.isOnNewFirmware()) {
            // This only asks the hub to produce the URL; the completion callback is empty because
            // the URL comes back through the WizardEvent subscription set up in the constructor.
            addDisposable(RxTransformersKt.applyIoMainCompletable(getDeviceNmaRepository().getEcobeeAuthUrl()).subscribe(() -> {},
                    error -> {
                        error.printStackTrace();
                        showProgressBar(false);
                    }));
        } else {
            // Waits 10 seconds, then subscribes to the source; every error resubscribes after a
            // 3-second timer, with no limit on attempts.
            addDisposable(io.reactivex.Observable.timer(10L, TimeUnit.SECONDS)
                    .subscribe(delay -> new EcobeeAuthUrlSource().execute()
                            .retryWhen(fluentStream -> fluentStream.flatMap((rx.functions.Func1<Throwable, Observable<Long>>) throwable -> Observable.timer(3L, TimeUnit.SECONDS)))
                            .subscribe((AuthorizationUrl authorizationUrl) -> {
                                this.authorizationUrl = authorizationUrl.getAuthorizationUrl();
                                // The URL is stored either way, but it is pushed to the view only
                                // while the presenter is started.
                                if (isStarted()) {
                                    presenterView.showAuthorizationUrl(this.authorizationUrl);
                                }
                            }, error ->
                                    showProgressBar(false))));
        }
    }

    public BroadcastManager getBroadcastApp() {
        return broadcastApp;
    }

    public DeviceRepository getDeviceNmaRepository() {
        return deviceNmaRepository;
    }
}
