/*
 * Holds the observable display state for one device tile, built from a device record, its room,
 * its type and a DeviceSectionCallbacks listener. The id, name and component are read from the
 * device once, in the constructor. Layout, status, battery, signal and visibility values are
 * observable fields that a data-bound layout watches and that other code fills in. User actions
 * return through onSendCommand and onDeviceSelected, which hand the wrapped device to the
 * listener. The view model does not contact the device itself.
 */
package com.prilenia.uipro.dashboard.sections.devices;

import androidx.databinding.ObservableField;

import com.prilenia.uipro.dashboard.sections.DashboardItem;
import com.prilenia.uipro.dashboard.sections.toggleitems.Component;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardDeviceItemViewModel implements DashboardItem {
    private final DeviceWithStaticData device;
    /**
     * This is the only route from the tile back to its owner; both action methods pass the same
     * stored device.
     */
    private final DeviceSectionCallbacks callbacks;
    private final String id;
    private final String name;
    private final String type;
    private final Component component;

    private final String room;
    private final ObservableField<String> nameObservable;
    private final ObservableField<Integer> rowsObservable;
    private final ObservableField<Integer> spanCountObservable;
    private final ObservableField<Integer> statusObservable;
    private final ObservableField<Integer> columnsObservable;
    private final ObservableField<Boolean> isVisibleObservable;
    private final ObservableField<Integer> iconResObservable;
    private final ObservableField<Boolean> isSelectedObservable;
    private final ObservableField<String> subtitleObservable;
    private final ObservableField<Integer> signalObservable;
    private final ObservableField<Integer> batteryObservable;
    private final ObservableField<Boolean> isEnabledObservable;
    // Status look that DeviceStatusBinder fills from the device state; null until it has run.
    private final ObservableField<String> statusText = new ObservableField<>();
    private final ObservableField<Integer> statusColor = new ObservableField<>();
    private final ObservableField<Integer> nameColor = new ObservableField<>();
    private final ObservableField<Integer> iconColor = new ObservableField<>();
    private final ObservableField<Boolean> isActive = new ObservableField<>();
    private final ObservableField<Integer> inactiveVisibility = new ObservableField<>();
    private final ObservableField<Integer> switchVisibility = new ObservableField<>();
    private final ObservableField<Integer> sensorValueVisibility = new ObservableField<>();

    public DashboardDeviceItemViewModel(
            DeviceWithStaticData device,
            String room,
            String type,
            DeviceSectionCallbacks deviceClickedListener) {
        // Construction fails here on a null argument, before any field is set.
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(room, "room");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(deviceClickedListener, "deviceClickedListener");
        this.device = device;
        this.room = room;
        this.type = type;
        this.callbacks = deviceClickedListener;

        // The id and name are snapshots, so renaming the device later does not change getId,
        // getName or the initial nameObservable.
        id = device.getDevice().idPK;
        Intrinsics.checkNotNullExpressionValue(id, "device.device.idPK");
        name = device.getDevice().name;
        Intrinsics.checkNotNullExpressionValue(name, "device.device.name");
        component = new Component(null, device, 1, null);
        nameObservable = new ObservableField<>(getName());
        subtitleObservable = new ObservableField<>();
        // The span count starts at 4, and columns and rows copy that value, so both start at 4;
        // they are separate fields, so a later change to spanCountObservable does not update them.
        spanCountObservable = new ObservableField<>(4);
        // Selection starts false while visibility and enabled start true; subtitle, icon, status,
        // battery and signal stay null until they are set.
        isSelectedObservable = new ObservableField<>(false);
        columnsObservable = new ObservableField<>(spanCountObservable.get());
        rowsObservable = new ObservableField<>(spanCountObservable.get());
        iconResObservable = new ObservableField<>();
        statusObservable = new ObservableField<>();
        batteryObservable = new ObservableField<>();
        signalObservable = new ObservableField<>();
        isVisibleObservable = new ObservableField<>(true);
        isEnabledObservable = new ObservableField<>(true);
    }

    /**
     * Gives callers the same record that the callbacks receive, so they can read its data without
     * going through the listener.
     */
    public DeviceWithStaticData getDevice() {
        return device;

    }

    @Override
    public String getDescription() {
        return room;
    }

    @Override
    public Component getComponent() {
        return component;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableField<Integer> getStatusColor() {
        return statusColor;
    }

    public ObservableField<Integer> getNameColor() {
        return nameColor;
    }

    public ObservableField<Integer> getIconColor() {
        return iconColor;
    }

    public ObservableField<Boolean> getIsActive() {
        return isActive;
    }

    public ObservableField<Integer> getInactiveVisibility() {
        return inactiveVisibility;
    }

    public ObservableField<Integer> getSwitchVisibility() {
        return switchVisibility;
    }

    public ObservableField<Integer> getSensorValueVisibility() {
        return sensorValueVisibility;
    }

    public ObservableField<String> getSubtitleObservable() {
        return subtitleObservable;
    }

    public ObservableField<Integer> getSignalObservable() {
        return signalObservable;
    }

    public ObservableField<Boolean> getIsEnabledObservable() {
        return isEnabledObservable;
    }

    public ObservableField<Integer> getBatteryObservable() {
        return batteryObservable;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getType() {
        return type;
    }

    public ObservableField<String> getNameObservable() {
        return nameObservable;
    }

    public ObservableField<Integer> getRowsObservable() {
        return rowsObservable;
    }

    public ObservableField<Integer> getSpanCountObservable() {
        return spanCountObservable;
    }

    public ObservableField<Integer> getStatusObservable() {
        return statusObservable;
    }

    public ObservableField<Integer> getColumnsObservable() {
        return columnsObservable;
    }

    public ObservableField<Boolean> getIsVisibleObservable() {
        return isVisibleObservable;
    }


    public ObservableField<Integer> getIconResObservable() {
        return iconResObservable;
    }

    public ObservableField<Boolean> getIsSelectedObservable() {
        return isSelectedObservable;
    }

    /**
     * Delegates to the listener with the stored device; no state here changes.
     */
    public void onSendCommand() {
        callbacks.sendDeviceCommand(device);
    }

    public void onDeviceSelected() {
        callbacks.onDeviceSelected(device);
    }
}
