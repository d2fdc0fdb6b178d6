/*
 * Builds and caches the ordered list of addresses for reaching a controller: its LAN IP when a
 * reachability test passes, followed by its two relay servers. The list lives in a
 * BehaviorSubject, so a late subscriber gets the last list, and a null in the subject marks a
 * pending fetch that callers never see. A fetch takes one controller value, runs on the io
 * scheduler, and starts on construction, on a network change, when the cache is empty and a caller
 * asks for the list, and on reload.
 */
package com.lordemex.data.service.mios;

import android.text.TextUtils;

import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;
import com.lordemex.data.utils.RxJavaUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.schedulers.Schedulers;

public class RelayServersProvider {
    private final ControllerCompleteProvider controllerCompleteProvider;
    /**
     * This is not final because it is replaced after an error, since a subject that has emitted
     * onError can never emit again.
     */
    private BehaviorSubject<List<ServerData>> serverListSubject;
    /**
     * This is the current fetch, and refreshServersList starts a new one only while it is not
     * reported as subscribed.
     */
    private Subscription subscription;
    private SchemaProtocols schemaProtocols;

    public RelayServersProvider(SchemaProtocols protocols,
                                ControllerCompleteProvider completeProvider) {
        this.schemaProtocols = protocols;
        this.controllerCompleteProvider = completeProvider;
        this.serverListSubject = BehaviorSubject.create();
        refreshServersList();
    }

    private static List<ServerData> createServersList(Controller.Complete completeController, boolean isLanReachable) {
        List<ServerData> serverList;
        if (completeController != null && completeController.servers != null) {
            serverList = new ArrayList<>();
            if (isLanReachable) {
                // We can communicate directly with the controller
                serverList.add(new ServerData(completeController.details.internalIP, true));
            }
            // If the controller's own relay is set and differs from the primary relay, the
            // alternate relay is tried first, so a details relay x with a primary y gives
            // [alternate, primary]; otherwise the primary leads.
            if (!TextUtils.isEmpty(completeController.details.serverRelay)
                    && !TextUtils.equals(completeController.details.serverRelay, completeController.servers.serverRelay)) {
                serverList.add(createUrlServerData(completeController.servers.serverRelayAlt));
                serverList.add(createUrlServerData(completeController.servers.serverRelay));
            } else {
                serverList.add(createUrlServerData(completeController.servers.serverRelay));
                serverList.add(createUrlServerData(completeController.servers.serverRelayAlt));
            }
        } else {
            // No controller or no server data gives an empty list, which subscribers still receive
            // as a valid value.
            serverList = new ArrayList<>();
        }
        return serverList;
    }

    private static ServerData createUrlServerData(String serverRelay) {
        return new ServerData(serverRelay, false);
    }

    private void onServersListError(Throwable e) {
        // Current subscribers get the error, while the fresh subject lets later calls to
        // provideLatestServerObservable start over.
        serverListSubject.onError(e);
        serverListSubject = BehaviorSubject.create();
    }

    private void refreshServersList() {
        if (!RxJavaUtils.isSubscribed(subscription)) {
            // The null marks the cached list as pending: subscribers skip it through the filter,
            // and the stale list stops being replayed to new subscribers.
            serverListSubject.onNext(null);
            subscription = controllerCompleteProvider.getControllerObservable()
                    .take(1)
                    .flatMap(completeController -> {
                        // A controller with no internal IP skips the LAN test and gets relays
                        // only, unless isNMAController is exactly 0, in which case it is tested
                        // anyway.
                        if (completeController != null && completeController.details != null) {
                            if (completeController.details.internalIP == null
                                    && (completeController.details.isNMAController == null
                                    || completeController.details.isNMAController != 0)) {
                                List<ServerData> relayServers = createServersList(completeController, false);
                                return Observable.just(relayServers);
                            }
                            // A failed reachability test counts as unreachable, so the relays are
                            // still offered.
                            return LocalRelayDetector
                                    .testLANReachable(completeController.details.internalIP,
                                            schemaProtocols)
                                    .onErrorReturn(e -> false)
                                    .map(isLanReachable -> createServersList(completeController, isLanReachable));
                        }
                        // Missing controller details emit null, which the subscriber turns into a
                        // NullPointerException error.
                        return Observable.<List<ServerData>>just(null);
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(list -> {
                        if (list == null) {
                            onServersListError(new NullPointerException("null list of servers"));
                        } else {
                            serverListSubject.onNext(list);
                        }
                    }, e -> {
                        e.printStackTrace();
                        onServersListError(e);
                    });
        }
    }

    public void onNetworkChanged() {
        refreshServersList();
    }

    public Observable<List<ServerData>> provideLatestServerObservable() {
        if (serverListSubject.getValue() == null) {
            refreshServersList();
        }
        return serverListSubject.filter(dataListObject -> dataListObject != null);
    }

    public void reloadServersList() {
        // Unsubscribing first clears the in-flight guard, so refreshServersList below is not
        // skipped after the provider refresh.
        RxJavaUtils.unSubscribe(subscription);
        controllerCompleteProvider.refresh();
        refreshServersList();
    }

    public void updateProtocols(SchemaProtocols protocols) {
        // The protocols argument must not be null, because equals is called on it, and an equal
        // value leaves everything unchanged.
        if (!protocols.equals(this.schemaProtocols)) {
            this.schemaProtocols = protocols;
            reloadServersList();
        }
    }

    public static class ServerData {
        public final String url;
        public final boolean isControllerLocalIP;

        private ServerData(String url, boolean isControllerLocalIP) {
            this.url = url;
            this.isControllerLocalIP = isControllerLocalIP;
        }
    }
}
