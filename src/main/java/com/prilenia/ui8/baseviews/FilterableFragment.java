/*
 * Same selection-to-click bridge as FilterableActivity, built on a BaseScreenFragment, where
 * subclasses must supply the items.
 */
package com.prilenia.ui8.baseviews;

import android.os.Bundle;
import android.view.View;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.util.DataUtils;

import java.util.List;

public abstract class FilterableFragment<T extends PresenterLifecycle, Y extends Enum> extends BaseScreenFragment<T> implements EnumSelectionListener<Y> {
    private ClickDispatcher filter;

    /**
     * Called on every onViewCreated, so the items are rebuilt for each new view.
     */
    protected abstract List<ClickableItem> createClickableItems();

    protected void applyFilters(Iterable<? extends Enum> iterable) {
        if (filter != null) {
            filter.dispatchClick(DataUtils.ordinalsOf(iterable));
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so applyFilters is a no-op until the next
        // onViewCreated.
        filter = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        filter = new ClickDispatcher(createClickableItems());
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onItemsChanged(List<Y> selectedItems) {
        applyFilters(selectedItems);
    }
}
