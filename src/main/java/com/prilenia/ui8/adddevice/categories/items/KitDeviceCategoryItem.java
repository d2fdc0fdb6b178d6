/*
 * A device category entry that also carries a KitDevice. The inherited equals and hashCode compare
 * only the four string fields, not this object.
 */
package com.prilenia.ui8.adddevice.categories.items;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

public class KitDeviceCategoryItem extends DeviceCategoryItem {

    public KitDevice kitDevice;

    public KitDeviceCategoryItem(String key, String label, String iconPath, String detail, KitDevice kitDevice) {
        super(key, label, iconPath, detail);
        this.kitDevice = kitDevice;
    }
}
