/*
 * Wraps a device for a list row together with two values computed once in the constructor: an icon
 * resource id from DeviceIconResolver, and the SVG attributes from DeviceImageHelper copied into
 * an array. Later changes to the device are not reflected in these values, so a new entry is
 * needed to pick them up.
 */
package com.prilenia.scene.model;

import com.prilenia.core.DeviceImageHelper;
import com.prilenia.devicegroups.DeviceIconResolver;
import com.prilenia.glide.svg.SvgSource.ElementAttribute;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;

public class DeviceEntry {
    public final DeviceWithStaticData device;

    private int rating;
    private ElementAttribute[] components;

    public DeviceEntry(DeviceWithStaticData device) {
        this.device = device;

        // rating holds the icon resource id, not a score.
        this.rating = new DeviceIconResolver(device).getIconRes();

        ArrayList<ElementAttribute> attributes = DeviceImageHelper.buildSvgAttributes(device);
        // Presized to the list size so that toArray fills this array instead of allocating
        // another.
        components = new ElementAttribute[attributes.size()];
        attributes.toArray(components);
    }

    public DeviceWithStaticData getDevice() {
        return device;
    }

    public int getRating() {
        return rating;
    }

    public ElementAttribute[] getComponents() {
        return components;
    }
}
