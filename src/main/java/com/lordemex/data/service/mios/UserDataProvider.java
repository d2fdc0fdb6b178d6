/*
 * Declares reactive access to the controller user data of type T and to parts of it: scenes,
 * devices, starter kits, installed plugins, static data keyed by string, and extra devices.
 * getCurrentUserDataValue returns its value directly, while the other getters return Observables.
 */
package com.lordemex.data.service.mios;

import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.InstalledPlugin;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKit;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface UserDataProvider<T> {
    Observable<T> getUserData();
    T getCurrentUserDataValue();
    Observable<List<Scene>> getUserDataScenes();
    Observable<List<Device>> getUserDataDevices();
    Observable<List<StarterKit>> getStarterKits();
    Observable<List<InstalledPlugin>> getInstalledPlugins();
    Observable<Map<String, StaticDataItem>> getRestStaticData();
    Observable<Device> getUserDataDevice(String deviceID);
    /**
     * Lets callers check whether a copy is held before they read getCurrentUserDataValue.
     */
    boolean hasUserDataCopy();
    Observable<T> getAnonymousUserData();
    Observable<List<StarterKitDevice>> getExtraDevices();
}
