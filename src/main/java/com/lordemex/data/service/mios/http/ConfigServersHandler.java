/*
 * Loads the server list for the configured OEM once and keeps it for later callers. There are two
 * paths: an RxJava 1 path that the constructor starts, and an RxJava 2 path that starts on the
 * first getServersListV2 call. Each path builds a replaying stream and subscribes to it itself, so
 * the shared servers field gets filled. The stream field is cleared when the request completes or
 * fails. Once a list is stored, both getters return Observable.just of it; after a failure, the
 * next get call starts a new request.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.config.ServerData;
import com.lordemex.data.service.mios.models.configuration.Configuration;


import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ConfigServersHandler {
    private final Configuration configuration;
    /**
     * Shared by both paths. It is null until a request succeeds, then either getter returns it
     * directly.
     */
    private List<ServerData> servers;
    @Deprecated
    private Observable<List<ServerData>> serversObservable;
    private io.reactivex.Observable<List<ServerData>> serversObservableRX2;

    public ConfigServersHandler(final Configuration configuration) {
        this.configuration = configuration;
        initServersList();
    }

    @Deprecated
    private Observable<List<ServerData>> initServersList() {
        // replay(1).autoConnect() connects on the first subscription below, so the request runs
        // once on the io scheduler. Callers that subscribe while it is still in flight get its
        // single list replayed.
        serversObservable = Injection.provideServicesFactory().buildInfoConfigService(configuration).getServersList()
                                   .subscribeOn(Schedulers.io())
                                   .map(serverList -> serverList.serversList)
                                   .share()
                                   .replay(1)
                                   .autoConnect();

        serversObservable.subscribe(rmsServers -> {
            servers = rmsServers;
            serversObservable = null;
        }, throwable -> {
            throwable.printStackTrace();
            serversObservable = null;
        });

        return (serversObservable != null) ? serversObservable : Observable.just(servers);

    }

    private io.reactivex.Observable<List<ServerData>> initServersListV2() {
        serversObservableRX2 = Injection.provideServicesFactory().buildInfoConfigService(configuration).getServersListRX2()
                                       .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                       .map(serverList -> serverList.serversList)
                                       .share().replay(1).autoConnect();
        serversObservableRX2.subscribe(rmsServers -> {
            servers = rmsServers;
            serversObservableRX2 = null;
        }, thr -> {
                    thr.printStackTrace();
                    serversObservableRX2 = null;
                }
                                      );
        // If the callbacks have already run, this returns the stored list, or an empty list when
        // the request failed.
        return (serversObservableRX2 != null) ? serversObservableRX2 : io.reactivex.Observable.just((servers != null) ? servers : new ArrayList<>());
    }

    @Deprecated
    public Observable<List<ServerData>> getServersList() {
        if(servers != null) {
            return Observable.just(servers);
        }
        return (serversObservable != null) ? serversObservable : initServersList();
    }

    public io.reactivex.Observable<List<ServerData>> getServersListV2() {
        if(servers != null) {
            return io.reactivex.Observable.just(servers);
        }
        return (serversObservableRX2 != null) ? serversObservableRX2 : initServersListV2();
    }
}
