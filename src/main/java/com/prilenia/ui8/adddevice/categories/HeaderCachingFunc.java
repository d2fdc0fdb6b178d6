/*
 * Rx mapping function that passes each item to the presenter's cacheItem, recording headers in its
 * map and returning every item unchanged.
 */
package com.prilenia.ui8.adddevice.categories;

import com.prilenia.ui8.adddevice.categories.items.CategoryItem;

import rx.functions.Func1;

public final class HeaderCachingFunc implements Func1<CategoryItem, CategoryItem> {

    public final CategoriesPresenterImpl presenter;

    public HeaderCachingFunc(CategoriesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public CategoryItem call(CategoryItem item) {
        return presenter.cacheItem(item);
    }
}
