/*
 * Runs storage deletes and image uploads through a storage client that is built asynchronously
 * from the configured server list. The constructor starts a load that keeps only storage-role
 * hosts, builds one client over them and publishes it on a BehaviorSubject. Each operation waits
 * for the first client on that subject. An operation reloads when no client is held and no load is
 * running. The client's server-change callback records the host in use, and upload results report
 * that host.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.http.retrofit.MiosStorageService;
import com.lordemex.data.service.mios.http.retrofit.interceptors.RoundRobinRetryInterceptor;
import com.lordemex.data.service.mios.models.account.UploadFileRequest;
import com.lordemex.data.service.mios.models.config.ServerData;
import com.lordemex.data.service.mios.models.configuration.Configuration;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public final class StorageOperationsHandler implements StorageOperations {

    private final Configuration configuration;
    /**
     * Written by the server-change listener given to the client, and read when an upload response
     * is mapped.
     */
    private String currentServerUsed;
    private Subscription subscription;
    /**
     * Not final: a failed load errors this subject and installs an empty one, so later operations
     * wait for the next load instead of getting the stored error.
     */
    private BehaviorSubject<MiosStorageService> storageServiceObservable = BehaviorSubject.create();

    public StorageOperationsHandler(Configuration configuration) {
        this.configuration = configuration;
        initStorageService(configuration);
    }

    /**
     * Needs identityConfiguration to be set. uploadImage calls this first, so a configuration
     * without one makes uploadImage throw NullPointerException.
     */
    private long getAccountId() {
        return configuration.identityConfiguration.identityDecoded.getChildOrNormalAccountId();
    }

    private static Observable<MiosStorageService> createStorageService(Configuration configuration,
                                                                RoundRobinRetryInterceptor.ServerChangeListener serverChangeListener) {
        return Injection.provideConfigServersHandler().getServersList()
                .map(StorageOperationsHandler::getStorageServers)
                .map(servers -> {
                    // A null or empty host list becomes a RuntimeException, which reaches the
                    // error handler in initStorageService.
                    if (servers != null && servers.size() > 0) {
                        return createStorageService(servers, configuration, serverChangeListener);
                    }
                    throw new RuntimeException();
                });

    }

    private static List<String> getStorageServers(Iterable<ServerData> servers) {
        if (servers == null) {
            return null;
        }

        // Keeps the hosts whose role equals "storage" exactly, in list order; e.g. roles storage,
        // relay, storage give the first and third hosts. The blocking call only walks the given
        // list.
        return Observable.from(servers)
                .filter(server -> "storage".equals(server.role))
                .map(server -> server.host)
                .toList()
                .toBlocking().first();
    }

    private <T> Observable<T> executeStorageOperation(Func1<MiosStorageService, Observable<T>> requestExecutor) {
        // Built before any reload, so it listens on the current subject; take(1) uses the first
        // client and then completes.
        Observable<T> request = storageServiceObservable.take(1).flatMap(requestExecutor::call);
        // no storage service is available and none is being loaded, so load it again
        if (storageServiceObservable.getValue() == null && (subscription == null || subscription.isUnsubscribed())) {
            initStorageService(configuration);
        }
        return request;
    }

    private void initStorageService(Configuration configuration) {
        subscription = createStorageService(configuration, serverUrl -> currentServerUsed = serverUrl).subscribe(
                storageService -> storageServiceObservable.onNext(storageService),
                throwable -> {
                    // Operations already waiting on the old subject receive this error.
                    storageServiceObservable.onError(throwable);
                    storageServiceObservable = BehaviorSubject.create();
                });
    }

    private Observable<UploadFileRequest.Response> uploadImage(UploadFileRequest.Request request) {
        return executeStorageOperation(storageService -> {
            MediaType mediaType = MediaType.parse("image/*");
            RequestBody fileBody = RequestBody.create(request.data, mediaType);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("Data", request.filename, fileBody);
            return storageService.uploadFile(filePart, request.accountPK, request.format, request.data.length(), request.storageType);
        });
    }

    @Override public Observable<Void> deleteFile(String key, String accountPK) {
        return executeStorageOperation(service -> service.deleteFile(accountPK, key));
    }

    @Override public Observable<UploadFileRequest.CompleteResponse> uploadImage(File image, String filename, String format, int storageType) {
        return uploadImage(new UploadFileRequest.Request(
                getAccountId(), format, storageType, image, filename))
                .map(response -> new UploadFileRequest.CompleteResponse(response.storePK, response.key, currentServerUsed));
    }

    private static MiosStorageService createStorageService(List<String> servers, Configuration configuration, RoundRobinRetryInterceptor.ServerChangeListener serverChangeListener) {
        // Every storage host goes to the builder as an array, so the client is given all of them,
        // not only the first.
        return MiosRestRetrofitFactoryUtils
                .buildDefaultServiceBuilder(configuration, servers.toArray(new String[servers.size()]))
                .setServerChangeListener(serverChangeListener).build()
                .createService(MiosStorageService.class);
    }
}
