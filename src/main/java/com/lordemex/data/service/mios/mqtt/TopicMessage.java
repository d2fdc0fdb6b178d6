/*
 * Immutable pair of an MQTT topic name and the Paho message received on it.
 */
package com.lordemex.data.service.mios.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * A message received on a topic.
 */
public class TopicMessage {
    public final String topic;
    public final MqttMessage message;

    public TopicMessage(String topic, MqttMessage message) {
        this.topic = topic;
        this.message = message;
    }

    @Override
    public String toString() {
        // Shows the topic in quotes and the message through MqttMessage's own toString.
        return "TopicMessage{topic='" + topic + "', message=" + message + '}';
    }
}
