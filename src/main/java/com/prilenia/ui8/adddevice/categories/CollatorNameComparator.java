/*
 * Orders device category items by their detail text using the supplied Collator, so case and
 * accent handling follow that collator's strength setting.
 */
package com.prilenia.ui8.adddevice.categories;

import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem;

import java.text.Collator;
import java.util.Comparator;

public final class CollatorNameComparator implements Comparator<DeviceCategoryItem> {

    public final Collator collator;

    public CollatorNameComparator(Collator collator) {
        this.collator = collator;
    }

    @Override public int compare(DeviceCategoryItem lhs, DeviceCategoryItem rhs) {
        return collator.compare(lhs.detail, rhs.detail);
    }
}
