/*
 * Runs controller requests against the relay server list from RelayServersProvider, building
 * Retrofit services for the selected server and failing over between servers. Each request first
 * reads the provider's latest list and rebuilds the ServerRelayWrapper when the list changed. For
 * remote servers it calls checkConnection before it runs the caller's request under a timeout. A
 * failing request gets up to three attempts on one server, then switches to the next server, at
 * most once per listed server; session errors skip both stages. currentServers, currentServerIndex
 * and longPollingRequestsService are mutable state shared by these callbacks, and every rebuild is
 * published through currentServerUsedSubject.
 */
package com.lordemex.data.service.mios.http.controller;

import android.text.TextUtils;

import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.RelayServersProvider.ServerData;
import com.lordemex.data.service.mios.http.controller.retrofit.MiosRelayController;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.http.retrofit.interceptors.DefaultSessionStartHeader;
import com.lordemex.data.service.mios.http.retrofit.interceptors.SessionHeaderInterceptor;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.utils.RxUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 *
 * API of requests executor, which is responsible for managing Relay Servers and requests execution on them.
 *
 */

public class RelayRequestExecutor<T> {

    /**
     * Marks an unusable server; onSameServerRetry compares error messages against this text, and
     * ValidateServerWrapperFunc throws the same text.
     */
    private static final String INVALID_SERVER = "invalid server";

    /**
     * Attempts per server: errors counted 1 and 2 retry, and the third passes on to the
     * different-server stage.
     */
    private static final int RETRY_COUNT = 3;

    private final RelayServersProvider serversListProvider;

    private final String controllerPK;

    /**
     * Not final: updateConfiguration replaces it and rebuilds the service from its protocol
     * patterns.
     */
    private Configuration configuration;

    private final Class<T> controllersRequestServiceClass;

    private final RelayURLPathFormatter relayUrlFormatter;

    /**
     * Servers from the last accepted list, in provider order; currentServerIndex points into it.
     */
    private final List<ServerData> currentServers = new ArrayList<>();

    /**
     * Keeps the latest list and selected index for getCurrentServerUsedObservable.
     */
    private final BehaviorSubject<CurrentServerUsed> currentServerUsedSubject = BehaviorSubject.create();

    /**
     * Wrapper for the server at currentServerIndex; null when the list is empty or the index is
     * out of range.
     */
    private ServerRelayWrapper<T> longPollingRequestsService;

    private int currentServerIndex;

    /**
     * When this is true and the wrapper has relay-only requests, the next request calls
     * checkConnection first; each server change and each same-server retry sets it to true again.
     */
    private boolean isCurrentServerRequiringValidation = true;

    public RelayRequestExecutor(RelayServersProvider serversListProvider,
                                Configuration configuration,
                                String controllerPK,
                                Class<T> controllersRequestServiceClass,
                                RelayURLPathFormatter relayUrlFormatter) {
        this.serversListProvider = serversListProvider;
        this.configuration = configuration;
        this.controllerPK = controllerPK;
        this.controllersRequestServiceClass = controllersRequestServiceClass;
        this.relayUrlFormatter = relayUrlFormatter;
    }

    private static <T> Observable.Transformer<T, T> applyTimeOut() {
        // Subscribes on the io scheduler and fails when no item arrives within
        // REQUEST_TIMEOUT_SECONDS (60), so a hung request enters the retry chain.
        return tObservable -> tObservable
                .subscribeOn(rx.schedulers.Schedulers
                        .io())
                .timeout(MiosUserDataRequests.REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Checks if a Server is valid
     *
     * @param remoteServerService controller service for remote server connection
     * @return whether the server answered, or an error on a session failure
     */
    private Observable<Boolean> checkIfCurrentServerIsValid(MiosRelayController remoteServerService) {
        //we need to check if server is available

        //in case of a session error - we will throw an exception, while renewing session
        //in any other case we will continue with subsequent calls

        return remoteServerService.checkConnection(controllerPK)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorReturn(throwable -> {
                    // Session errors pass through so the retry handlers stop at once.
                    if (isSessionError(throwable)) {
                        throw rx.exceptions.Exceptions.propagate(throwable);
                    } else {
                        // Any other error becomes an empty string, which TextUtils.isEmpty maps to
                        // false, as it does an empty reply.
                        return "";
                    }
                }).map(response -> !TextUtils.isEmpty(response));
    }

    private ServerRelayWrapper<T> createLongPollingLocalRequestService(String localServerAddress) {
        // The address fills the local protocol pattern directly, with no relay path added.
        final String localNetworkProtocol = String.format(configuration.schemaProtocols.localNetworkHttpProtocol, localServerAddress);
        //create a simple server, which is by default non relaying
        final MiosRestRetrofitFactory.Builder factory = new MiosRestRetrofitFactory.Builder();
        // Local connections go straight to the controller with no session start headers.
        factory.setBaseUrls(localNetworkProtocol)
                .setTimeout(MiosUserDataRequests.REQUEST_TIMEOUT_SECONDS)
                .setSessionStartHeaders(null);//no session required
        final T requestsService = factory
                .build()
                .createService(controllersRequestServiceClass);
        // No relay-only service: local servers skip checkConnection, and executeRelayOnlyRequest
        // fails on them with INVALID_SERVER.
        return new ServerRelayWrapper<>(requestsService, null);
    }

    private ServerRelayWrapper<T> createLongPollingRemoteRequestService(String currentServer) {
        // One address gives two base URLs: the relay path for controller requests and this bare
        // server URL for relay-only calls.
        final String protocol = String.format(configuration.schemaProtocols.httpProtocol, currentServer);

        //first we need to obtain a current relay server, and create a new call service
        final String relayProtocol = relayUrlFormatter.provideCompleteRelayPath(protocol, controllerPK);
        //create a new remoteRequest service with latest server
        final MiosRestRetrofitFactory.Builder factory = new MiosRestRetrofitFactory.Builder();
        //add session start headers
        factory.setBaseUrls(relayProtocol)
                .setTimeout(MiosUserDataRequests.REQUEST_TIMEOUT_SECONDS)
                .setSessionStartHeaders(new DefaultSessionStartHeader());
        // Built while the builder still holds the relay path, so controller requests go through
        // the relay.
        final T requestsService = factory
                .build()
                .createService(controllersRequestServiceClass);

        // Reuses the builder, keeping its timeout and DefaultSessionStartHeader, but points it at
        // the bare server URL.
        final MiosRestRetrofitFactory retrofitFactory = factory
                .setBaseUrls(protocol)
                .build();
        final MiosRelayController serverRequestService = retrofitFactory
                .createService(MiosRelayController.class);

        return new ServerRelayWrapper<>(requestsService, serverRequestService);
    }

    private ServerRelayWrapper<T> createLongPollingRequestService() {
        final ServerData server = getCurrentServer();
        // An empty list gives null here; executeGenericRequest then fails with INVALID_SERVER.
        if (server == null) {
            return null;
        }
        // Servers flagged isControllerLocalIP use the local protocol; all others go through the
        // relay.
        if (server.isControllerLocalIP) {
            return createLongPollingLocalRequestService(server.url);
        }
        return createLongPollingRemoteRequestService(server.url);
    }

    private <Z> Observable<Z> executeGenericRequest(final Func1<ServerRelayWrapper<T>, Observable<Z>> requestCall) {
        // Order matters: each retryWhen resubscribes to everything above it, so a retry reads the
        // list again, revalidates and repeats the request. The same-server stage sits inside the
        // different-server stage, so its final error drives the server switch.
        return provideLongPollingRequestsService()
                .flatMap(requestsService -> {
                    if (requestsService == null) {
                        // A missing wrapper raises INVALID_SERVER, which onSameServerRetry passes
                        // straight to a server switch.
                        throw new RuntimeException(INVALID_SERVER);
                    }
                    // Only remote servers carry relayOnlyRequests, so only they are validated.
                    if (requestsService.relayOnlyRequests != null && isCurrentServerRequiringValidation) {
                        //validate that the current server is valid (from Remote)
                        return checkIfCurrentServerIsValid(requestsService.relayOnlyRequests)
                                .map(new ValidateServerWrapperFunc<>(requestsService));
                    } else {
                        // Local servers, or remote ones not flagged for validation, run the
                        // request directly.
                        return Observable.just(requestsService);
                    }
                })
                .flatMap(requestCall::call)
                .compose(applyTimeOut())
                .retryWhen(this::getRetrySameServerObservable)
                .retryWhen(this::getRetryOnDifferentServerObservable);
    }

    private ServerData getCurrentServer() {
        // An index past the end gives null; with an empty list, index 0 is already out of range.
        if (currentServerIndex < currentServers.size()) {
            return currentServers.get(currentServerIndex);
        }
        return null;
    }

    private Observable<?> getRetryOnDifferentServerObservable(Observable<? extends Throwable> attempts) {
        // Pairs each error with a counter from RxUtils.getRangeObservable(1, -1);
        // onDifferentServerRetry either switches servers or throws.
        return attempts.zipWith(RxUtils.getRangeObservable(1, -1), new RetryDifferentServerFunc(this));
    }

    private Observable<?> getRetrySameServerObservable(Observable<? extends Throwable> attempts) {
        // Zipping with range(1, 3) numbers the errors 1 to 3, and onSameServerRetry throws by the
        // third at the latest.
        return attempts.zipWith(Observable.range(1, RETRY_COUNT), new RetrySameServerFunc(this));
    }

    private boolean isEndpointUnreachableError(Throwable e) {
        // Error classification depends only on the exception message, as read by
        // SessionHeaderInterceptor.
        return SessionHeaderInterceptor.isEndpointUnreachableError(e.getMessage());
    }

    private boolean isSessionError(Throwable e) {
        return SessionHeaderInterceptor.isRenewSessionError(e.getMessage());
    }

    /**
     * updates servers list accordingly upon server provider
     *
     * @param newServers new obtained Relay Servers
     */
    private void onNewServers(Collection<ServerData> newServers) {
        // Resets to the first server before refilling, so the index always fits the new list.
        currentServers.clear();
        currentServerIndex = 0;
        if (newServers != null) {
            currentServers.addAll(newServers);
        }
        // Builds the wrapper for index 0 and publishes the new list.
        updateLongPollingRequestService();
    }

    private Observable<ServerRelayWrapper<T>> provideLongPollingRequestsService() {
        // Takes one emission of the provider's latest list for each request or retry.
        return serversListProvider
                .provideLatestServerObservable()
                .take(1)
                .onErrorReturn(throwable -> {
                    // Session errors end the stream for the retry handlers; other errors are
                    // logged and give an empty list, so the current wrapper stays in use.
                    if (isSessionError(throwable)) {
                        throw rx.exceptions.Exceptions.propagate(throwable);
                    } else {
                        throwable.printStackTrace();
                        return new ArrayList<>();
                    }
                }).flatMap(servers -> {

                    // A null or empty list never replaces the current servers.
                    if (servers != null && servers.size() > 0) {
                        //if servers have been changed
                        if (!currentServers.equals(servers) || longPollingRequestsService == null) {
                            onNewServers(servers);
                        }
                    }
                    // May be null; executeGenericRequest treats that as INVALID_SERVER.
                    return Observable.just(longPollingRequestsService);
                });
    }

    private void switchToNextServer() {
        // Wraps around to the first server: with three servers, index 2 becomes 3 and then 0.
        currentServerIndex++;
        if (currentServerIndex >= currentServers.size()) {
            currentServerIndex = 0;
        }
        updateLongPollingRequestService();
    }

    private void updateLongPollingRequestService() {
        // A newly selected server is validated before its first request.
        isCurrentServerRequiringValidation = true;
        longPollingRequestsService = createLongPollingRequestService();
        // Published on every rebuild, including configuration updates.
        currentServerUsedSubject.onNext(new CurrentServerUsed(currentServers, currentServerIndex));
    }

    /**
     * can be used by observers to receive Relay Server data info, as well as latest selected index
     */
    public static final class CurrentServerUsed {
        public final List<ServerData> servers;

        /**
         * Index in servers of the server in use.
         */
        public final int selectedItem;

        public CurrentServerUsed(List<ServerData> servers, int selectedItem) {
            this.servers = servers;
            this.selectedItem = selectedItem;
        }
    }

    /**
     * Class wrapper that holds instances of different controller requests services:
     * one for controller, and second is for relay only methods
     */
    static final class ServerRelayWrapper<T> {
        /**
         * Service of type T for controller requests; for remote servers it targets the relay path.
         */
        private final T controllerRequestsService;
        /**
         * Service for relay-only calls such as checkConnection; null for local servers.
         */
        private final MiosRelayController relayOnlyRequests;

        private ServerRelayWrapper(T controllerRequestsService, MiosRelayController relayOnlyRequests) {
            this.controllerRequestsService = controllerRequestsService;
            this.relayOnlyRequests = relayOnlyRequests;
        }
    }

    public <Z> Observable<Z> executeControllerRequest(Func1<T, Observable<Z>> requestCall) {
        // Unwraps the controller service; the validation, timeout and retries of
        // executeGenericRequest still apply.
        return executeGenericRequest(wrapper -> requestCall.call(wrapper.controllerRequestsService));
    }

    public <Z> Observable<Z> executeRelayOnlyRequest(Func1<MiosRelayController, Observable<Z>> requestCall) {
        return executeGenericRequest(wrapper -> {
            // Relay-only calls need a remote server; on a local one this INVALID_SERVER error
            // moves the request to the next server.
            if (wrapper.relayOnlyRequests == null) {
                throw rx.exceptions.Exceptions.propagate(new RuntimeException(INVALID_SERVER));
            }
            return requestCall.call(wrapper.relayOnlyRequests);
        });
    }

    public Observable<CurrentServerUsed> getCurrentServerUsedObservable() {
        // If a non-empty list is already published, the subject is returned at once; otherwise one
        // provider fetch runs first, which may publish a list, then the subject takes over.
        if (currentServerUsedSubject.hasValue() && currentServerUsedSubject.getValue().servers.size() > 0) {
            return currentServerUsedSubject;
        }
        return provideLongPollingRequestsService()
                .take(1)
                .flatMap(lustatusProviderRelayWrapper -> currentServerUsedSubject);
    }

    /**
     * must be called after configuration update
     *
     * @param configuration instance of Configuration settings
     */
    public void updateConfiguration(Configuration configuration) {
        this.configuration = configuration;
        // Rebuilds the current server's wrapper so new protocol patterns apply to the next
        // request.
        updateLongPollingRequestService();
    }

    public Integer onDifferentServerRetry(Throwable throwable, Integer errorCount) {
        final boolean isRenewSessionError = isSessionError(throwable);
        final boolean isEndpointUnreachableError = isEndpointUnreachableError(throwable);
        // A count above the server count ends failover: with two servers, counts 1 and 2 switch
        // servers and count 3 rethrows. Session errors end it at once.
        if (errorCount > currentServers.size() || isRenewSessionError) {
            //in this case it means, we have to re-obtain new server
            if (!isRenewSessionError && !isEndpointUnreachableError) {
                // The list is reloaded only for errors that are neither session nor
                // unreachable-endpoint errors.
                serversListProvider.reloadServersList();
            }
            throw rx.exceptions.Exceptions.propagate(throwable);
        } else {
            // Returning the count makes retryWhen resubscribe, now against the next server.
            switchToNextServer();
        }

        return errorCount;
    }

    public Integer onSameServerRetry(Throwable throwable, Integer errorCount) {
        // Any of these sends the error to the different-server stage: the third attempt, an
        // invalid server, a session error or an unreachable endpoint.
        if (errorCount >= RETRY_COUNT || INVALID_SERVER.equals(throwable.getMessage()) || isSessionError(throwable) || isEndpointUnreachableError(throwable)) {
            //we need to change the current server
            throw rx.exceptions.Exceptions.propagate(throwable);
        }

        //on the next execution - we need to validate the current server request call
        isCurrentServerRequiringValidation = true;
        // Returning the count triggers another attempt on the same server, preceded by
        // checkConnection for remote servers.
        return errorCount;
    }
}
