/*
 * Base for category row view models. It holds a click handler typed on CategoryItem, so any item
 * kind can be delivered to it.
 */
package com.prilenia.ui8.adddevice.categories.viewmodel;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;

public abstract class BaseCategoryViewModel {

    public final ValueHandler<CategoryItem> clickListener;

    public BaseCategoryViewModel(ValueHandler<CategoryItem> clickListener) {
        this.clickListener = clickListener;
    }
}
