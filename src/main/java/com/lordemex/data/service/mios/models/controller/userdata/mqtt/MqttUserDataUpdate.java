package com.lordemex.data.service.mios.models.controller.userdata.mqtt;

/**
 * A decoded user data snapshot together with the raw update text that produced it.
 */
public class MqttUserDataUpdate<T extends MqttUserData> {
    public final T fullUserData;
    public final String userDataUpdate;

    public MqttUserDataUpdate(T fullUserData, String userDataUpdate) {
        this.fullUserData = fullUserData;
        this.userDataUpdate = userDataUpdate;
    }
}
