/*
 * Reorders the child controls into a stable display order once they have been added.
 * onControlsAdded copies the list, sorts it by each child's label text and writes the sorted
 * elements back into the same list object, so holders of getControlsList see the new order.
 */
package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceDomeSirenComponent extends DeviceCustomControlComponent {

    public DeviceDomeSirenComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    /**
     * Sorts shorter labels first and breaks ties with String.compareTo, so numeric-looking labels
     * come out in numeric order. For example, "10", "9", "1" become "1", "9", "10". Every child
     * needs a state with a non-null label.
     */
    private static List<DeviceControlComponent> createOrderedButtonList(Collection<DeviceControlComponent> controlComponents) {
        List<DeviceControlComponent> componentList = new ArrayList<>();
        componentList.addAll(controlComponents);
        Collections.sort(componentList, new Comparator<DeviceControlComponent>() {
            @Override
            public int compare(DeviceControlComponent o1, DeviceControlComponent o2) {
                String label1 = o1.getDeviceControlState().label.text;
                String label2 = o2.getDeviceControlState().label.text;

                if (label1.length() == label2.length()) {
                    return label1.compareTo(label2);
                }
                return label1.length() - label2.length();
            }
        });

        return componentList;
    }

    @Override
    public void onControlsAdded() {
        super.onControlsAdded();
        ArrayList<DeviceControlComponent> controlComponents = getControlsList();
        List<DeviceControlComponent> orderedButtonControls = createOrderedButtonList(controlComponents);
        controlComponents.clear();
        controlComponents.addAll(orderedButtonControls);
    }

}
