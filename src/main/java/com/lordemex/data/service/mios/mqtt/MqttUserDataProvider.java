package com.lordemex.data.service.mios.mqtt;

import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserData;

import rx.b.e;
import rx.b_2;

/**
 * Adds predicate-based access on top of the generic user data provider.
 */
public interface MqttUserDataProvider<T extends MqttUserData> extends UserDataProvider<T> {
    /**
     * employ predicate to filter user data updates and return relevant user data result
     *
     * @return user data
     */
    b_2<T> getUserData(e<? super String, Boolean> predicate);

    /**
     * @return User Data type model of Panel
     */
    b_2<T> getUserDataPanel();
}
