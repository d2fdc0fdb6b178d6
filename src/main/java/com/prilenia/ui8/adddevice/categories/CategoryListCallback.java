/*
 * RxJava 1 mapping step that passes the incoming category list to the presenter's withSpecialItems
 * and returns that same list object; input that is not a List fails the cast.
 */
package com.prilenia.ui8.adddevice.categories;

import java.util.List;

import rx.functions.Func1;

public final class CategoryListCallback implements Func1 {
    public final CategoriesPresenterImpl presenter;

    public CategoryListCallback(CategoriesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object categories) {
        List list = (List) categories;
        this.presenter.withSpecialItems(list);
        return list;
    }
}
