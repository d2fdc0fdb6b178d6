package com.prilenia.devices.list;


import android.app.Application;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceCustomControlComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.ui8.dagger.modules.AppRxSchedulersModule;
import com.prilenia.ui8.dagger.modules.StorageModule;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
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

    /** The first control of the given kind that the listed device shows. */
    <T extends DeviceControlComponent> T control(String device, Class<T> kind) {
        return control(device, kind, null);
    }

    /** The device's control of the given kind (and control code, when given), also among the controls of its custom control. */
    <T extends DeviceControlComponent> T control(String device, Class<T> kind, String code) {
        List<DeviceControlComponent> shown = new ArrayList<>(device(device).getControlsArrayList());
        for (DeviceControlComponent control : device(device).getControlsArrayList()) {
            if (control instanceof DeviceCustomControlComponent) shown.addAll(((DeviceCustomControlComponent) control).getControlsList());
        }
        for (DeviceControlComponent control : shown) {
            if (kind.isInstance(control) && (code == null || code.equals(control.getDeviceControl().states.get(0).controlCode))) return kind.cast(control);
        }
        throw new AssertionError(device + " shows no " + kind.getSimpleName() + " " + code);
    }

    /** The value the hub now holds for the device's item (JSON text), once it equals the expected one. */
    String hubValue(String device, String item, String expected) {
        until(() -> expected.equals(stand.server.itemValue(stand.hub, device, item)));
        return stand.server.itemValue(stand.hub, device, item);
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
