/*
 * Combines the presenter lifecycle with a handler for CategoryItem values, the type passed to each
 * row by CategoryRowFactory.
 */
package com.prilenia.ui8.adddevice.categories;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;

public interface CategoriesPresenter extends PresenterLifecycle, ValueHandler<CategoryItem> {}
