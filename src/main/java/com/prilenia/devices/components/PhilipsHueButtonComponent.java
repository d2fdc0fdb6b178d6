/*
 * Plugin component carrying a device id, a scene id and a scene object for a button; each is set
 * on its own, so sceneId is not taken from scene and none of them is checked.
 */
package com.prilenia.devices.components;

import com.prilenia.model.scenes.PhilipsHueScene;

public class PhilipsHueButtonComponent extends PluginComponent {
    private String deviceId;
    private PhilipsHueScene scene;
    private String sceneId;

    public String getDeviceId() {
        return this.deviceId;
    }

    public PhilipsHueScene getScene() {
        return this.scene;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setScene(PhilipsHueScene philipsHueScene) {
        this.scene = philipsHueScene;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
