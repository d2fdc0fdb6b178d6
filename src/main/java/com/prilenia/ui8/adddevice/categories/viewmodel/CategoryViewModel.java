/*
 * Row view model for one device category. It wraps the DeviceCategoryItem with an observable name
 * and icon URL for bound views.
 */
package com.prilenia.ui8.adddevice.categories.viewmodel;

import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;
import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem;

public class CategoryViewModel extends BaseCategoryViewModel {

    public final ObservableField<String> name = new ObservableField<>();

    public final DeviceCategoryItem categoryItem;

    public final ObservableField<String> iconUrl = new ObservableField<>();

    /**
     * The name and icon come from the caller, not from categoryItem, so they can differ from its
     * label and iconPath.
     */
    public CategoryViewModel(
            DeviceCategoryItem categoryItem,
            String categoryName,
            String iconUrl,
            ValueHandler<CategoryItem> clickListener
    ) {
        super(clickListener);
        this.name.set(categoryName);
        this.categoryItem = categoryItem;
        this.iconUrl.set(iconUrl);
    }

    /**
     * Prints the current values through get, not the observable field objects.
     */
    @Override
    public String toString() {
        return "CategoryViewModel{" +
                "name=" + name.get() +
                ", categoryItem=" + categoryItem +
                ", iconUrl=" + iconUrl.get() +
                '}';
    }
}
