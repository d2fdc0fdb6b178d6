/*
 * Row view model for a static category entry. It copies the item's name, description and icon
 * resource ids into observable ints for binding and keeps its smart-start flag. The click handler
 * is stored both in the base field and in a private field returned by getClickListener; both hold
 * the same reference.
 */
package com.prilenia.ui8.adddevice.categories.viewmodel;

import androidx.databinding.ObservableInt;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;
import com.prilenia.ui8.adddevice.categories.items.StaticCategoryItem;

public final class StaticCategoryViewModel extends BaseCategoryViewModel {

    private final ValueHandler<CategoryItem> categoryClickListener;

    private final StaticCategoryItem staticItem;

    private final ObservableInt nameRes;

    private final ObservableInt descriptionRes;

    private final ObservableInt iconRes;

    private final boolean smartStart;

    public final ValueHandler<CategoryItem> getClickListener() {
        return this.categoryClickListener;
    }

    public final ObservableInt getDescriptionRes() {
        return this.descriptionRes;
    }

    public final ObservableInt getIconRes() {
        return this.iconRes;
    }

    public final ObservableInt getNameRes() {
        return this.nameRes;
    }

    public final boolean isSmartStart() {
        return this.smartStart;
    }

    public final StaticCategoryItem getStaticItem() {
        return this.staticItem;
    }

    /**
     * Reads the item's values once; later changes to the observable ints do not reach staticItem,
     * which is itself immutable.
     */
    public StaticCategoryViewModel(StaticCategoryItem staticCategoryItem, ValueHandler<CategoryItem> clickListener) {
        super(clickListener);
        this.staticItem = staticCategoryItem;
        this.categoryClickListener = clickListener;
        // Reads through this.staticItem, which must be assigned first, so the order of these
        // assignments matters.
        this.nameRes = new ObservableInt(this.staticItem.getNameRes());
        this.descriptionRes = new ObservableInt(staticCategoryItem.getDescriptionRes());
        this.iconRes = new ObservableInt(staticCategoryItem.getIconRes());
        this.smartStart = staticCategoryItem.isSmartStart();
    }

}
