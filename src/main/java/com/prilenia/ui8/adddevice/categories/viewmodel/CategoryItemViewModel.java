/*
 * Row view model for a starter kit entry. It holds the StarterKitItem, a display name, a
 * description and an icon URL, plus the inherited click handler. Equality compares only these four
 * values.
 */
package com.prilenia.ui8.adddevice.categories.viewmodel;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;
import com.prilenia.ui8.adddevice.categories.items.StarterKitItem;

public class CategoryItemViewModel extends BaseCategoryViewModel {

    public final StarterKitItem categoryItem;

    public final String name;
    public final String description;
    public final String iconUrl;

    /**
     * All four values must be non-null, because equals and hashCode dereference each of them.
     */
    public CategoryItemViewModel(StarterKitItem categoryItem, String name, String description, String iconUrl, ValueHandler<CategoryItem> clickListener) {
        super(clickListener);
        this.categoryItem = categoryItem;
        this.name = name;
        this.description = description;
        this.iconUrl = iconUrl;
    }

    /**
     * Leaves the click handler out, so rows built with different handlers still compare equal; the
     * runtime class must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CategoryItemViewModel that = (CategoryItemViewModel) o;

        if (!categoryItem.equals(that.categoryItem)) {
            return false;
        }
        if (!name.equals(that.name)) {
            return false;
        }
        if (!description.equals(that.description)) {
            return false;
        }
        return iconUrl.equals(that.iconUrl);
    }

    @Override
    public int hashCode() {
        int result = categoryItem.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + iconUrl.hashCode();
        return result;
    }
}
