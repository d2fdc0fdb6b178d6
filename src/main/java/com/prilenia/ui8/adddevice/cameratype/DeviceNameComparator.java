/*
 * Orders kit devices by their name text using String.compareTo, which is case sensitive.
 */
package com.prilenia.ui8.adddevice.cameratype;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

import java.util.Comparator;

public final class DeviceNameComparator implements Comparator<KitDevice> {

    public static final DeviceNameComparator INSTANCE = new DeviceNameComparator();

    private DeviceNameComparator(){}

    @Override
    public int compare(KitDevice o1, KitDevice o2) {
        // Throws NullPointerException if either name or its text is null; the presenter filters
        // such devices out before it sorts.
        return o1.name.text.compareTo(o2.name.text);
    }
}
