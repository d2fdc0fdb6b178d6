/*
 * Orders devices by category number, highest first, and within one category by subcategory,
 * highest first; a category above 51 or at most 0 is ranked as category 1.
 */
package com.prilenia.actionbuilder;

import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Comparator;

public final class DeviceStaticDataComparator implements Comparator<DeviceWithStaticData> {

    public static final DeviceStaticDataComparator INSTANCE = new DeviceStaticDataComparator();

    private DeviceStaticDataComparator() {
    }

    @Override
    public final int compare(DeviceWithStaticData deviceA, DeviceWithStaticData deviceB) {
        Device a = deviceA.getDevice();
        Device b = deviceB.getDevice();
        int categoryA = a.categoryNum;
        int categoryB = b.categoryNum;

        // Two out-of-range categories compare as equal, whatever their subcategories.
        if ((categoryA <= 0 || categoryA > 51) && (categoryB > 51 || categoryB <= 0)) {
            return 0;
        }

        // An out-of-range category counts as category 1.
        if ((categoryA > 51 || categoryA <= 0) || (categoryB > 51 || categoryB <= 0)) {
            // Example: A in category 3 and B in category 60 gives 1 - 3 = -2, so A sorts first.
            if ((categoryA <= 51 && categoryA > 0)) {
                return 1 - categoryA;
            }

            return b.categoryNum - 1;
        }

        return categoryA == categoryB ? b.subcategoryNum - a.subcategoryNum : categoryB - categoryA;
    }

}
