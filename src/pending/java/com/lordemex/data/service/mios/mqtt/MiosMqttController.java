/*
 * Keeps one MQTT session to a panel and serves it through the ControllerConnectionService
 * interface. Connecting loads the controller details and points the MQTT wrapper at the relay
 * server. It then publishes a connect value and waits for the panel's reply on the connected
 * topic. After that it subscribes to the user-data and OUT topics, sends an INIT command, and
 * starts the user data, static data and keep-alive streams. Requests go out on the IN topic with a
 * rising request id and are matched against OUT messages by that id. The shared fields connection,
 * disconnectObservable and connectRequest let a connect wait for a disconnect in progress, and the
 * reverse, while clean() resets per-session state.
 */
package com.lordemex.data.service.mios.mqtt;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.service.MqttStaticDataDecoder;
import com.lordemex.data.service.mios.LuStatusProvider;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.WizardDataProvider;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.http.controller.support.TechnicalSupportRequests;
import com.lordemex.data.service.mios.http.controller.variable.UserDataVariableRequests;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.commands.StaticFileRequest;
import com.lordemex.data.service.mios.models.controller.staticdata.MqttStaticData;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserData;
import com.lordemex.data.service.mios.mqtt.connection.MqttConnectionCommands;
import com.lordemex.data.service.mios.mqtt.connection.MqttConnectionWrapper;
import com.lordemex.data.service.mios.mqtt.connection.MqttWrapperData;
import com.lordemex.data.service.mios.mqtt.models.BaseResponse;
import com.lordemex.data.service.mios.mqtt.models.Module;
import com.lordemex.data.service.mios.mqtt.models.MqttCommand;
import com.lordemex.data.service.mios.mqtt.models.MqttCommandRequest;
import com.lordemex.data.service.mios.mqtt.models.MqttMessageWithTopic;
import com.lordemex.data.service.mios.mqtt.models.RequestType;
import com.lordemex.data.service.mios.mqtt.models.Response;
import com.lordemex.data.service.mios.mqtt.models.ResponseCode;
import com.lordemex.data.service.mios.mqtt.models.StaticStringResponse;
import com.lordemex.data.service.mios.mqtt.models.UserDataInitData;
import com.lordemex.data.service.mios.mqtt.utils.MqttUtils;
import com.lordemex.data.utils.ControllerNetworkUpdateHandler;
import com.lordemex.data.utils.Func1NonNull;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

@SuppressWarnings("WeakerAccess")
public class MiosMqttController implements ControllerConnectionService {

    private static final String TAG = MiosMqttController.class.getSimpleName();
    /**
     * Error carried by getTopic when there is no connect attempt or session (connection is null).
     */
    private static final String ERROR_PANEL_CONNECTION = "No connection with panel";
    private static final Random RANDOM_GENERATOR = new Random();
    /**
     * Payload values published on the connect-publish topic and compared against payloads on the
     * connected-listen topic; DISCONNECT_MESSAGE is also the last-will value.
     */
    private static final int CONNECT_MESSAGE = 1;
    private static final int DISCONNECT_MESSAGE = 0;
    /**
     * Once retryCount exceeds RETRY_COUNT the error is rethrown instead of retried, and each retry
     * waits a random RETRY_MIN_DELAY..RETRY_MAX_DELAY seconds (inclusive, so 5 to 15).
     */
    private static final int RETRY_COUNT = 3;
    private static final int RETRY_MIN_DELAY = 5;
    private static final int RETRY_MAX_DELAY = 15;
    /**
     * Seconds allowed for connectToOnlinePanel before the attempt yields PANEL_CONNECTION_ERROR.
     */
    private static final int CONNECT_TIMEOUT = 30;
    /**
     * Seconds to wait for the panel's reply on the connected-listen topic.
     */
    private static final int CONNECTED_TOPIC_TIMEOUT = 5;
    /**
     * Milliseconds between keep-alive publishes: 2 * 60 * 1000 = 120000.
     */
    private static final int KEEP_ALIVE_REPEAT_AT = 2 * 60 * 1000;
    /**
     * Message of the RuntimeException thrown by operations that are only available through the
     * HTTP requests.
     */
    public static final String MQTT_DOES_NOT_SUPPORT = "MQTT does not support this functionality";

    /**
     * Receives raw user-data strings from the USER_DATA topic through onUserDataUpdate and is
     * handed out by getUserDataProvider.
     */
    private final MqttUserDataHandler<? extends MqttUserData> userDataProvider;
    /**
     * BehaviorSubject, so a late subscriber still gets the last decoded static data; the decoding
     * lambda in loadStaticData yields null when parsing fails.
     */
    private final BehaviorSubject<MqttStaticData> staticDataSubject;
    /**
     * Every status change goes through updateCurrentStatus, which emits here.
     */
    private final BehaviorSubject<ControllerStatus> panelConnectionStatus;
    private final ControllerCompleteProvider controllerCompleteProvider;
    private final ControllerNetworkUpdateHandler networkUpdateHandler;
    private final MqttStaticDataDecoder staticDataDecoder = Injection.provideStaticDataDecoder();
    /**
     * Source of request ids; incrementAndGet makes the first id 1, and publishINTopic matches
     * responses by this id.
     */
    private final AtomicInteger commandCount = new AtomicInteger(0);


    /**
     * Replaced on every configuration update, carrying over only pkDevice.
     */
    private MqttControllerData mqttControllerData;
    private Subscription userDataSubscription;
    private Subscription staticDataSubscription;
    // keep alive
    private Subscription keepAliveSubscription;

    /**
     * Replaced by updateMqttConnection only when the connection data changes.
     */
    private MqttConnectionCommands mqttConnection;
    /**
     * Last status emitted; read by isConnected, isNotDisconnected and updateConfiguration as a
     * guard.
     */
    private ControllerStatus currentStatus;
    /**
     * Shared stream of all incoming messages, built lazily by getMessages and dropped by clean().
     */
    private Observable<MqttMessageWithTopic> messages;
    /**
     * Non-null while a connect attempt or session is active; connectToPanel returns it instead of
     * starting a second attempt, and clean() clears it.
     */
    private Observable<Boolean> connection;
    /**
     * Non-null while a disconnect is in progress; onDisconnectFinished clears it.
     */
    private Observable<Boolean> disconnectObservable;
    /**
     * Three states: null means nothing is queued, true means a connect waits behind a disconnect,
     * and false means a disconnect waits behind a connect.
     */
    private Boolean connectRequest;
    /**
     * Starts true and is changed only by setConnectedToInternet.
     */
    private boolean isConnectedToInternet = true;

    MiosMqttController(
            String pkDevice, Configuration configuration,
            DataDecoder<? extends MqttUserData> userDataDecoder,
            ControllerCompleteProvider controllerCompleteProvider) {
        userDataProvider = new MqttUserDataHandler<>(userDataDecoder);
        // Both subjects must exist before updateCurrentStatus runs, because it emits on
        // panelConnectionStatus.
        panelConnectionStatus = BehaviorSubject.create();
        staticDataSubject = BehaviorSubject.create();
        updateCurrentStatus(ControllerStatus.PANEL_DISCONNECTED);
        // Must be set before updateMqttConnection, which builds the connection data from it.
        mqttControllerData = new MqttControllerData(pkDevice, configuration);
        this.controllerCompleteProvider = controllerCompleteProvider;
        updateMqttConnection();
        // The callback reports network changes to setConnectedToInternet; connect() and
        // disconnect() start and stop this handler.
        networkUpdateHandler = new ControllerNetworkUpdateHandler(this::setConnectedToInternet);
    }

    @Override
    public void updateConfiguration(Configuration configuration) {
        // Keeps the device id and rebuilds the wrapper if the new configuration changes the
        // connection data; an active session is then reconnected so it uses the new settings.
        mqttControllerData = new MqttControllerData(mqttControllerData.getPkDevice(), configuration);
        updateMqttConnection();
        if (currentStatus != ControllerStatus.PANEL_DISCONNECTED
                && currentStatus != ControllerStatus.PANEL_DISCONNECTING) {
            reconnectToControllerIgnoreResult();
        }
    }

    private MqttWrapperData createConnectionData() {
        // The last will is the DISCONNECT_MESSAGE on the connect-publish topic, so the broker
        // announces a disconnect if this client drops without one.
        return new MqttWrapperData.Builder()
                .setClientId(getClientId())
                .setLastWillTopic(mqttControllerData.getTopicForConnectPublish())
                .setClientId(mqttControllerData.getClientId())
                .setLastWill(DISCONNECT_MESSAGE)
                .setPassword(mqttControllerData.getPassword())
                .setUsername(mqttControllerData.getUserName())
                .setServerUrl(mqttControllerData.getCurrentServerUrl())
                .createMqttConnectionData();
    }

    private void updateMqttConnection() {
        MqttWrapperData data = createConnectionData();
        // Depends on MqttWrapperData.equals: with unchanged data the existing wrapper and its
        // session are kept.
        if (mqttConnection == null || !data.equals(mqttConnection.getConnectionData())) {
            if (mqttConnection != null) {
                // The outdated client is disconnected in the background, and its outcome is only
                // logged.
                mqttConnection.disconnectMqttClient().a(
                        result -> {
                            Log.i(TAG, "disconnected unused connection. Worked: " + result);
                        }, error -> {
                            Log.e(TAG, "disconnected unused connection exception " + error);
                        }
                );
            }
            mqttConnection = new MqttConnectionWrapper(data);
        }
    }

    /**
     * Connect to the panel by starting the mqtt client.
     */
    private Observable<Boolean> connectToPanel() {
        // A non-null connection means an attempt is already running or finished, so callers share
        // it instead of opening a second session.
        if (connection == null) {
            updateCurrentStatus(ControllerStatus.PANEL_CONNECTING);
            mqttControllerData.resetConnection();
            connection = getServerAndConnect()
                    .a((Action1<Throwable>) err -> {
                        updateCurrentStatus(ControllerStatus.PANEL_CONNECTION_ERROR);
                        clean();
                    })
                    .g(mqttControllerStatus -> {
                        updateCurrentStatus(mqttControllerStatus);
                        if (mqttControllerStatus != ControllerStatus.PANEL_CONNECTED) {
                            clean();
                        }
                        return mqttControllerStatus == ControllerStatus.PANEL_CONNECTED;
                    })
                    .j().a(1).q();
        } else {
            Log.i(TAG, "Already connected.");
        }
        return connection;
    }

    /**
     * Used by the network callback, where no one waits for the result; the outcome is only logged.
     */
    private void connectIgnoreResult() {
        connect().a(result -> {
            Log.i(TAG, "connect attempt " + result);
        }, error -> {
            Log.e(TAG, "connect failed with error " + error);
        });
    }

    @Override
    public Observable<Boolean> connect() {
        // Clears any queued disconnect request, so a disconnect() waiting behind a connect emits
        // false instead of disconnecting.
        connectRequest = null;
        networkUpdateHandler.connect();
        Observable<Boolean> observable;
        if (isConnectedToInternet) {
            // With a disconnect in progress, the connect is queued. The follow-up lambda connects
            // only if connectRequest is still true when the disconnect ends. For example, a
            // disconnect() call in between sets connectRequest to null, so this observable emits
            // false.
            if (disconnectObservable != null) {
                connectRequest = true;
                observable = disconnectObservable
                        .b(1)
                        .i(ignored -> false)
                        .e(ignored -> {
                            Observable<Boolean> nextObservable;
                            if (hasConnectRequest()) {
                                connectRequest = null;
                                nextObservable = connectToPanel();
                            } else {
                                nextObservable = Observable.a(false);
                            }
                            return nextObservable;
                        });
            } else {
                observable = connectToPanel();
            }
        } else {
            // Offline, it answers false at once and changes no state; setConnectedToInternet
            // connects later when the network returns.
            observable = Observable.a(false);
        }
        return observable;
    }

    /**
     * @param status Status of the mqtt client.
     */
    private void updateCurrentStatus(ControllerStatus status) {
        // The field is set before emitting, so subscribers that read the guards see the new
        // status.
        currentStatus = status;
        panelConnectionStatus.onNext(currentStatus);
    }

    /**
     * Connect mqtt client to the online panel and issue a init command.
     */
    private Observable<Void> connectToOnlinePanel() {
        // subscribeTopic reports failure by returning an Exception, and OUT is subscribed only if
        // USER_DATA succeeded.
        Exception mqttError = mqttConnection.subscribeTopic(mqttControllerData.getTopicForModule(Module.USER_DATA));
        if (mqttError == null) {
            mqttError = mqttConnection.subscribeTopic(mqttControllerData.getTopicForModule(Module.OUT));
        }

        return mqttError == null ?
                // Send init command and wait for user data topic to update.
                sendInitCommand().b(1).e(response -> {
                    Observable<?> userData;
                    // Only a RESP_OK INIT response starts the user-data, static-data and
                    // keep-alive streams; any other code yields an error with a null Throwable.
                    if (response.code == ResponseCode.RESP_OK) {
                        loadUserData();
                        loadStaticData();
                        startKeepAlive();
                        userData = getUserDataProvider().getUserData();
                    } else {
                        userData = Observable.a((Throwable) null);
                    }
                    return userData;
                })
                        .b(1)
                        .g(userData -> {
                            // The user data itself is dropped: callers only need to know that it
                            // arrived.
                            Log.i(TAG, "Getting Full User Data");
                            return (Void) null;
                        })
                : Observable.a(mqttError);
    }

    private Observable<Void> publishOnConnectedTopic(int value) {
        final String pubTopic = mqttControllerData.getTopicForConnectPublish();
        // The value is serialized by MqttUtils.toBytes, the same encoding that initMqttMessages
        // compares incoming payloads against.
        return mqttConnection.publishMessage(pubTopic, MqttUtils.toBytes(value), getClientId());
    }

    private boolean hasDisconnectRequest() {
        // True only when a disconnect() was queued behind a running connect attempt.
        return connectRequest != null && !connectRequest;
    }

    private boolean hasConnectRequest() {
        return connectRequest != null && connectRequest;
    }

    /**
     * Tries to connect mqtt client to the given server and waits for the panel.
     *
     * @param host Server url to connect to
     */
    private Observable<ControllerStatus> connectWithServerUrl(final String host) {
        // Switches the server before rebuilding the wrapper, so createConnectionData reads the new
        // server URL. Then it disconnects any old client, connects to the broker, publishes
        // CONNECT_MESSAGE and waits for the panel's Boolean reply on the connected topic.
        mqttControllerData.switchServer(host);
        updateMqttConnection();
        return mqttConnection.disconnectMqttClient()
                .i(ignored -> false)
                .e(ignored -> mqttConnection.connectToMqttBroker())
                .e(response -> publishOnConnectedTopic(CONNECT_MESSAGE))
                .e(response -> subscribeToConnectedTopic())
                // Wait a bit in case the panel is down.
                .j(observable -> hasDisconnectRequest() ? observable.e(throwable -> Observable.<Long>a(throwable)) : observable
                        .a(
                                Observable.a(1, RETRY_COUNT + 1),
                                (throwable, retryCount) -> {
                                    // retryCount 1 to 3 leads to another try, and a value above
                                    // RETRY_COUNT rethrows the original error.
                                    if (retryCount > RETRY_COUNT) {
                                        throw rx.exceptions.Exceptions.propagate(throwable);
                                    }
                                    return retryCount;
                                }
                        ).e(retryCount -> Observable
                                .b(
                                        hasDisconnectRequest() ? 0 : randInt(RETRY_MIN_DELAY, RETRY_MAX_DELAY),
                                        TimeUnit.SECONDS
                                )
                        )
                ).e(subscribeToConnectedTopicResult ->
                        subscribeToConnectedTopicResult ?
                                connectToOnlinePanel()
                                        .g(ignored -> ControllerStatus.PANEL_CONNECTED)
                                        .e(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                                        .i(error -> {
                                            // Any error in the online-panel setup, timeout
                                            // included, is printed and replaced by
                                            // PANEL_CONNECTION_ERROR.
                                            error.printStackTrace();
                                            return ControllerStatus.PANEL_CONNECTION_ERROR;
                                        })
                                : Observable.a(ControllerStatus.PANEL_IS_DOWN)
                );
    }

    /*
     * Execute request for controller details and connect with 'serverRelay', trying again while the panel is down
     */
    private Observable<ControllerStatus> getServerAndConnect() {
        // The controller details must be present and mqttControllerData.canSwitchServer must
        // accept their serverRelay; otherwise the result is PANEL_CONNECTION_ERROR with no connect
        // attempt.
        return controllerCompleteProvider
                .getControllerObservable()
                .g(complete -> complete.details)
                .b(rx.schedulers.Schedulers.io())
                .a(rx.schedulers.Schedulers.io())
                .e(controller -> controller != null && mqttControllerData.canSwitchServer(controller.serverRelay) ?
                        connectWithServerUrl(controller.serverRelay) :
                        Observable.a(ControllerStatus.PANEL_CONNECTION_ERROR)
                )
                .e(mqttStatus -> mqttStatus == ControllerStatus.PANEL_IS_DOWN ?
                        getServerAndConnect() :
                        Observable.a(mqttStatus)
                );
    }

    /**
     * Used on connection loss, panel return, RESP_CLIENT_NOT_FOUND and configuration changes,
     * where the result is only logged.
     */
    private void reconnectToControllerIgnoreResult() {
        reconnectToController().a(result -> {
            Log.i(TAG, "reconnect attempt " + result);
        }, error -> {
            Log.e(TAG, "reconnect failed with error " + error);
        });
    }

    @Override
    public Observable<Boolean> reconnectToController() {
        // connect() follows the first result of disconnect() whatever that result was.
        return disconnect().b(1)
                .i(ignored -> false)
                .e(ignored -> connect())
                .b(1);
    }

    private boolean isConnected() {
        // Both the wrapper and the reported status must agree; a client that is still connected
        // after the panel went down does not count.
        return mqttConnection.isConnected() && currentStatus == ControllerStatus.PANEL_CONNECTED;
    }

    private Observable<Boolean> disconnectMqttClient() {
        // Cleans first, so session state is cleared even when there is no wrapper; without one the
        // disconnect counts as successful.
        clean();
        return mqttConnection != null ?
                mqttConnection.disconnectMqttClient() :
                Observable.a(true);
    }

    private Observable<Boolean> disconnectUsingDisconnectCommand() {
        // Tells the panel through DISCONNECT_MESSAGE, then disconnects the client whatever the
        // publish returned.
        return publishOnConnectedTopic(DISCONNECT_MESSAGE)
                .b(1)
                .i(ignored -> null)
                .e(ignored -> disconnectMqttClient());
    }

    private void onDisconnectFinished() {
        // Clearing the field lets the next connect() go straight to connectToPanel instead of
        // queuing.
        disconnectObservable = null;
        updateCurrentStatus(ControllerStatus.PANEL_DISCONNECTED);
    }

    private Observable<Boolean> disconnectPanel() {
        if (disconnectObservable == null) {
            // Read before the status changes to PANEL_DISCONNECTING, because isConnected needs
            // PANEL_CONNECTED.
            boolean connected = isConnected();
            updateCurrentStatus(ControllerStatus.PANEL_DISCONNECTING);
            // The disconnect command is sent only when online and connected; otherwise the client
            // is just disconnected.
            disconnectObservable = (isConnectedToInternet && connected ?
                    disconnectUsingDisconnectCommand() :
                    disconnectMqttClient()
            )
                    .a((Action1<Throwable>) error -> {
                        onDisconnectFinished();
                    })
                    .g(result -> {
                        onDisconnectFinished();
                        return result;
                    })
                    .j();
        }
        return disconnectObservable;
    }

    private void disconnectIgnoreResult() {
        disconnect().a(result -> {
            Log.i(TAG, "disconnect attempt " + result);
        }, error -> {
            Log.e(TAG, "disconnect failed with error " + error);
        });
    }

    @Override
    public Observable<Boolean> disconnect() {
        // Stops network callbacks, so losing and regaining the network no longer reconnects.
        networkUpdateHandler.disconnect();
        connectRequest = null;
        Observable<Boolean> observable;
        if (connection == null) {
            observable = disconnectPanel();
        } else {
            // With a connect in progress, the disconnect is queued: after the connection's first
            // result it runs only if connectRequest is still false, and a connect() in between
            // cancels it.
            connectRequest = false;
            observable = connection
                    .b(1)
                    .i(ignored -> false)
                    .e(ignored -> {
                        Observable<Boolean> nextObservable;
                        if (hasDisconnectRequest()) {
                            connectRequest = null;
                            nextObservable = disconnectPanel();
                        } else {
                            nextObservable = Observable.a(false);
                        }
                        return nextObservable;
                    });
        }
        return observable;
    }

    /**
     * Clean the mqtt connection state and its subscriptions.
     */
    private void clean() {
        // Dropping messages makes the next session build its stream from the current wrapper.
        messages = null;
        if (userDataSubscription != null) {
            userDataSubscription.unsubscribe();
            userDataSubscription = null;
        }
        if (staticDataSubscription != null) {
            staticDataSubscription.unsubscribe();
            staticDataSubscription = null;
        }
        // Clearing connection lets connectToPanel start a new attempt.
        connection = null;
        // Stop the keep alive subscription if it is running.
        stopKeepAlive();
    }

    /**
     * Issue an `INIT` command for the user data module.
     */
    private Observable<Response> sendInitCommand() {
        Log.i(TAG, "Sending Init command.");
        // The INIT request for the USER_DATA module; its response decides in connectToOnlinePanel
        // whether the session's streams start.
        return sendAction(
                new MqttCommandRequest.Builder(new UserDataInitData(0L, 0L))
                        .setType(RequestType.INIT)
                        .setModule(Module.USER_DATA)
        );
    }

    private void loadUserData() {
        // Only one user-data subscription exists at a time; the previous one is released before it
        // is replaced.
        if (userDataSubscription != null) {
            userDataSubscription.unsubscribe();
        }
        userDataSubscription = listenUserDataTopic()
                .i(tr -> {
                    Log.e(TAG, "error getting user data " + tr);
                    return null;
                })
                .a(this::onUserDataUpdate, (Action1<Throwable>) Throwable::printStackTrace);
    }

    private void onUserDataUpdate(String userData) {
        userDataProvider.onNewUserData(userData);
    }

    private Observable<String> listenUserDataTopic() {
        // Converts the payload bytes with the platform default charset.
        return getTopic(mqttControllerData.getTopicForModule(Module.USER_DATA)).g(String::new);
    }

    private void loadStaticData() {
        // The previous static-data subscription is released first, so only one request feeds
        // staticDataSubject.
        if (staticDataSubscription != null) {
            staticDataSubscription.unsubscribe();
        }
        staticDataSubscription = getStaticFileContents("static_data.json")
                .g(contents -> {
                    MqttStaticData staticData;
                    try {
                        // A decoding failure is logged and yields null instead of ending the
                        // stream.
                        staticData = staticDataDecoder.decode(contents);
                    } catch (IOException e) {
                        staticData = null;
                        Log.e(TAG, "Error on parsing static data: " + e.getMessage());
                    }
                    return staticData;
                })
                .i(tr -> {
                    Log.e(TAG, "error getting static data " + tr);
                    return null;
                })
                .a(staticDataSubject::onNext, (Action1<Throwable>) Throwable::printStackTrace);
    }

    private Observable<Boolean> subscribeToConnectedTopic() {
        // The payload is parsed as JSON into a Boolean; no reply within CONNECTED_TOPIC_TIMEOUT
        // seconds fails the wait.
        return getTopic(mqttControllerData.getTopicForConnectedListen())
                .g(bytes -> mqtt2Model(bytes, Boolean.class))
                .f().b(1).a(1).q()
                .e(CONNECTED_TOPIC_TIMEOUT, TimeUnit.SECONDS);
    }

    @Override
    public Observable<ControllerStatus> panelConnectionStatus() {
        return panelConnectionStatus;
    }

    private Observable<byte[]> getTopic(String topic) {
        Observable<byte[]> observable;
        // All topics share one message stream and are picked out by exact topic name. Subscribing
        // at the broker can fail synchronously, and then the stream is replaced by that error.
        if (connection != null) {
            Log.i(TAG, "Getting topic " + topic);
            observable = getMessages()
                    .c(m -> topic.equals(m.topic))
                    .g(message -> message.message);
            Exception mqttError = mqttConnection.subscribeTopic(topic);
            if (mqttError != null) {
                observable = Observable.a(mqttError);
            }
        } else {
            // Without a connect attempt or session there is nothing to listen on, so the caller
            // gets ERROR_PANEL_CONNECTION.
            observable = Observable.a(new Exception(ERROR_PANEL_CONNECTION));
        }
        return observable;
    }

    private Observable<MqttMessageWithTopic> getMessages() {
        // Built once per session and reset by clean().
        if (messages == null) {
            initMqttMessages();
        }
        return messages;
    }

    private void initMqttMessages() {
        messages = mqttConnection.getMqttMessages()
                .a((Action1<Throwable>) error -> {
                    if (error != null) {
                        boolean notDisconnected = isNotDisconnected();
                        Log.e(TAG, "In mqtt Message error " + error.getMessage());
                        updateCurrentStatus(ControllerStatus.PANEL_CONNECTION_LOST);
                        if (isConnectedToInternet && notDisconnected) {
                            reconnectToControllerIgnoreResult();
                        }
                    }
                }).g(message -> {
                    String topic = message.topic;
                    byte[] payload = message.message;
                    boolean notDisconnected = isNotDisconnected();
                    // Panel announcements on the connected-listen topic are acted on only during
                    // an active session. A 0 marks the panel down and stops keep-alive, and a 1
                    // marks it back and reconnects; other messages pass through unchanged.
                    if (TextUtils.equals(topic, mqttControllerData.getTopicForConnectedListen())
                            && notDisconnected) {
                        if (Arrays.equals(payload, MqttUtils.toBytes(DISCONNECT_MESSAGE))) {
                            Log.d(TAG, "Received current panel is disconnected from Broker " + DISCONNECT_MESSAGE);
                            updateCurrentStatus(ControllerStatus.PANEL_IS_DOWN);
                            stopKeepAlive(); // Stop the keep alive
                        } else if (Arrays.equals(payload, MqttUtils.toBytes(CONNECT_MESSAGE))) {
                            Log.d(TAG, "Received current panel is connected to Broker " + CONNECT_MESSAGE);
                            updateCurrentStatus(ControllerStatus.PANEL_IS_BACK);
                            reconnectToControllerIgnoreResult();
                        }
                    }
                    return message;
                }).j();
    }

    @Override
    public Observable<String> getStaticFileContents(String file) {
        Log.i(TAG, "Getting static file: " + file);
        // The file name goes in a GET request to the STATIC_DATA module; the response data is
        // Base64 text decoded to UTF-8.
        return sendAction(new MqttCommandRequest.Builder(new StaticFileRequest(file))
                        .setType(RequestType.GET)
                        .setModule(Module.STATIC_DATA),
                StaticStringResponse.class
        ).g(response -> new String(Base64.decode((String) response.data, Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8));
    }

    @Override
    public UserDataProvider<? extends MqttUserData> getUserDataProvider() {
        return userDataProvider;
    }

    @Override
    public Observable<MqttStaticData> getMqttStaticData() {
        return staticDataSubject;
    }

    @Override
    public WizardDataProvider getWizardDataProvider() {
        // No wizard data is provided over MQTT, so callers receive null.
        return null;
    }

    @Override
    public Observable<Object> sendCommand(Command.Request data) {
        // The generic response is rewrapped as MqttCommand.Response, with its data cast to
        // ObjectNode.
        return sendAction(MqttUtils.createCommandBuilderFromCommand(data))
                .g(response -> new MqttCommand.Response(response.reqId, response.code, response.type, (ObjectNode) response.data, response.module));
    }

    @Override
    public LuStatusProvider getLuStatusProvider() {
        // These operations throw at call time instead of returning a failing Observable.
        throw new RuntimeException(MQTT_DOES_NOT_SUPPORT);
    }

    @Override
    public <T> Observable<T> executeControllerRequest(Func1NonNull<ControllerRequests, Observable<T>> call) {
        throw new RuntimeException(MQTT_DOES_NOT_SUPPORT);
    }

    @Override
    public <T> Observable<T> executeTechnicalSupportRequest(Func1NonNull<TechnicalSupportRequests, Observable<T>> call) {
        throw new RuntimeException(MQTT_DOES_NOT_SUPPORT);
    }

    @Override
    public <T> Observable<T> executeVariableSetRequest(Func1NonNull<UserDataVariableRequests, Observable<T>> call) {
        throw new RuntimeException(MQTT_DOES_NOT_SUPPORT);
    }

    private void startKeepAlive() {
        // A new timer starts only when none is active. The isUnsubscribed check lets
        // stopKeepAlive's released subscription be replaced.
        if (keepAliveSubscription == null || keepAliveSubscription.isUnsubscribed()) {
            Log.i(TAG, "Starting KeepAlive.");
            keepAliveSubscription = Observable.a(
                    0L,                         // initial delay
                    KEEP_ALIVE_REPEAT_AT,       // period to repeat at, every 2 minutes
                    TimeUnit.MILLISECONDS)
                    .e(tick -> {
                            Observable<Long> observable;
                            if (isConnectedToInternet) {
                                String keepAlivePubTopic = mqttControllerData.getTopicForModule(Module.ALIVE);
                                observable = mqttConnection.publishMessage(keepAlivePubTopic, MqttUtils.toBytes(1), getClientId())
                                        .g(ignored -> tick);
                            } else {
                                // While offline each tick yields an error with a null Throwable,
                                // which is why the error callback checks for null.
                                observable = Observable.a((Throwable) null);
                            }
                            return observable;
                    })
                    .a(tickNumber -> {
                        Log.i(TAG, "KeepAlive N\u00ba " + tickNumber + " has been sent.");
                    }, error -> {
                        if (error != null) {
                            Log.e(TAG, "Error in keep Alive subscription: " + error.getMessage());
                        } else {
                            Log.e(TAG, "Error in keep Alive subscription");
                        }
                    });
        }
    }

    private void stopKeepAlive() {
        // The field is not cleared; startKeepAlive relies on isUnsubscribed to tell that it has
        // stopped.
        if (keepAliveSubscription != null && !keepAliveSubscription.isUnsubscribed()) {
            Log.i(TAG, "Stopping Keep alive.");
            keepAliveSubscription.unsubscribe();
        }
    }

    /**
     * Send a message to the IN topic and receive the corresponding response message from the OUT topic.
     */
    private Observable<Response> sendAction(MqttCommandRequest.Builder requestBuilder) {
        // Uses the generic Response class for the parsed reply.
        return sendAction(requestBuilder, Response.class);
    }

    private <T extends BaseResponse> Observable<T> sendAction(MqttCommandRequest.Builder requestBuilder, Class<T> clazzForOutput) {
        // The id is set before create() so the request carries it, and publishINTopic matches the
        // reply by it. Serializing to JSON here only serves the log, so a failure there does not
        // stop the send.
        requestBuilder.setReqId(commandCount.incrementAndGet());
        MqttCommandRequest request = requestBuilder.create();
        try {
            String action = Json.get().toJson(request);
            Log.i(TAG, "Sending action " + action);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return publishINTopic(request, clazzForOutput);
    }

    private boolean isNotDisconnected() {
        // True for any status other than these three, for example PANEL_CONNECTED,
        // PANEL_CONNECTION_LOST or PANEL_IS_DOWN.
        return currentStatus != ControllerStatus.PANEL_DISCONNECTED
                && currentStatus != ControllerStatus.PANEL_CONNECTING
                && currentStatus != ControllerStatus.PANEL_DISCONNECTING;
    }

    private <T extends BaseResponse> Observable<T> publishINTopic(MqttCommandRequest request, Class<T> clazzForOutput) {
        // Publishes on IN and then reads OUT, parsing each message as clazzForOutput and keeping
        // only the one whose reqId matches. For example, requests 7 and 8 running at once both see
        // every OUT message, but each keeps only its own.
        return isConnectedToInternet ? mqttConnection.publishMessage(
                mqttControllerData.getTopicForModule(Module.IN),
                MqttUtils.toBytes(request),
                getClientId())
                .e(success -> getTopic(mqttControllerData.getTopicForModule(Module.OUT)))
                .g(brute -> {
                    T response = mqtt2Model(brute, clazzForOutput);
                    // RESP_CLIENT_NOT_FOUND during an active session triggers a reconnect, and the
                    // response is still returned.
                    if (response.code == ResponseCode.RESP_CLIENT_NOT_FOUND && isNotDisconnected()) {
                        reconnectToControllerIgnoreResult();
                    }
                    return response;
                })
                .c(response -> response.reqId == request.reqId)
                .b(1)
                : Observable.a(new Exception("Connection error"));
    }

    private void setConnectedToInternet(boolean connected) {
        // Only acts on a change. For example, the field starts true: a false report disconnects,
        // and a later true report connects again.
        if (connected != isConnectedToInternet) {
            isConnectedToInternet = connected;
            if (connected) {
                connectIgnoreResult();
            } else {
                disconnectIgnoreResult();
            }
        }
    }

    private String getClientId() {
        return mqttControllerData.getClientId();
    }

    private static int randInt(int min, int max) {
        // Both bounds are inclusive: for 5 and 15, nextInt(11) gives 0..10, and adding 5 gives
        // 5..15.
        return RANDOM_GENERATOR.nextInt((max - min) + 1) + min;
    }

    /**
     * Parses with Jackson and wraps an IOException in RuntimeException, so the method can be used
     * inside lambdas that declare no checked exceptions.
     */
    private static <T> T mqtt2Model(byte[] brute, Class<T> clazz) throws RuntimeException {
        try {
            return Json.get().getMapper().readValue(brute, clazz);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
