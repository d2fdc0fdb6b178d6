/*
 * Callback interface with two methods: one receives a selected device with its static data, and
 * the other asks the implementer to refresh its data source.
 */
package com.prilenia.scene.listener;

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public interface DeviceListener {

    void onDeviceSelected(DeviceWithStaticData device);

    void refreshDataSource();
}
