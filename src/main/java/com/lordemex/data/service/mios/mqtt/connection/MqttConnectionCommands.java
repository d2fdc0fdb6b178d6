/*
 * Declares the operations a caller uses on one MQTT connection: connect, publish, subscribe,
 * disconnect, read incoming messages and query state.
 */
package com.lordemex.data.service.mios.mqtt.connection;

import com.lordemex.data.service.mios.mqtt.models.MqttMessageWithTopic;

import rx.Observable;

/**
 * interface for communication commands & queries to mqtt client connection
 *
 */
public interface MqttConnectionCommands {
    Observable<Void> connectToMqttBroker();

    Observable<Void> publishMessage(String topic, byte[] payload, Object userContext);

    Observable<Boolean> disconnectMqttClient();

    Observable<MqttMessageWithTopic> getMqttMessages();

    /**
     * Reports a failure through the return value instead of throwing it.
     */
    Exception subscribeTopic(String topic);

    boolean isConnected();

    MqttWrapperData getConnectionData();
}
