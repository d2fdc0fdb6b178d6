package com.lordemex.data.service.mios.mqtt;

import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.Job;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserData;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.trigger.Trigger;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

/**
 * Adds predicate-based access on top of the generic user data provider.
 */
public interface MqttUserDataProvider<T extends MqttUserData> extends UserDataProvider<T> {
    /**
     * employ predicate to filter user data updates and return relevant user data result
     *
     * @return user data
     */
    Observable<T> getUserData(Func1<? super String, Boolean> predicate);

    /**
     * @return User Data type model of Panel
     */
    Observable<T> getUserDataPanel();

    Observable<List<Job>> getUserDataJobs();

    Observable<Job> getUserDataJob(long jobId);

    Observable<List<Trigger>> getUserDataTriggers();
}
