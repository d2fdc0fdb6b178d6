/*
 * Manages a hub's network interfaces and Wi-Fi scanning over a request source and a broadcast
 * stream. While getInterfaces has subscribers, it keeps a shared BehaviorSubject of interface
 * lists alive and refetches the full list on every UpdatedInterfaces broadcast; getInterface
 * filters that same subject for one id. Scanning follows the ids in scanningInterfaceIds:
 * startWifiScan adds an id, each finished scan for a listed id starts the next, and stopWifiScan
 * removes it. Two composite containers split the subscriptions into interface work and scan work.
 */
package com.prilenia.ui8.repository;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.NetworkRequests;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EnabledStatus;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interfaces;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SecurityList;
import com.lordemex.data.ezlo.hub.nma.models.pojo.UpdatedInterface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.UpdatedInterfaces;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiScanProgress;
import com.lordemex.domain.repositories.base.NetworkRepository;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WifiRepositoryImpl extends RepositoryBase implements NetworkRepository {
    private final NetworkRequests dataSource;
    private final BroadcastManager broadcasts;
    private final AppRxSchedulers schedulers;
    /**
     * Emits each non-null network list from scan progress. Being a PublishSubject, it gives late
     * subscribers nothing until the next progress event.
     */
    private final io.reactivex.subjects.PublishSubject<List<WifiPoint>> networksSubject;

    /**
     * Not final because it is replaced with a fresh subject once the last interfaces stream ends.
     */
    private BehaviorSubject<Interfaces> interfaces;
    /**
     * Counts live subscriptions made through getInterfaces; the last one to end triggers the
     * cleanup.
     */
    private final AtomicInteger interfacesSubscribers = new AtomicInteger();

    /**
     * Holds the UpdatedInterfaces listeners and pending interface fetches, and is cleared when the
     * subscriber count reaches zero.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Holds scan progress listeners, automatic rescans and stop requests issued by
     * setInterfaceEnabled. It is cleared when no interface is left scanning.
     */
    private final io.reactivex.disposables.CompositeDisposable scanDisposable;
    /**
     * This is a list, not a set. Starting a scan on the same id twice stores it twice, and one
     * stopWifiScan removes only one copy, so scanning continues until a second stop.
     */
    private final List<String> scanningInterfaceIds;

    public WifiRepositoryImpl(NetworkRequests dataSource, BroadcastManager broadcasts, AppRxSchedulers schedulers) {
        super();
        this.dataSource = dataSource;
        this.broadcasts = broadcasts;
        this.schedulers = schedulers;
        networksSubject = io.reactivex.subjects.PublishSubject.create();
        interfaces = BehaviorSubject.create();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        scanDisposable = new io.reactivex.disposables.CompositeDisposable();
        scanningInterfaceIds = new ArrayList<>();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<List<WifiPoint>> getWifiPoints() {
        return networksSubject;
    }

    @Override
    public Completable startWifiScan(String interfaceId) {
        return dataSource.startWifiScan(interfaceId)
                .ignoreElement()
                .doOnSubscribe(disposable -> scanningInterfaceIds.add(interfaceId));
    }

    @Override
    public Completable stopWifiScan(String interfaceId) {
        return dataSource.stopWifiScan(interfaceId)
                .ignoreElement()
                .doFinally(() -> {
                    scanningInterfaceIds.remove(interfaceId);
                    // No scan left running: drop the scan progress subscriptions
                    if (scanningInterfaceIds.isEmpty()) {
                        // Clearing disposes the progress listeners, including those that
                        // getInterface subscriptions created through Observable.using.
                        scanDisposable.clear();
                    }
                });
    }

    @Override
    public Observable<UpdatedInterface> getUpdatedInterface(String interfaceId) {
        // Emits nothing when a broadcast does not contain the requested interface.
        return broadcasts.register(UpdatedInterfaces.class)
                .flatMap(updated -> {
                    for (UpdatedInterface face : updated.getInterfaces()) {
                        if (interfaceId.equals(face.getId())) {
                            // Only the first matching entry of a broadcast is emitted.
                            return Observable.just(face);
                        }
                    }
                    return Observable.<UpdatedInterface>empty();
                });
    }

    @Override
    public Completable deleteNetwork(String interfaceId) {
        return dataSource.resetNetwork(interfaceId)
                .ignoreElement();
    }

    @Override
    public Completable createNetwork(String interfaceId, String oldPin, String newPin) {
        return dataSource.setPinCode(interfaceId, oldPin, newPin)
                .ignoreElement();
    }

    @Override
    public Observable<Interfaces> getInterfaces() {
        // Subscribing starts the broadcast listener and an initial fetch. When the stream ends,
        // refresh subscriptions are disposed and a new empty subject replaces the old one once no
        // subscriber remains.
        return interfaces.doOnSubscribe(disposable -> {
            interfacesSubscribers.incrementAndGet();
            // Every subscription registers another listener, so with two subscribers each
            // broadcast starts two fetches.
            subscribeUpdatedInterfaces();
            refreshInterfaces();
        }).doFinally(() -> {
            if (interfacesSubscribers.decrementAndGet() == 0) {
                // This is cleared before the subject is swapped, so a fetch still in flight cannot
                // push into the new subject.
                disposables.clear();
                // An Observable obtained from an earlier getInterfaces call still wraps the old
                // subject; only later calls see this one.
                interfaces = BehaviorSubject.create();
            }
        });
    }

    @Override
    public Observable<Interface> getInterface(String interfaceId) {
        // The subject is captured now, so the stream stays tied to it even if getInterfaces later
        // replaces the field. This method starts no fetch, so values arrive only from the replayed
        // last list or while getInterfaces has a subscriber.
        BehaviorSubject<Interfaces> subject = interfaces;
        // Each subscription adds a new progress listener, removed when it ends. Several
        // subscribers mean duplicate rescans.
        return Observable.using(this::subscribeScanProgress, progress -> subject, scanDisposable::remove).flatMap(list -> {
            // Each Interfaces value yields at most one Interface: the first one with a matching
            // id.
            for (Interface face : list.getInterfaces()) {
                if (interfaceId.equals(face.getId())) {
                    return Observable.just(face);
                }
            }
            return Observable.<Interface>empty();
        });
    }

    @Override
    public Completable setInterfaceEnabled(String interfaceId, boolean enabled) {
        EnabledStatus status = enabled ? EnabledStatus.ON : EnabledStatus.OFF;
        return dataSource.setNetworkEnabled(interfaceId, status)
                .ignoreElement()
                .doOnSubscribe(disposable -> {
                    // The stop request is fired without waiting, so it runs alongside the enable
                    // request rather than before it.
                    if (scanningInterfaceIds.contains(interfaceId)) {
                        Disposable stopDisposable = RxSubscriptionsKt.subscribeCompletableQuietly(stopWifiScan(interfaceId));
                        RxSubscriptionsKt.addTo(stopDisposable, scanDisposable);
                    }
                });
    }

    @Override
    public Single<SecurityList> getSecurityList() {
        // The list is built locally from every EncryptionType constant; no hub request is made.
        return Single.just(new SecurityList(kotlin.collections.ArraysKt.toList(EncryptionType.values())));
    }

    @Override
    public Completable configureNetwork(String interfaceId, Network network) {
        return dataSource.connectToWifi(interfaceId, network)
                .ignoreElement();
    }

    private void subscribeUpdatedInterfaces() {
        Disposable disposable = broadcasts.register(UpdatedInterfaces.class)
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getNetwork())
                .subscribe(
                        updated -> {
                            // The broadcast payload is ignored; the full interface list is fetched
                            // again instead.
                            refreshInterfaces();
                        },
                        error -> {
                            // After an error this listener has terminated. A new one is registered
                            // only by a later getInterfaces subscription.
                            error.printStackTrace();
                        }
                );
        RxSubscriptionsKt.addTo(disposable, disposables);
    }

    private Disposable subscribeScanProgress() {
        Disposable disposable = broadcasts.register(WifiScanProgress.class)
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getNetwork())
                .subscribe(
                        progress -> {
                            // Update networks subject
                            List<WifiPoint> wifiPoints = progress.getNetworks();
                            if (wifiPoints != null) {
                                networksSubject.onNext(wifiPoints);
                            }

                            // trigger next scan
                            if ("finished".equals(progress.getStatus()) && scanningInterfaceIds.contains(progress.getInterfaceId())) {
                                // This keeps scanning in a loop: each finished pass for a listed
                                // id starts the next, until stopWifiScan removes the id.
                                startScan(progress.getInterfaceId());
                            }
                        },
                        error -> {
                            error.printStackTrace();
                        }
                );
        RxSubscriptionsKt.addTo(disposable, scanDisposable);
        // The disposable is returned so Observable.using can remove and dispose this exact
        // listener when its stream ends.
        return disposable;
    }

    private void startScan(String interfaceId) {
        // Unlike startWifiScan, this does not add the id again, so automatic rescans never grow
        // scanningInterfaceIds.
        Disposable disposable = RxSubscriptionsKt.subscribeCompletableQuietly(dataSource.startWifiScan(interfaceId).ignoreElement());
        RxSubscriptionsKt.addTo(disposable, scanDisposable);
    }

    private void refreshInterfaces() {
        RxSubscriptionsKt.subscribeSingleAndAddTo(
                RxTransformersKt.applyIoMainSingle(dataSource.getInterfaces()),
                disposables,
                new Function1() {
                    @Override
                    public Object invoke(Object it) {
                        // This writes into whichever subject the field holds when the result
                        // arrives.
                        interfaces.onNext((Interfaces) it);
                        return Unit.INSTANCE;
                    }
                });
    }
}
