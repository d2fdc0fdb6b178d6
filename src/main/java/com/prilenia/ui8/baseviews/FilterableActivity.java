/*
 * Fragment base that turns enum selection changes into a simulated click. The values
 * DataUtils.ordinalsOf gives for the selected constants go to a ClickDispatcher, which clicks the
 * first item whose id is among them. The dispatcher exists only while a view exists: it is built
 * in onViewCreated and dropped in onDestroyView, so changes outside that window do nothing.
 */
package com.prilenia.ui8.baseviews;

import android.os.Bundle;
import android.view.View;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableActivity<T extends PresenterLifecycle, Y extends Enum> extends ToolbarFragment<T> implements EnumSelectionListener<Y> {
    private ClickDispatcher filter;

    /**
     * The default has no items, so selections click nothing until a subclass overrides this.
     */
    protected List<ClickableItem> createClickableItems() {
        return new ArrayList<>();
    }

    protected void applyFilters(Iterable<? extends Enum> iterable) {
        if (filter != null) {
            filter.dispatchClick(DataUtils.ordinalsOf(iterable));
        }
    }

    @Override
    public void onDestroyView() {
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
