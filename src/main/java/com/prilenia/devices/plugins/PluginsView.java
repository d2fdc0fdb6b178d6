/*
 * Callbacks a plugins presenter uses to drive its screen: reporting a loaded or changed device,
 * revealing info and video links, refreshing the list, retrying and closing.
 */
package com.prilenia.devices.plugins;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.List;

public interface PluginsView extends MainView {
    void onRetry();

    void close();

    void onDeviceLoaded(DeviceWithStaticData device);

    void onDeviceChanged(DeviceWithStaticData device);

    void setInfoUrl(String url);

    void setVideoTutorials(List<VideoUrlResponse> videoUrlResponses);

    void refreshAdapter();
}
