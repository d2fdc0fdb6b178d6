/*
 * Turns raw user data update messages into decoded user data models that subscribers can filter by
 * kind. Each message is merged into a local JSON tree, the whole tree is decoded by the injected
 * decoder, and the result is pushed together with the raw message into a BehaviorSubject.
 * Accessors keep only updates whose raw text mentions a path such as devices or jobs, then map the
 * full model to the part they need. The subject replays its latest value to each new subscriber
 * before filtering.
 */
package com.lordemex.data.service.mios.mqtt;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKit;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.Job;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserData;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserDataUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.trigger.Trigger;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * class responsible for providing model of UserData from controller injected User Data Decoder
 *
 */
class MqttUserDataHandler<UserDataType extends MqttUserData> implements MqttUserDataProvider<UserDataType> {
    /**
     * Latest decoded model paired with the message that produced it; empty until the first decode
     * succeeds.
     */
    private final BehaviorSubject<MqttUserDataUpdate<UserDataType>> userDataSubject;
    private final MqttUserDataUpdateMerger userDataUpdateMerger;
    private final DataDecoder<UserDataType> userDataDecoder;

    MqttUserDataHandler(DataDecoder<UserDataType> userDataDecoder) {
        this.userDataSubject = BehaviorSubject.create();
        this.userDataUpdateMerger = new MqttUserDataUpdateMerger();
        this.userDataDecoder = userDataDecoder;
    }

    /**
     * The merger keeps state, so the order of calls determines the resulting tree.
     */
    void onNewUserData(String message) {
        ObjectNode mergedData = userDataUpdateMerger.updateLocalCopyOfUserData(message);
        updateUserDataInstance(message, mergedData);
    }

    /**
     * When decoding fails nothing is published, and subscribers keep the previous model.
     */
    private void updateUserDataInstance(String update, ObjectNode mergedData) {
        try {
            UserDataType userData = userDataDecoder.decode(mergedData);
            userDataSubject.onNext(new MqttUserDataUpdate<>(userData, update));
        } catch (IOException Func1) {
            Func1.printStackTrace();
        }
    }

    /**
     * The predicate sees the raw update text, not the model. It is wrapped by the UserDataUtils
     * filter, and each item that passes yields the full merged model.
     */
    @Override
    public Observable<UserDataType> getUserData(final Func1<? super String, Boolean> predicate) {
        return userDataSubject.filter(UserDataUtils.getFilterAllowFirstResultPredicate(mqttUserDataUpdate -> predicate.call(mqttUserDataUpdate.userDataUpdate))).map(mqttUserDataUpdate -> mqttUserDataUpdate.fullUserData);
    }

    @Override
    public Observable<UserDataType> getUserData() {
        return getUserData(data -> true);
    }

    @Override
    public Observable<UserDataType> getAnonymousUserData() {
        return getUserData();
    }

    @Override
    public Observable<UserDataType> getUserDataPanel() {
        // Plain substring search on the raw JSON, so a match needs the exact text with no space
        // after the colon.
        return getUserData(userData -> userData.contains("\"path\":\"devices|0"));
    }

    @Override
    public Observable<List<Device>> getUserDataDevices() {
        return getUserData(userData -> userData.contains("\"path\":\"devices")).map(MqttUserData::getDevices);
    }

    @Override
    public Observable<List<StarterKit>> getStarterKits() {
        return null;
    }

    @Override
    public Observable<List<StarterKitDevice>> getExtraDevices() {
        return null;
    }

    @Override
    public Observable<Device> getUserDataDevice(final String deviceIndex) {
        // Because of the substring match, index "1" also matches updates for "devices|10". The
        // device is then found by id, and null is emitted when no device has that id.
        return getUserData(userData -> userData.contains("\"path\":\"devices|" + deviceIndex))
                .map(MqttUserData::getDevices)
                .map(devices -> {
                    for (Device device : devices) {
                        if (TextUtils.equals(deviceIndex, device.id)) {
                            return device;
                        }
                    }
                    return null;
                });
    }

    @Override
    public Observable<List<Job>> getUserDataJobs() {
        return getUserData(userData -> userData.contains("\"path\":\"jobs")).map(MqttUserData::getJobs);
    }

    @Override
    public Observable<Job> getUserDataJob(final long jobId) {
        // Matches either a pathed update such as "jobs|7" or a whole jobs object whose first key
        // is the id. For example, id 7 matches an update starting {"7": under the path jobs.
        return getUserData(userData -> userData.contains("\"path\":\"jobs|" + jobId) || userData.contains("\"path\":\"jobs\",\"update\":{\"" + jobId + "\":")).map(mqttUserData -> mqttUserData.getJob(jobId));
    }

    @Override
    public Observable<List<Scene>> getUserDataScenes() {
        return getUserData(mqttUserDataUpdate -> mqttUserDataUpdate.contains("\"path\":\"scenes")).map(MqttUserData::getScenes);
    }

    @Override
    public Observable<List<Trigger>> getUserDataTriggers() {
        return getUserData(mqttUserDataUpdate -> mqttUserDataUpdate.contains("\"path\":\"triggers")).map(MqttUserData::getTrigger);
    }

    @Override
    public Observable<Map<String, StaticDataItem>> getRestStaticData() {
        return null;
    }

    /**
     * True once any decoded model has been published.
     */
    @Override
    public boolean hasUserDataCopy() {
        return userDataSubject.getValue() != null;
    }
}
