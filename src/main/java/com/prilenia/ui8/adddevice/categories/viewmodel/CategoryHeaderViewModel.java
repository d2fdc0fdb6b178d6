/*
 * Row view model for a section header. It pairs the header item with its index and an observable
 * expanded state that bound views can watch.
 */
package com.prilenia.ui8.adddevice.categories.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.categories.items.CategoryHeaderItem;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;

public class CategoryHeaderViewModel extends BaseCategoryViewModel {

    public final int index;

    public final CategoryHeaderItem headerItem;

    /**
     * Starts false and is then set from the constructor argument, so the initial state is whatever
     * the caller passes.
     */
    public final ObservableBoolean expanded = new ObservableBoolean(false);

    public CategoryHeaderViewModel(
            int index,
            ValueHandler<CategoryItem> clickListener,
            CategoryHeaderItem headerItem,
            boolean expanded
    ) {
        super(clickListener);
        this.index = index;
        this.headerItem = headerItem;
        this.expanded.set(expanded);
    }
}
