/*
 * Wraps Paho's MqttAndroidClient behind RxJava 1 Observables; init must run before connect,
 * because connect calls the client and options it builds. Four maps hold the shared state:
 * connection listeners, topic listeners keyed by filter then by id, and subscribedTopics recording
 * every topic ever requested with whether the broker acknowledged it. Incoming messages flow from
 * the Paho callback through broadcastMessages, which matches each registered filter with
 * topicMatch and hands a TopicMessage to every listener, each of which feeds one Rx subscriber. A
 * successful connect resubscribes every key in subscribedTopics, while connection loss, connect
 * failure and disconnect reset all flags to false. Unsubscribing from a topic stream removes its
 * listener and, once none is left for that filter, unsubscribes at the broker.
 */
package com.lordemex.data.service.mios.mqtt;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class MqttClient implements IMqttClient {
    final String TAG = MqttClient.class.getSimpleName();
    /**
     * QoS 2 (exactly-once delivery) is used for every topic subscription; publish instead uses
     * whatever QoS the caller's message carries.
     */
    final int MQTT_QOS = 2;
    /**
     * Null until init runs; connect calls it without a check, while publish reports an error
     * instead.
     */
    MqttAndroidClient client;
    MqttConnectOptions options;
    // Unique ID among subscribers
    long connectionListenerId = 0;
    /**
     * Keyed by ids from connectionListenerId, so each listenConnectionChanges subscription owns
     * one entry.
     */
    Map<Long, IConnectionListener> connectionListeners = new HashMap<>();
    /**
     * Shared across all topics, so a listener id is unique over the whole client, not only within
     * its topic.
     */
    long topicListenerId = 0;
    // Map of TOPIC -> Map of Subscriber id -> Topic Listener
    Map<String, Map<Long, ITopicListener>> topicListeners = new HashMap<>();
    // Used to track connection topic subscriptions
    Map<String, Boolean> subscribedTopics = new HashMap<>();
    /**
     * Only this flag backs isConnected; it is set in the connect, connection-lost and disconnect
     * callbacks, not read from the Paho client.
     */
    boolean connected = false;
    /**
     * Set at the end of init and never cleared, including by disconnect.
     */
    boolean initialized = false;
    private String clientId;
    private String mqttHost;
    private Context context;

    public MqttClient(Context context) {
        this.context = context;
    }

    private void registerConnectionListener(long listenerId, IConnectionListener listener) {
        connectionListeners.put(listenerId, listener);
    }

    private void unregisterConnectionListener(long listenerId) {
        connectionListeners.remove(listenerId);
    }

    /**
     * Creates the per-topic id map on the first listener, or when a null map is stored, then asks
     * subscribeTopic for a broker subscription, which is sent only while connected; offline, the
     * topic waits in subscribedTopics for the next successful connect.
     */
    private void registerTopicListener(String topic, long listenerId, ITopicListener listener) {
        if (topicListeners.containsKey(topic)) {
            Map<Long, ITopicListener> map = topicListeners.get(topic);
            if (map != null) {
                map.put(listenerId, listener);
            } else {
                Map<Long, ITopicListener> newMap = new HashMap<>();
                newMap.put(listenerId, listener);
                topicListeners.put(topic, newMap);
            }
        } else {
            Map<Long, ITopicListener> newMap = new HashMap<>();
            newMap.put(listenerId, listener);
            topicListeners.put(topic, newMap);
        }
        subscribeTopic(topic, listener);
    }

    /**
     * Example: with two listeners on "a/b", the first removal leaves one and sends nothing; the
     * second empties the map, drops the topic key and triggers a broker unsubscribe.
     */
    private void unregisterTopicListener(String topic, long listenerId) {
        if (topicListeners.containsKey(topic)) {
            Map<Long, ITopicListener> map = topicListeners.get(topic);

            if (map != null) {
                map.remove(listenerId);
                if (map.isEmpty()) {
                    topicListeners.remove(topic);
                }
            } else {
                topicListeners.remove(topic);
            }
        }
        // Sent only when no listener is left on this topic.
        if (!topicListeners.containsKey(topic)) {
            // A null listener means a failed unsubscribe is only logged and reaches no subscriber.
            unsubscribeTopic(topic, null);
        }
    }

    /**
     * Sends a subscribe only when connected and the topic is not yet marked true; the flag turns
     * true only in the acknowledgement callback.
     */
    private void subscribeTopic(final String topic, final ITopicListener listener) {
        if (isConnected()) {
            // get is unboxed here, so the topic must already be a key in subscribedTopics, which
            // listenToTopic puts in before its Observable can register anything.
            if (!subscribedTopics.get(topic)) {
                try {
                    client.subscribe(topic, MQTT_QOS, context, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            subscribedTopics.put(topic, true);
                            Log.d(TAG, "Subscribed to: " + topic);
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            // Staying false lets a later registration or reconnect try again; the
                            // listener's onError ends that one Rx stream.
                            subscribedTopics.put(topic, false);
                            if (listener != null) {
                                listener.onError(exception);
                            }
                            Log.d(TAG, "Failed to Subscribed to: " + topic);
                        }
                    });
                } catch (MqttException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            }
        }
    }

    /**
     * Acts only when connected and the topic was ever requested; both callbacks set the flag to
     * false, and the key itself is kept.
     */
    private void unsubscribeTopic(final String topic, final ITopicListener listener) {
        if (isConnected()) {
            if (subscribedTopics.containsKey(topic)) {
                try {

                    client.unsubscribe(topic, context, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            subscribedTopics.put(topic, false);
                            Log.d(TAG, "UnSubscribed to: " + topic);
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            subscribedTopics.put(topic, false);
                            if (listener != null) {
                                listener.onError(exception);
                            }
                            Log.d(TAG, "Failed to UnSubscribed to: " + topic);
                        }
                    });

                } catch (MqttException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            }
        }
    }

    public String getClientId() {
        return clientId;
    }

    public String getMqttHost() {
        return mqttHost;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * userName and password must be non-null because isEmpty is called on them; empty strings
     * simply skip credentials. Calling init again replaces the client and options but keeps all
     * listener maps and topic flags.
     */
    public void init(String host, String userName, String password, String clientId) throws MqttException {
        this.clientId = clientId;
        this.mqttHost = host;
        options = new MqttConnectOptions();
        options.setConnectionTimeout(30);
        // The broker publishes "0" (QoS 2, not retained) on "<clientId>/connected" if this client
        // drops without a clean disconnect; for clientId "abc" the topic is "abc/connected".
        options.setWill(clientId + "/connected", "0".getBytes(), 2, false);
        if (!userName.isEmpty()) {
            options.setUserName(userName);
        }
        if (!password.isEmpty()) {
            options.setPassword(password.toCharArray());
        }

        // In-flight message state is held in memory only, so none survives the process.
        MemoryPersistence persistence = new MemoryPersistence();

        client = new MqttAndroidClient(context, host, clientId, persistence);
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                // Clearing every flag makes the next connect resubscribe all topics; topic
                // subscribers are not completed, so their streams resume after a reconnect.
                setConnected(false);
                for (Map.Entry<String, Boolean> pair : subscribedTopics.entrySet()) {
                    pair.setValue(false);
                }
                broadcastConnStatus(false);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                String content = message.toString();
                Log.d(TAG, "Message arrived: " + topic + " Message: " + content);
                // Runs on Paho's callback and fans the message out to every matching filter.
                broadcastMessages(topic, message);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        initialized = true;
    }

    /**
     * Calls every non-null connection listener, each of which forwards the state to its own Rx
     * subscriber.
     */
    private void broadcastConnStatus(boolean connected) {
        for (Map.Entry<Long, IConnectionListener> pair : connectionListeners.entrySet()) {
            if (pair.getValue() != null) {
                pair.getValue().onStateChange(connected);
            }
        }
    }

    /**
     * Connection listeners forward this to subscriber.onError, so any broadcast error ends every
     * listenConnectionChanges stream.
     */
    private void broadcastConnError(Throwable ex) {
        for (Map.Entry<Long, IConnectionListener> pair : connectionListeners.entrySet()) {
            if (pair.getValue() != null) {
                pair.getValue().onError(ex);
            }
        }
    }

    /**
     * Loops over copies of both entry sets because a listener may unregister itself and modify
     * these maps during delivery. A message matching several filters, such as "a/+" and "a/#",
     * reaches each listener once per matching filter, each time in a new TopicMessage.
     */
    private void broadcastMessages(String topic, MqttMessage message) {
        for (Map.Entry<String, Map<Long, ITopicListener>> topEntry : new ArrayList<>(topicListeners.entrySet())) {
            String filter = topEntry.getKey();
            if (topEntry.getValue() != null) {
                if (topicMatch(filter, topic)) {
                    for (Map.Entry<Long, ITopicListener> pair : new ArrayList<>(topEntry.getValue().entrySet())) {
                        pair.getValue().onMessageArrived(new TopicMessage(topic, message));
                    }
                }
            }
        }
    }

    /**
     * Simplified MQTT matching. For example, "a/+" matches "a/b" but not "a/b/c"; extra topic
     * levels match only when the filter contains '#'. Everything from '#' onward is ignored.
     */
    private boolean topicMatch(final String filter, final String topic) {
        // Any filter whose first character is '#' matches every topic; otherwise the part before
        // '#' is compared level by level.
        int multiWildCardIndex = filter.indexOf('#');
        final boolean multiLevel = multiWildCardIndex >= 0;
        if (multiWildCardIndex == 0) {
            return true;
        }
        if (multiWildCardIndex < 0) {
            multiWildCardIndex = filter.length();
        }
        // A filter that is only "#" matches every topic and is handled above.
        final String[] filterParts = filter.substring(0, multiWildCardIndex).split("/");
        final String[] topicParts = topic.split("/");
        // Example: filter "a/#" cuts to "a/", which splits to ["a"] since split drops the trailing
        // empty string; multiLevel allows extra levels, so "a", "a/b" and "a/b/c" all match.
        // Without '#', "a/+/c" against "a/b/c" has equal lengths and '+' accepts "b", so it
        // matches.
        if (filterParts.length > topicParts.length
                || (!multiLevel && filterParts.length < topicParts.length)) {
            return false;
        }
        for (int i = 0; i < filterParts.length; i++) {
            if (!filterParts[i].equals("+") && !filterParts[i].equals(topicParts[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The Observable is cold, so each subscription makes its own connect attempt; when already
     * connected it emits true at once without contacting the broker.
     */
    @Override
    public Observable<Boolean> connect() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                if (isConnected()) {
                    Log.d(TAG, "Already connected");
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    try {
                        client.connect(options, context, new IMqttActionListener() {
                                    @Override
                                    public void onSuccess(IMqttToken asyncActionToken) {
                                        Log.d(TAG, "Connected, subscribing topics");
                                        setConnected(true);
                                        broadcastConnStatus(true);
                                        // Every requested topic is resubscribed whatever its flag,
                                        // since loss and failure cleared them all; this includes
                                        // topics whose listeners are gone.
                                        for (final Map.Entry<String, Boolean> pair : subscribedTopics.entrySet()) {
                                            final String topic = pair.getKey();
                                            Log.d(TAG, "Subscribing topic " + topic);
                                            try {
                                                client.subscribe(topic, MQTT_QOS, context, new IMqttActionListener() {
                                                    @Override
                                                    public void onSuccess(IMqttToken asyncActionToken) {
                                                        Log.d(TAG, "Topic " + topic + " subscribed");
                                                        pair.setValue(true);
                                                    }

                                                    @Override
                                                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                                        Log.d(TAG, "Topic " + topic + " fail to subscribed");
                                                        pair.setValue(false);
                                                        subscriber.onError(exception);
                                                    }
                                                });
                                            } catch (MqttException e) {
                                                e.printStackTrace();
                                                Log.d(TAG, "Error subscribing to topic " + topic + " exception: " + e.toString());
                                                subscriber.onError(e);
                                            }

                                        }
                                        // Emitted right after the subscribe calls are sent,
                                        // without waiting for their acknowledgements.
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                        // A failed connect clears the connection flag and every
                                        // subscription flag, then reports false to connection
                                        // listeners before erroring the caller.
                                        setConnected(false);
                                        for (Map.Entry<String, Boolean> pair : subscribedTopics.entrySet()) {
                                            pair.setValue(false);
                                        }
                                        Log.d(TAG, "Connection failed");
                                        broadcastConnStatus(false);
                                        subscriber.onError(exception);
                                    }
                                }
                        );
                    } catch (MqttException e) {
                        // A synchronous throw from client.connect reaches connection listeners as
                        // an error rather than as a false state change.
                        Log.d(TAG, "Error Connecting " + e);
                        setConnected(false);
                        broadcastConnError(e);
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    @Override
    public void finalize() throws Throwable {
        // Only logs; the Paho client is neither disconnected nor closed here.
        Log.d(TAG, "MQTT Client finalizing");
    }

    @Override
    public Observable<Boolean> disconnect() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // When not connected it emits true without touching the client.
                if (!isConnected()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    try {
                        client.disconnect(context, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                setConnected(false);
                                broadcastConnStatus(false);
                                for (Map.Entry<String, Boolean> pair : subscribedTopics.entrySet()) {
                                    pair.setValue(false);
                                }
                                // All topic listeners are completed and removed, but the topic
                                // keys stay in subscribedTopics, so a reconnect subscribes to them
                                // at the broker with no one left to receive messages.
                                for (Map<Long, ITopicListener> listeners : new ArrayList<>(topicListeners.values())) {
                                    if (listeners != null) {
                                        for (ITopicListener listener : new ArrayList<>(listeners.values())) {
                                            listener.onCompleted();
                                        }
                                    }
                                }
                                topicListeners.clear();
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                // Connection listeners get only a generic error here; the real
                                // cause goes to the caller's subscriber, and the connected flag
                                // stays unchanged.
                                broadcastConnError(new Exception("Disconnection error"));
                                subscriber.onError(exception);
                            }
                        });
                    } catch (MqttException e) {
                        broadcastConnError(e);
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    /**
     * Each subscription gets a new listener id, receives the current state first and then every
     * broadcast change until it unsubscribes.
     */
    @Override
    public Observable<Boolean> listenConnectionChanges() {
        Log.d(TAG, "Listening connection changes");
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Post-increment, so the first listener gets id 0.
                final long listenerId = connectionListenerId++;
                subscriber.onNext(isConnected());
                IConnectionListener connectionListener = new IConnectionListener() {
                    @Override
                    public void onStateChange(boolean connected) {
                        // Removes a listener whose subscriber is already gone, in case the
                        // unsubscribe hook has not run yet.
                        if (subscriber.isUnsubscribed()) {
                            unregisterConnectionListener(listenerId);
                        } else {
                            subscriber.onNext(connected);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (subscriber.isUnsubscribed()) {
                            unregisterConnectionListener(listenerId);
                        } else {
                            subscriber.onError(ex);
                        }
                    }
                };
                registerConnectionListener(listenerId, connectionListener);
                // MainThreadSubscription runs onUnsubscribe on the Android main thread, posting it
                // there when unsubscribing happens on another thread.
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        Log.d(TAG, "unsubscribing " + listenerId);
                        unregisterConnectionListener(listenerId);
                    }
                });
            }
        });
    }

    /**
     * The topic string is stored as a filter, so it may use '+' or '#'. Its key goes into
     * subscribedTopics when this method is called, not when the Observable is subscribed, and an
     * existing flag is kept.
     */
    @Override
    public Observable<TopicMessage> listenToTopic(final String topic) {
        Log.d(TAG, "Listen to topic created " + topic);
        if (!subscribedTopics.containsKey(topic)) {
            subscribedTopics.put(topic, false);
        }

        // Create the observable and return it immediately
        return Observable.create(new Observable.OnSubscribe<TopicMessage>() {
            @Override
            public void call(final Subscriber<? super TopicMessage> subscriber) {
                // Each subscription gets its own id, so several subscriptions to one topic are
                // tracked and removed separately.
                final long listenerId = topicListenerId++;
                Log.d(TAG, "Registering to topic " + topic);
                ITopicListener topicListener = new ITopicListener() {
                    @Override
                    public void onMessageArrived(TopicMessage message) {
                        if (subscriber.isUnsubscribed()) {
                            Log.d(TAG, "Message arrived when topicListener was unsubscribed " + topic + " " + listenerId);
                            unregisterTopicListener(topic, listenerId);
                        } else {
                            Log.d(TAG, "Message arrived on " + topic + " " + listenerId);
                            subscriber.onNext(message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Reached only from disconnect's success path, after which topicListeners
                        // is cleared.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (subscriber.isUnsubscribed()) {
                            Log.d(TAG, "Message arrived when topicListener error " + topic + " " + listenerId);
                            unregisterTopicListener(topic, listenerId);
                        } else {
                            Log.d(TAG, "Message Error on " + topic + " " + listenerId);
                            subscriber.onError(ex);
                        }
                    }
                };
                // Registering while connected sends the broker subscribe immediately; otherwise it
                // waits for the next successful connect.
                registerTopicListener(topic, listenerId, topicListener);
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        Log.d(TAG, "unsubscribing " + topic + " " + listenerId);
                        unregisterTopicListener(topic, listenerId);
                    }
                });
            }
        });
    }

    @Override
    public Observable<Boolean> publish(final String topic, final MqttMessage message) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // This is the state before init has run.
                if (client == null) {
                    subscriber.onError(new Exception("no client"));
                } else {
                    try {
                        client.publish(topic, message, context, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {

                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                subscriber.onError(exception);
                            }
                        });
                    } catch (MqttException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    private void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Bridges the broadcast methods to listenConnectionChanges subscribers.
     */
    private interface IConnectionListener {
        void onStateChange(boolean connected);

        void onError(Throwable ex);
    }

    /**
     * onCompleted comes only from disconnect, and onError from failed subscribe or unsubscribe
     * calls.
     */
    private interface ITopicListener {
        void onMessageArrived(TopicMessage message);

        void onCompleted();

        void onError(Throwable exception);
    }
}
