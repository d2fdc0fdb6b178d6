/*
 * Maps each loaded controller item by storing it in the presenter's item map through
 * storeItemSafely, then passes the same item on unchanged.
 */
package com.prilenia.ui8.controllers.select;

import io.reactivex.functions.Function;

public final class ControllerItemSaver implements Function {
    public final SelectControllerPresenter presenter;

    public ControllerItemSaver(SelectControllerPresenter selectControllerPresenter) {
        this.presenter = selectControllerPresenter;
    }

    @Override
    public final Object apply(Object item) {
        SelectControllerPresenter presenter = this.presenter;
        ControllerItemData data = (ControllerItemData) item;
        presenter.storeItemSafely(data);
        return data;
    }
}
