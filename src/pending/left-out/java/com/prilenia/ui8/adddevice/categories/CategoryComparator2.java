/*
 * Singleton comparator for device category items that hands each comparison to
 * CategoriesPresenterHelper.compareCategoryItems; the private constructor leaves INSTANCE as the
 * only instance.
 */
package com.prilenia.ui8.adddevice.categories;

import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem;

import java.util.Comparator;

public final class CategoryComparator2 implements Comparator<DeviceCategoryItem> {

    public static final CategoryComparator2 INSTANCE = new CategoryComparator2();

    private CategoryComparator2() {
    }

    @Override
    public int compare(DeviceCategoryItem lhs, DeviceCategoryItem rhs) {
        return CategoriesPresenterHelper.compareCategoryItems(lhs, rhs);
    }
}
