/*
 * Holds the display state for one camera entry on the dashboard, built from a device record plus
 * its room, type and two callbacks. Identity, name and component are read from the device once, in
 * the constructor. The checked, loading, visible, image and name values are observable fields that
 * a data-bound layout can watch and that outside code can update. Tapping the entry goes through
 * onItemClick, which passes the stored device to the onClick callback.
 */
package com.prilenia.uipro.dashboard.sections.camera;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.uipro.dashboard.sections.DashboardItem;
import com.prilenia.uipro.dashboard.sections.toggleitems.Component;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardSectionViewModel implements DashboardItem {
    private final String id;
    private final String name;
    private final Component component;
    private final DeviceWithStaticData device;

    private final String room;
    private final String type;
    private final Function1<DeviceWithStaticData, Unit> onClick;
    private final Function1<DeviceWithStaticData, Unit> onRemoveClick;
    private final ObservableField<String> nameObservable;
    private final ObservableField<Boolean> isChecked;
    private final ObservableField<Boolean> isLoading;
    private final ObservableBoolean isVisible;
    private final ObservableField<byte[]> imageBytes;

    public DashboardSectionViewModel(
            DeviceWithStaticData device,
            String room,
            String type,
            Function1<? super DeviceWithStaticData, Unit> onClick,
            Function1<? super DeviceWithStaticData, Unit> onRemoveClick,
            boolean isChecked,
            boolean isVisible
    ) {
        // These checks run before any field is assigned, so a null argument aborts construction
        // without leaving a partly built object.
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(room, "room");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onRemoveClick, "onRemoveClick");
        this.device = device;
        this.room = room;
        this.type = type;
        // The unchecked cast narrows the wildcard type, and the callback is only ever handed the
        // stored device.
        this.onClick = (Function1<DeviceWithStaticData, Unit>) onClick;
        this.onRemoveClick = (Function1<DeviceWithStaticData, Unit>) onRemoveClick;
        // The id and name are copied once, so later changes to the device record do not reach
        // getId or getName.
        id = device.getDevice().idPK;
        Intrinsics.checkNotNullExpressionValue(id, "device.device.idPK");
        name = device.getDevice().name;
        Intrinsics.checkNotNullExpressionValue(name, "device.device.name");
        component = new Component(null, device, 1, null);
        // This uses getName, so it depends on name being assigned above; moving it earlier would
        // seed the field with null.
        nameObservable = new ObservableField<>(getName());
        // The image bytes and the loading flag start out null until some other code sets them.
        imageBytes = new ObservableField<>();
        this.isChecked = new ObservableField<>(isChecked);
        isLoading = new ObservableField<>();
        this.isVisible = new ObservableBoolean(isVisible);
    }

    @Override
    public String getDescription() {
        return room;
    }

    @Override
    public Component getComponent() {
        return component;
    }

    public ObservableField<Boolean> getChecked() {
        return isChecked;
    }

    public ObservableField<String> getNameObservable() {
        return nameObservable;
    }

    public ObservableField<Boolean> getLoading() {
        return isLoading;
    }

    public ObservableBoolean getVisible() {
        return isVisible;
    }

    public ObservableField<byte[]> getImageBytes() {
        return imageBytes;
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

    public void onItemClick() {
        onClick.invoke(device);
    }
}
