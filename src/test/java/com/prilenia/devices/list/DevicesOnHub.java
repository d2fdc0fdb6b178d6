package com.prilenia.devices.list;


import android.app.Application;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.ui8.dagger.modules.AppRxSchedulersModule;
import com.prilenia.ui8.dagger.modules.StorageModule;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The device list screen's view model over the Application's object graph, loaded with the devices
 * of a signed-in user's stand-in hub (which must be run with HomeAutomationApplication).
 */
public final class DevicesOnHub {

    final StandInHub stand;
    final DeviceListViewModel vm;

    public DevicesOnHub(StandInHub stand) {
        this.stand = stand;
        // what ControllerUnitRepository sets on connecting a hub on new firmware
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE);
        Application app = RuntimeEnvironment.getApplication();
        vm = new DeviceListViewModel(app, DependencyProvider.instance.getAppComponent().getRepositoryProvider(),
                new AppRxSchedulersModule().createAppRxSchedulers(), new AnalyticsTracker(app), new StorageModule().createStorage());
        vm.subscribeToBroadcasts();
        until(() -> !vm.getDeviceRepository().getDeviceList().isEmpty());
        vm.onLoadingDone();
    }

    /**
     * A signed-in user with a connected stand-in hub. Under load the hub connect can time out (the
     * relay login refused by Scarlet, README "How the tests run"), so a timed-out connect is tried
     * again on a new stand-in.
     */
    public static StandInHub signedInHub() throws Exception {
        for (int attempt = 1; ; attempt++) {
            StandInHub stand = new StandInHub();
            try {
                return stand.signInWithHub("ivy", "Secret-4");
            } catch (RuntimeException timedOut) {
                stand.stop();
                if (attempt == 3) throw timedOut;
            }
        }
    }

    public DeviceTypeComponent device(String name) {
        for (DeviceTypeGroupComponent group : vm.getDeviceListUseCase().getVisibleGroups()) {
            for (DeviceTypeComponent device : group.getDevicesList()) {
                if (device.getDeviceWithStaticData().getDevice().name.equals(name)) return device;
            }
        }
        throw new AssertionError("No device " + name + " listed");
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void until(BooleanSupplier done) {
        try {
            Until.idle(done);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
