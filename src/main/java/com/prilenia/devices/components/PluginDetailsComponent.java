/*
 * Plain data holder that a plugin details view can fill and read: device name, icon name or
 * resource id, room, battery level, tutorial video links and display flags. Setters store what
 * they are given with no checks; the list setter keeps the caller's list reference rather than a
 * copy. The device data kept here is this class's own field.
 */
package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.List;

public class PluginDetailsComponent extends PluginComponent {
    /**
     * Defaults to 0 and accepts any int; nothing here limits it to a percentage.
     */
    private int batteryLevel;
    /**
     * Untyped payload; a reader must cast it back to whatever type was stored.
     */
    private Object contentObject;
    private String deviceName;
    private DeviceWithStaticData deviceWithStaticData;
    private String iconName;
    private boolean isSetFavoriteMode;
    /**
     * Defaults to 0 until setResId is called.
     */
    private int resId;
    private Room room;
    private boolean showItemSeparator;
    private List<VideoUrlResponse> videoTutorialUrls;

    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    public Object getContentObject() {
        return this.contentObject;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public DeviceWithStaticData getDeviceWithStaticData() {
        return this.deviceWithStaticData;
    }

    public String getIconName() {
        return this.iconName;
    }

    public int getResId() {
        return this.resId;
    }

    public Room getRoom() {
        return this.room;
    }

    public List<VideoUrlResponse> getVideoTutorialUrls() {
        return this.videoTutorialUrls;
    }

    public boolean isSetFavoriteMode() {
        return this.isSetFavoriteMode;
    }

    public boolean isShowItemSeparator() {
        return this.showItemSeparator;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setContentObject(Object contentObject) {
        this.contentObject = contentObject;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceWithStaticData(DeviceWithStaticData deviceWithStaticData) {
        this.deviceWithStaticData = deviceWithStaticData;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    /**
     * Named after the boolean isSetFavoriteMode field; it sets that flag.
     */
    public void setSetFavoriteMode(boolean isSetFavoriteMode) {
        this.isSetFavoriteMode = isSetFavoriteMode;
    }

    public void setShowItemSeparator(boolean showItemSeparator) {
        this.showItemSeparator = showItemSeparator;
    }

    public void setVideoTutorialUrls(List<VideoUrlResponse> videoTutorialUrls) {
        this.videoTutorialUrls = videoTutorialUrls;
    }
}
