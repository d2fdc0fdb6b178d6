package com.prilenia.ui8.adddevice.categories.items;

import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitDevice;

/**
 * Row of a starter-kit device in the add-device category list, with the URL of its image.
 */
public class StarterKitItem extends CategoryItem {

    public final StarterKitDevice starterKitDevice;
    public final String iconUrl;

    public StarterKitItem(StarterKitDevice starterKitDevice, String iconUrl) {
        this.starterKitDevice = starterKitDevice;
        this.iconUrl = iconUrl;
    }
}
