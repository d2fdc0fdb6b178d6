/*
 * Pairs an MQTT topic name with the raw bytes of a message carried on it.
 */
package com.lordemex.data.service.mios.mqtt.models;

/**
 * Mqtt message with its topic
 */
public class MqttMessageWithTopic {

    public final String topic;
    public final byte[] message;

    public MqttMessageWithTopic(String topic, byte[] message) {
        this.topic = topic;
        this.message = message;
    }
}
