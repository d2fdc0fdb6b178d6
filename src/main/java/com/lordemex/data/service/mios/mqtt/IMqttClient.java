/*
 * Reactive MQTT client contract: connection control and publishing return Observable results,
 * topic listening yields a stream of TopicMessage values, and isConnected answers synchronously.
 */
package com.lordemex.data.service.mios.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import rx.Observable;

public interface IMqttClient {
    Observable<Boolean> connect();

    Observable<Boolean> disconnect();

    boolean isConnected();

    Observable<Boolean> listenConnectionChanges();

    Observable<TopicMessage> listenToTopic(String topic);

    Observable<Boolean> publish(String topic, MqttMessage message);
}
