/*
 * Builds the catalog of devices that can be added by merging starter-kit devices with extra
 * devices, both taken from the user data provider. combineLatest emits a new merged list whenever
 * either source emits, once both have emitted at least once.
 */
package com.prilenia.ui8.adddevice.ui;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class DeviceCatalog {

    private static Observable<List<StarterKitDevice>> fetchStarterKitDevices() {
        return Injection.provideController().getUserDataProvider().getStarterKits().
                map(starterKits -> {
                    // A null or empty kit list yields an empty device list, so the merge still
                    // gets a value from this source.
                    if (starterKits == null || starterKits.size() == 0) {
                        return Collections.emptyList();
                    }
                    final List<StarterKitDevice> devices = new ArrayList<>();
                    // Flattens the devices of every kit into one list, in kit order.
                    Observable.from(starterKits).forEach(starterKit -> devices.addAll(starterKit.devices));
                    return devices;
                });
    }

    private static Observable<List<StarterKitDevice>> fetchExtraDevices() {
        return Injection.provideController().getUserDataProvider().getExtraDevices();
    }

    public static Observable<List<StarterKitDevice> > getAvailableDevices() {
        // Starter-kit devices come first, followed by extra devices.
        return Observable.combineLatest(fetchStarterKitDevices(), fetchExtraDevices(), (starterKitDevices, extraDevices) -> {
            List<StarterKitDevice> merged = new ArrayList<>();
            merged.addAll(starterKitDevices);
            merged.addAll(extraDevices);
            return merged;
        });
    }
}
