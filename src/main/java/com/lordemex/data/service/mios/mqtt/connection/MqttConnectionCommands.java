package com.lordemex.data.service.mios.mqtt.connection;

import com.lordemex.data.service.mios.mqtt.models.MqttMessageWithTopic;

import rx.b_2;

/**
 * interface for communication commands & queries to mqtt client connection
 *
 */
public interface MqttConnectionCommands {
    b_2<Void> connectToMqttBroker();

    b_2<Void> publishMessage(String topic, byte[] payload, Object userContext);

    /**
     * Emits true when the disconnect completes without error.
     */
    b_2<Boolean> disconnectMqttClient();

    b_2<MqttMessageWithTopic> getMqttMessages();

    /**
     * Returns the failure instead of throwing; null means success or that the topic was already
     * subscribed.
     */
    Exception subscribeTopic(String topic);

    boolean isConnected();

    MqttWrapperData getConnectionData();
}
