/*
 * Runs Wi-Fi onboarding of a device reached through NmaRestDataSource: it sends network
 * credentials, polls the device status, and at the same time polls the cloud for the unassigned
 * controller. observeSetupResult joins the device stream, the cloud stream and a timeout timer
 * into one Boolean stream. That stream turns true once the device reports Connected or the cloud
 * reports the controller. Several methods return null when the data source hands back a null
 * Single.
 */
package com.prilenia.ui8.management;

import com.prilenia.ui8.dashboard.actions.AtomTimings;
import com.prilenia.ui8.accounts.AccountsHolder;
import com.prilenia.ui8.core.domain.management.base.BaseUseCase;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.NmaRestDataSource;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.request.WifiCredentials;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.AtomConnectionState;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.AtomStatus;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.CredentialsAccepted;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.Networks;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response.RestResult;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Wifi;
import com.lordemex.data.service.mios.models.cloud.controller.UnassignedControllerRequestParams;
import com.lordemex.domain.account.tasks.CheckUnassignedControllerConnectivity;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public class WifiSetupUseCase extends BaseUseCase {

    private final CompositeDisposable disposables;
    private final NmaRestDataSource restDataSource;
    private final AppRxSchedulers rxSchedulers;
    private final AccountsHolder localMmsDataSource;

    public WifiSetupUseCase(CompositeDisposable disposables,
                            NmaRestDataSource nmaRestDataSource,
                            AppRxSchedulers appRxSchedulers,
                            AccountsHolder localMmsDataSource) {
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        Intrinsics.checkNotNullParameter(nmaRestDataSource, "nmaRestDataSource");
        Intrinsics.checkNotNullParameter(appRxSchedulers, "appRxSchedulers");
        Intrinsics.checkNotNullParameter(localMmsDataSource, "localMmsDataSource");

        this.disposables = disposables;
        this.restDataSource = nmaRestDataSource;
        this.rxSchedulers = appRxSchedulers;
        this.localMmsDataSource = localMmsDataSource;
    }

    private Observable<AtomStatus> connectWifiCredentials(WifiCredentials wifiCredentials) {
        Single<CredentialsAccepted> credentialsSingle = restDataSource.sendWifiCredentialsForAtom(wifiCredentials);
        // Returns null instead of a stream when the data source gives no Single.
        if (credentialsSingle == null) {
            return null;
        }

        Observable<AtomStatus> obs = credentialsSingle.toObservable()
                .map(credentialsAccepted -> {
                    Intrinsics.checkNotNullParameter(credentialsAccepted, "it");
                    // Any status other than exactly "success" becomes an error, so it can reach
                    // the retry below.
                    if (!Intrinsics.areEqual(credentialsAccepted.getStatus(), "success")) {
                        throw new Exception("Error while checking password");
                    }
                    return credentialsAccepted;
                })
                .retry(AtomTimings.ATOM_ATTEMPTS_REQUESTS.getTimeoutMillis(),
                        (Throwable it) -> {
                            Intrinsics.checkNotNullParameter(it, "it");
                            String msg = it.getMessage();
                            return msg != null ? kotlin.text.StringsKt.contains(msg, "400", false) : false;
                        })
                .delay(AtomTimings.ATOM_BETWEEN_REQUESTS.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .doOnError((Throwable it) -> timber.log.Timber.d(it))
                .startWith(new CredentialsAccepted("", ""))
                .flatMap((CredentialsAccepted it) -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Single<AtomStatus> atomStatus = getAtomStatus();
                    // Each loop re-requests the status with ATOM_BETWEEN_REQUESTS between replies,
                    // and retry resubscribes on any error without limit. The loop stops only when
                    // the outer stream is disposed or fails.
                    return atomStatus != null ? atomStatus.toObservable()
                            .delay(AtomTimings.ATOM_BETWEEN_REQUESTS.getTimeoutMillis(),
                                    TimeUnit.MILLISECONDS)
                            .repeat()
                            .retry() : null;
                })
                .onErrorReturn((Throwable it) -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    String msg = it.getMessage();
                    boolean wrongPassword = msg != null ? kotlin.text.StringsKt.contains(msg, "400",
                            false) : false;
                    if (wrongPassword) {
                        throw rethrowUnchecked(it);
                    }
                    return new AtomStatus();
                })
                .observeOn(rxSchedulers.getMain());

        return obs;
    }

    private Observable<Boolean> pollCloudOnboarding(UnassignedControllerRequestParams params) {
        // interval waits a full period before its first tick, so startWith(false) supplies an
        // immediate value. Each tick checks the cloud only while the device has internet, and
        // otherwise reports false.
        return Observable.interval(AtomTimings.CLOUD_EZLO_ONBOARDING_CONNECTION_BETWEEN_REQUESTS.getTimeoutMillis(),
                TimeUnit.MILLISECONDS)
                .flatMap((Long it) -> {
                    Intrinsics.checkNotNullParameter(it, "it");

                    if (Injection.provideInternetConnectionUpdates().isConnectedToInternet()) {
                        return new CheckUnassignedControllerConnectivity(params).run();
                    }
                    return Observable.just(false);
                })
                .startWith(false)
                .onErrorReturn((Throwable it) -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return false;
                });
    }

    public final Observable<Boolean> observeSetupResult(WifiCredentials wifiCredentials,
                                                        UnassignedControllerRequestParams params) {
        Intrinsics.checkNotNullParameter(wifiCredentials, "wifiCredentials");
        Intrinsics.checkNotNullParameter(params, "params");

        // Emits false at once and true after CLOUD_TIMEOUT milliseconds; the true value makes the
        // combiner below throw.
        Observable<Boolean> timeTriggered = Observable.timer(AtomTimings.CLOUD_TIMEOUT.getTimeoutMillis(),
                TimeUnit.MILLISECONDS)
                .map((Long it) -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return true;
                })
                .startWith(false);

        // combineLatest emits only after every source has emitted once. The cloud and timer
        // streams start with false, so the first result waits on the first device status or the
        // empty fallback status.
        Observable<Boolean> setupResult = Observable.combineLatest(connectWifiCredentials(wifiCredentials),
                pollCloudOnboarding(params),
                timeTriggered,
                (atomStatus, cloudResponse, cloudTimeoutResponse) -> {
                    Intrinsics.checkNotNullParameter(atomStatus, "atomStatus");

                    if (cloudTimeoutResponse) {
                        throw new Exception("Timed out while waiting for cloud response");
                    }
                    // If the device is not yet Connected but the cloud check is true, the result
                    // is true. A Connected device gives true whatever the cloud says. When both
                    // are false the result is false and polling goes on.
                    return Intrinsics.areEqual(atomStatus.getState(), AtomConnectionState.Connected.INSTANCE.getState()) || cloudResponse;
                });

        Intrinsics.checkNotNullExpressionValue(setupResult, "combineLatest(\n         \u2026udResponse\n            })");

        return setupResult;
    }

    public final Single<Networks> disconnectAtom() {
        Single<Networks> single = restDataSource.atomDisconnect();
        // A null Single from the data source is returned as null; otherwise only delivery moves to
        // the main scheduler.
        return single != null ? single.observeOn(rxSchedulers.getMain()) : null;
    }

    public final Single<RestResult> finishSetup() {
        // No observeOn is applied, so the result arrives on whatever scheduler the data source
        // uses.
        return restDataSource.finishWifiSetup();
    }

    public final boolean isAccountMissing() {
        return localMmsDataSource.getAccounts().getLastAccount() == null;
    }

    public final Single<List<Wifi>> getAtomNetworks() {
        Single<Networks> networksSingle = restDataSource.atomNetworks();
        if (networksSingle == null) {
            return null;
        }

        // Keeps only the networks that are not open
        Single<List<Wifi>> list = networksSingle.map((Networks it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            List<Wifi> securedNetworks = new ArrayList<>();

            // Order is kept: three networks with one open yield the other two in their original
            // order, and an empty list yields an empty list.
            for (Wifi network : it.getNetworks()) {
                if (!network.getOpen()) {
                    securedNetworks.add(network);
                }
            }

            return securedNetworks;
        });

        return list != null ? list.observeOn(rxSchedulers.getMain()) : null;
    }

    public final Single<AtomStatus> getAtomStatus() {
        Single<AtomStatus> statusSingle = restDataSource.atomStatus();
        if (statusSingle == null) {
            return null;
        }

        Single<AtomStatus> obs = statusSingle
                .map((AtomStatus it) -> {
                    Intrinsics.checkNotNullParameter(it, "it");

                    // A reply with a null or empty serial is treated as a failure, so retryWhen
                    // requests the status again.
                    if (it.getSN() == null || it.getSN().length() == 0) {
                        throw new Exception("Error while checking status");
                    }
                    return it;
                })
                .retryWhen((Flowable<Throwable> it) ->
                        it.delay(AtomTimings.ATOM_BETWEEN_REQUESTS.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                        .take(AtomTimings.ATOM_ATTEMPTS_REQUESTS.getTimeoutMillis()))
                .observeOn(rxSchedulers.getMain());

        return obs;
    }

    // Throws the given throwable without it having to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged whatever its
        // type. The RuntimeException return type only lets callers write throw, since the method
        // never returns normally.
        throw (T) thrown;
    }
}
