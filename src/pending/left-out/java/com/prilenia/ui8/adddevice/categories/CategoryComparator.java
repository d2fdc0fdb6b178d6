/*
 * Orders device category items by name through
 * CategoriesPresenterHelper.compareCategoryItemsByName. It offers one shared INSTANCE, and the
 * private constructor prevents other instances.
 */
package com.prilenia.ui8.adddevice.categories;

import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem;

import java.util.Comparator;

public final class CategoryComparator implements Comparator<DeviceCategoryItem> {
  public static final CategoryComparator INSTANCE = new CategoryComparator();

  private CategoryComparator() {}

  @Override
  public int compare(DeviceCategoryItem item1, DeviceCategoryItem item2) {
    return CategoriesPresenterHelper.compareCategoryItemsByName(item1, item2);
  }
}
