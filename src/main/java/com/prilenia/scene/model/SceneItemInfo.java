package com.prilenia.scene.model;

import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.List;

/**
 * Base holder for one configurable scene item. Every field starts null, including params, so
 * readers must handle a null list. The setters store the given list itself, so later changes by
 * the caller show through here.
 */
public class SceneItemInfo {
    private String title;
    private String roomId;
    private String description;

    private String icon;
    private String deviceId;
    private List<ActionParam> params;

    public String getTitle() {
        return title;
    }

    public List<ActionParam> getParams() {
        return params;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParams(List<ActionParam> params) {
        this.params = params;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    // The scene action rows read the fields under the names of what they hold: the builder puts
    // the service id in roomId, the action name in title, the argument name in description, the
    // prefix in icon and the suffix in deviceId.
    public String getService() {
        return roomId;
    }

    public String getAction() {
        return title;
    }

    public String getParamName() {
        return description;
    }

    public String getPrefix() {
        return icon;
    }

    public String getSuffix() {
        return deviceId;
    }

    public List<ActionParam> getDefaultArguments() {
        return params;
    }

    public List<ActionParam> getArgumentList() {
        return params;
    }
}
