/*
 * View contract for a controller selection presenter: it shows the controller list or one
 * controller's name, address, details, status color, scene and device ids, and video URLs or a
 * no-video state, and it toggles save, refresh, empty and progress indicators.
 */
package com.prilenia.ui8.controllers.select;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.Collection;
import java.util.List;

public interface SelectControllerView extends MainView {
    void showControllers(Collection<ControllerItemData> items);

    void showControllerName(String name);

    void showAddress(String address);

    void showControllerDetails(ControllerItemData item, Controller.Simple controller);

    void showStatusColor(int colorId);

    void showSceneId(Long sceneId);

    void showDeviceId(Long deviceId);

    void setSaveEnabled(boolean enabled);

    void showVideoUrls(List<VideoUrlResponse> list);

    void showNoVideos();

    void setRefreshing(boolean refreshing);

    void setEmptyVisible(boolean visible);

    void hideProgress();
}
