/*
 * Wraps one Paho Android MQTT client and exposes connect, disconnect, publish and subscribe as
 * RxJava 1 observables. Connect and disconnect observables are cached in fields while in flight,
 * so callers share one broker operation, and each field is cleared when the broker answers. A
 * connect requested during a disconnect, or the reverse, is chained after the running operation,
 * and connectRequest records only the latest request so that a superseded request gives up. A
 * successful connect builds a fresh message stream; disconnect first removes the callback and
 * unsubscribes the tracked topics.
 */
package com.lordemex.data.service.mios.mqtt.connection;

import android.text.TextUtils;
import android.util.Log;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.mqtt.models.MqttMessageWithTopic;
import com.lordemex.data.service.mios.mqtt.utils.MqttUtils;

import java.util.HashSet;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import rx.Observable;

/**
 * class responsible to wrap mqtt client connection
 *
 */
public class MqttConnectionWrapper implements MqttConnectionCommands {

    private static final String TAG = MqttConnectionWrapper.class.getSimpleName();

    private final MqttAndroidClient mqttAsyncClient;
    /**
     * Topics subscribed since the last connect result. The set prevents a second subscribe to the
     * same topic and lists what to unsubscribe on disconnect.
     */
    private final HashSet<String> subscribedTopics;
    private final MqttWrapperData connectionData;
    /**
     * Non-null only while a disconnect is in flight.
     */
    private Observable<Boolean> disconnectObservable;
    /**
     * Non-null only while a connect is in flight.
     */
    private Observable<Void> connectObservable;
    /**
     * Incoming message stream: null until a connect succeeds, and null again after a disconnect or
     * a failed connect.
     */
    private Observable<MqttMessageWithTopic> messages;
    /**
     * Pending request while one operation waits on the other: true means connect, false means
     * disconnect, null means none. Each public call first resets it, so only the step chained by
     * the most recent call goes ahead.
     */
    private Boolean connectRequest;

    /**
     * One Paho client is built here and reused for every connect and disconnect of this wrapper.
     */
    public MqttConnectionWrapper(MqttWrapperData controllerData) {
        this.connectionData = controllerData;
        MemoryPersistence persistence = new MemoryPersistence();
        mqttAsyncClient = new MqttAndroidClient(Injection.provideContext(), connectionData.serverUrl, connectionData.clientId, persistence);
        mqttAsyncClient.setTraceEnabled(false);
        subscribedTopics = new HashSet<>();
    }

    /**
     * A keep-alive of 0 turns off pings, and with automatic reconnect off a dropped link stays
     * down until connectToMqttBroker is called again. A clean session keeps no broker-side
     * subscriptions between connects, which matches the clearing of subscribedTopics. The will is
     * sent with QoS 2 and is not retained.
     */
    private MqttConnectOptions createConnectionOptions() {
        MqttConnectOptions connectionOptions = new MqttConnectOptions();
        connectionOptions.setConnectionTimeout(CONNECT_TIMEOUT);
        connectionOptions.setWill(connectionData.lastWillTopic, MqttUtils.toBytes(connectionData.lastWill), MQTT_QOS, false);
        connectionOptions.setUserName(connectionData.username);
        connectionOptions.setKeepAliveInterval(0);
        connectionOptions.setPassword(connectionData.password);
        connectionOptions.setCleanSession(true);
        connectionOptions.setAutomaticReconnect(false);
        return connectionOptions;
    }

    /**
     * Returns the connect already in flight, an immediate single null if the client is already
     * connected, or a new cached observable. Nothing reaches the broker until something subscribes
     * to the result.
     */
    private Observable<Void> connectInternally() {
        Observable<Void> observableLocal = connectObservable;
        if (connectObservable == null) {
            IMqttAsyncClient client = getMqttClient();
            if (client.isConnected()) {
                observableLocal = Observable.just((Void) null);
            } else {
                // cache() lets later subscribers share the single connect call and replays its
                // outcome to them.
                connectObservable = Observable.create((Observable.OnSubscribe<Void>) subscriber -> {
                    try {
                        client.connect(createConnectionOptions(), Injection.provideContext(), new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                Log.i(TAG, "Connected to Broker.");
                                onConnectFinished(subscriber, null);
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                                Log.e(TAG, "Connection with Broker error + " + e);
                                onConnectFinished(subscriber, e);
                            }
                        });

                    } catch (MqttException e) {
                        // A connect call that throws right away finishes the same way as a failure
                        // reported by the listener.
                        onConnectFinished(subscriber, e);
                        Log.e(TAG, "Connection with Broker error : " + e.getMessage());
                    }
                }).cache();
                observableLocal = connectObservable;
            }
        }
        return observableLocal;
    }

    /**
     * If a disconnect is in flight, this waits for its first result, with an error counted as
     * done. It then connects only if no later disconnect call has reset the flag; otherwise the
     * returned observable errors with a bare Throwable.
     */
    @Override
    public Observable<Void> connectToMqttBroker() {
        connectRequest = null;
        Observable<Void> observable;
        if (disconnectObservable == null) {
            observable = connectInternally();
        } else {
            connectRequest = true;
            observable = disconnectObservable
                    .take(1)
                    .onErrorReturn(ignore -> false)
                    .flatMap(ignore -> {
                        if (hasConnectRequest()) {
                            connectRequest = null;
                            return connectInternally();
                        } else {
                            return Observable.error(new Throwable());
                        }
                    });
        }
        return observable;
    }

    /**
     * Runs on either outcome. It clears the in-flight field so the next call starts a new attempt
     * and drops old subscriptions and the old stream. On success the new stream is built before
     * the subscriber is notified, so getMqttMessages is ready when onNext arrives.
     */
    private void onConnectFinished(final rx.Subscriber<? super Void> subscriber, Throwable throwable) {
        connectObservable = null;
        clearMqttData();
        if (throwable == null) {
            createMqttMessagesObservable();
            subscriber.onNext(null);
            subscriber.onCompleted();
        } else {
            subscriber.onError(throwable);
        }
    }

    /**
     * Publishes at QoS 2, not retained, and fails at once with "not connected" instead of
     * queueing. The observable is not cached, so each subscription publishes again.
     */
    @Override
    public Observable<Void> publishMessage(String topic, byte[] payload, Object userContext) {
        return Observable.create((Observable.OnSubscribe<Void>) subscriber -> {
            try {
                IMqttAsyncClient client = getMqttClient();
                if (client.isConnected()) {
                    MqttMessage message = model2Mqtt(payload);

                    client.publish(topic, message, userContext, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            Log.i(TAG, "publishing (" + message + ") on " + connectionData.clientId + " " + topic);
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            if (exception != null) {
                                Log.e(TAG, "Mqtt publish error " + exception.getMessage());
                                subscriber.onError(exception);
                            } else {
                                Log.e(TAG, "Mqtt publish error is null ");
                                // A missing exception is replaced with a generic one, so
                                // subscribers always get a Throwable.
                                subscriber.onError(new Exception("Mqtt publish error is null"));
                            }
                        }
                    });
                } else {
                    subscriber.onError(new Exception("not connected"));
                }
            } catch (MqttException e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        });
    }

    /**
     * Only forgets local state and sends nothing to the broker.
     */
    private void clearMqttData() {
        messages = null;
        subscribedTopics.clear();
    }

    /**
     * Detaching the callback first stops delivery into the old message stream. An MqttException
     * ends the unsubscribe loop, but local state is cleared either way.
     */
    private void cleanMqttClient() {
        try {
            IMqttAsyncClient client = getMqttClient();
            client.setCallback((MqttCallback) null);
            if (client.isConnected()) {
                for (String subscriberTopic : subscribedTopics) {
                    client.unsubscribe(subscriberTopic);
                }
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
        clearMqttData();

    }

    /**
     * Shared, cached disconnect. It emits true after a graceful disconnect, after a forced
     * disconnect that follows a failed graceful one, or when the client is already disconnected.
     * It errors if the forced disconnect also throws or if cleanup or the disconnect call throws.
     */
    private Observable<Boolean> disconnectInternally() {
        if (disconnectObservable == null) {
            disconnectObservable = Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
                try {
                    cleanMqttClient();
                    IMqttAsyncClient client = getMqttClient();
                    if (client.isConnected()) {

                        client.disconnect(null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                onDisconnectFinished(subscriber, null);
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                Log.e(TAG, "Mqtt disconnect error + " + exception.getMessage());
                                try {

                                    // When the graceful disconnect fails, a forced one is tried,
                                    // and the subscriber still sees success if it works.
                                    client.disconnectForcibly();
                                    onDisconnectFinished(subscriber, null);
                                } catch (MqttException e) {
                                    e.printStackTrace();
                                    onDisconnectFinished(subscriber, exception);
                                }
                            }
                        });

                    } else {
                        onDisconnectFinished(subscriber, null);
                    }
                } catch (MqttException | NullPointerException e) {
                    onDisconnectFinished(subscriber, e);
                }
            }).cache();
        }
        return disconnectObservable;
    }

    /**
     * connectRequest is a boxed Boolean, so null is checked before it is unboxed.
     */
    private boolean hasDisconnectRequest() {
        return (connectRequest != null) && !connectRequest;
    }

    private boolean hasConnectRequest() {
        return (connectRequest != null) && connectRequest;
    }

    /**
     * If a connect is in flight, this waits for its first result, success or error, and then
     * disconnects. If a later connect call has reset the flag, it emits false without contacting
     * the broker.
     */
    @Override
    public Observable<Boolean> disconnectMqttClient() {
        connectRequest = null;
        Observable<Boolean> observable;
        if (connectObservable == null) {
            observable = disconnectInternally();
        } else {
            connectRequest = false;
            observable = connectObservable
                    .take(1)
                    .onErrorReturn(ignore -> null)
                    .flatMap(ignore -> {
                        if (hasDisconnectRequest()) {
                            connectRequest = null;
                            return disconnectInternally();
                        } else {
                            return Observable.just(false);
                        }
                    });
        }
        return observable;
    }

    /**
     * onNext is reached only when throwable is null, and onDisconnectFinished passes throwable ==
     * null, so a successful disconnect always emits true.
     */
    private static void deliverResult(rx.Subscriber<? super Boolean> subscriber, boolean isSuccess, Throwable throwable) {
        if (subscriber != null) {
            if (throwable == null) {
                subscriber.onNext(isSuccess);
                subscriber.onCompleted();
            } else {
                subscriber.onError(throwable);
            }
        }
    }

    private void onDisconnectFinished(final rx.Subscriber<? super Boolean> subscriber, Throwable throwable) {
        // The field is cleared before the subscriber is notified, so code reacting to the result
        // can start a new disconnect.
        disconnectObservable = null;
        deliverResult(subscriber, throwable == null, throwable);
    }

    /**
     * A new object after each successful connect, so callers should fetch it again after
     * reconnecting.
     */
    @Override
    public Observable<MqttMessageWithTopic> getMqttMessages() {
        return messages;
    }

    /**
     * Builds a stream only when none exists. onConnectFinished nulls the field first, so each
     * successful connect gets its own stream.
     */
    private void createMqttMessagesObservable() {
        if (messages == null) {
            // Registering the callback happens on the first subscription, and cache() replays the
            // result to every subscriber. A lost connection with no cause completes the stream.
            messages = Observable.create((Observable.OnSubscribe<MqttMessageWithTopic>) subscriber -> {
                    IMqttAsyncClient client = getMqttClient();
                    client.setCallback(new MqttCallback() {
                        @Override
                        public void connectionLost(Throwable cause) {

                            if (cause != null) {
                                Log.e(TAG, "In mqtt Message error " + cause.getMessage());
                                subscriber.onError(cause);
                            } else {
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void messageArrived(final String topic, MqttMessage message) throws Exception {

                            Log.i(TAG, "Received message on topic " + topic + " message = " + message);
                            final String jsonMessage = message.toString();
                            // A message whose text form is empty is dropped; the raw payload
                            // bytes, not the text, are forwarded.
                            if (!TextUtils.isEmpty(jsonMessage)) {
                                subscriber.onNext(new MqttMessageWithTopic(topic, message.getPayload()));

                            }

                        }

                        @Override
                        public void deliveryComplete(IMqttDeliveryToken token) {
                        }
                    });
            }).cache();
        }
    }

    /**
     * Each topic is subscribed at most once per connection, at QoS 2. It is recorded as soon as
     * subscribe returns without throwing. Returns null when the request was made or the topic was
     * already recorded; otherwise it returns the exception.
     */
    @Override
    public MqttException subscribeTopic(String topic) {
        MqttException exception = null;
        IMqttAsyncClient client = getMqttClient();
        if (!subscribedTopics.contains(topic)) {
            try {
                client.subscribe(topic, MQTT_QOS);
                subscribedTopics.add(topic);
            } catch (MqttException e) {
                exception = e;
                e.printStackTrace();
            }
        }
        return exception;
    }

    @Override
    public boolean isConnected() {
        return getMqttClient().isConnected();
    }

    @Override
    public MqttWrapperData getConnectionData() {
        return connectionData;
    }

    private IMqttAsyncClient getMqttClient() {
        return mqttAsyncClient;
    }

    private static MqttMessage model2Mqtt(byte[] payload) {
        MqttMessage message = new MqttMessage();
        message.setPayload(payload);
        message.setQos(MQTT_QOS);
        message.setRetained(false);
        return message;
    }

    /**
     * QoS 2 is used for publishes, subscriptions and the will.
     */
    private static final int MQTT_QOS = 2;
    /**
     * In seconds, the unit Paho's connection timeout takes.
     */
    private static final int CONNECT_TIMEOUT = 20;

}
