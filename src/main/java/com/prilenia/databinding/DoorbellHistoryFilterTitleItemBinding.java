/*
 * Declares an abstract data-binding base for one title row of the doorbell history filter, holding
 * its TextView and a FilterHeaderItem; the static inflate builds the concrete binding for that row
 * layout through DataBindingUtil.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterHeaderItem;
import com.lordemex.android.R;

/**
 * Base binding for a title row of the doorbell history filter.
 */
public abstract class DoorbellHistoryFilterTitleItemBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Read back by getFilterHeader; it stays null until a subclass setter assigns it.
     */
    protected FilterHeaderItem FilterHeader;

    protected DoorbellHistoryFilterTitleItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setFilterHeader(FilterHeaderItem FilterHeader);

    public FilterHeaderItem getFilterHeader() {
        return FilterHeader;
    }

    /**
     * DataBindingUtil chooses the binding class from the layout id; with attachToRoot false the
     * new view is not added to root.
     */
    public static DoorbellHistoryFilterTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.doorbell_history_filter_title_item, root, attachToRoot);
    }
}
