/*
 * Answers lookups against cached app data: geofence tags from the cached user geofences, devices
 * from DataCoreManager.devicesArrayList, static data through StaticDataLookup, and device items
 * through an injected DeviceRepository. All members except findItem are static and read shared
 * caches. Only findItem needs an instance, and the constructor must run the app component's
 * injection before it. isSceneEligible chains a category and resource check, a case-insensitive
 * device-type exclusion set and a resolver check to decide whether a device may appear in scenes.
 */
package com.prilenia.actionbuilder;

import android.annotation.SuppressLint;

import com.prilenia.core.DataCoreManager;
import com.prilenia.core.GlobalVariables;
import com.prilenia.devicegroups.DeviceActivityResolver;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.controller.StaticDataLookup;
import com.lordemex.domain.geofence.FetchUserGeofencesUseCase;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.Observable;

@SuppressLint("UseSparseArrays")
public final class DeviceLookup {

    /**
     * Package-private so DeviceLookupInjector can assign it. It stays null until the constructor's
     * injection call sets it.
     */
    DeviceRepository repository;

    public DeviceLookup(){
        // Injection runs inside the constructor, so findItem can use the repository as soon as the
        // object exists.
        DependencyProvider.instance.getAppComponent().injectDeviceLookup(this);
    }

    /**
     * Walks every tag of every cached geofence and returns the first tag whose id matches. For
     * example, with tags 3 and 7 in the first geofence and id 7, the second tag is returned. It
     * returns null when the cache is null or nothing matches.
     */
    public static GeoTag findGeoTagById(int id) {
        Iterable<UserGeofence> geofences = FetchUserGeofencesUseCase.getCachedUserGeofences();
        if (geofences == null) {
            return null;
        }
        for (UserGeofence geofence : geofences) {
            for (GeoTag tag : geofence.geoTags) {
                if (tag.id == id) {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * blockingFirst waits on the calling thread for the repository's first emission and throws if
     * the observable completes empty. The method then returns the first item whose get_id() equals
     * name, or null.
     */
    public com.lordemex.data.service.mios.ws.atom_device.Item findItem(String id, String name){
        Observable<DeviceWithStaticData> deviceObservable = repository.getDeviceByName(id);
        DeviceWithStaticData deviceWithStaticData = deviceObservable.blockingFirst();

        for (com.lordemex.data.service.mios.ws.atom_device.Item item : deviceWithStaticData.getItems()) {
            if (item.get_id().equals(name)){
                return item;
            }
        }
        return null;
    }

    /**
     * A linear scan of the shared device list that returns the first device whose idPK equals
     * deviceId. A null deviceId matches nothing.
     */
    static HttpDevice findDeviceById(final String deviceId) {
        for (DeviceWithStaticData deviceWithStaticData: DataCoreManager.devicesArrayList) {
            if (deviceWithStaticData.getDevice().idPK.equals(deviceId)) {
                return deviceWithStaticData.getDevice();
            }
        }
        return null;
    }

    /**
     * The null guard keeps StaticDataLookup from ever being called with a null filename.
     */
    static StaticDataItem findStaticData(final String filename) {
        if (filename == null) {
            return null;
        }
        return StaticDataLookup.getStaticDataItem(filename);
    }

    public static boolean isSceneEligible(DeviceWithStaticData deviceWithStaticData) {
        if (!isSecurityVisible(deviceWithStaticData))
            return false;

        boolean isInList = true;
        String deviceType = deviceWithStaticData.getDevice().deviceType;
        // The flag drops to false on the first case-insensitive match, and the loop stops there.
        for (String device_excluded : GlobalVariables.DEVICES_SCENES_EXCLUDED_SET) {
            if (device_excluded.equalsIgnoreCase(deviceType)) {
                isInList = false;
                break;
            }
        }
        // A device passes only if its type is not excluded and the resolver does not flag it.
        return isInList && !DeviceActivityResolver.INSTANCE.isSamsungAppliance(deviceWithStaticData);

    }

    /**
     * Any category other than 4 is always visible. Category 4 is visible only when the boolean
     * resource is true.
     */
    private static boolean isSecurityVisible(DeviceWithStaticData deviceWithStaticData) {
        //We want to exclude devices if the security tab is invisible
        return (deviceWithStaticData.getDevice().categoryNum != 4 ||
                Injection.provideContext().getResources().getBoolean(R.bool.isSecurityDevicesToggleDisplayed));
    }
}
