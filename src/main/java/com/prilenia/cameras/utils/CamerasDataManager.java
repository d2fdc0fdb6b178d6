/*
 * Holds the camera list for the cameras screen and the chosen small/large view. initCameraList
 * rebuilds two parallel lists from a device collection, the wrapped DeviceCameraComponent objects
 * and the raw devices, kept at matching indexes. changeViewBy stores the category and asks the
 * controller to refresh everything, while setCurrentCategory stores it without refreshing.
 */
package com.prilenia.cameras.utils;

import com.prilenia.cameras.enums.CamerasViewByCategory;
import com.prilenia.fragments.DeviceListController;
import com.prilenia.devices.components.DeviceCameraComponent;
import com.prilenia.util.FeatureFlags;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;

public class CamerasDataManager {
    protected DeviceListController refreshInterface;
    protected CamerasViewByCategory currentCategory = CamerasViewByCategory.SMALL;
    /**
     * The getters return these list objects themselves, so callers see later rebuilds, and any
     * edit they make changes them.
     */
    protected ArrayList<DeviceCameraComponent> cameraList = new ArrayList<>(0);
    protected ArrayList<DeviceWithStaticData> cameraListStaticData = new ArrayList<>(0);


    public CamerasDataManager(DeviceListController refreshInterface) {
        this.refreshInterface = refreshInterface;
    }

    public void changeViewBy(CamerasViewByCategory category) {
        currentCategory = category;
        refreshInterface.refreshAll(true);
    }

    public ArrayList<DeviceCameraComponent> getCamerasDevices() {
        return cameraList;
    }

    public ArrayList<DeviceWithStaticData> getCamerasDevicesWithStaticData() {
        return cameraListStaticData;
    }

    public CamerasViewByCategory getCurrentCategory() {
        return currentCategory;
    }

    public void setCurrentCategory(CamerasViewByCategory category) {
        currentCategory = category;
    }

    /**
     * A camera here is a category 6 device, minus two device type ids and one model. The
     * comparisons call equals on the device's own strings, so deviceTypeId and model must be
     * non-null.
     */
    public boolean isCameraDevice(DeviceWithStaticData deviceWithStaticData) {
        return deviceWithStaticData.getDevice().categoryNum == 6
                && !deviceWithStaticData.getDevice().deviceTypeId.equals("ezviz_vistacam1200") && !deviceWithStaticData.getDevice().deviceTypeId.equals("foscam_vistacam1203")
                && !deviceWithStaticData.getDevice().model.equals("VistaCam1203");
    }


    public void initCameraList(Iterable<DeviceWithStaticData> devices) {
        // Both lists are cleared together, so a null input leaves them empty rather than stale.
        cameraList.clear();
        cameraListStaticData.clear();
        if (devices != null) {
            for (DeviceWithStaticData deviceWithStaticData : devices) {
                // Under any of the three modes, the stricter isCameraDevice filter applies;
                // otherwise every category 6 device is kept. For example, a device of type
                // ezviz_vistacam1200 is listed only in the second case.
                if (FeatureFlags.isLocalMode() || FeatureFlags.isAltCameraMode() || FeatureFlags.isRemoteMode()) {
                    if (isCameraDevice(deviceWithStaticData)) {
                        DeviceCameraComponent camera = new DeviceCameraComponent(deviceWithStaticData, null);
                        cameraList.add(camera);
                        cameraListStaticData.add(deviceWithStaticData);
                    }
                } else if (deviceWithStaticData.getDevice().categoryNum == 6) {
                    DeviceCameraComponent camera = new DeviceCameraComponent(deviceWithStaticData, null);
                    cameraList.add(camera);
                    cameraListStaticData.add(deviceWithStaticData);
                }
            }
        }
    }
}
