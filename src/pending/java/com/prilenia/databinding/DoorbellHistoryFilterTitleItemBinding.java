package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterHeaderItem;

/**
 * Base binding for a title row of the doorbell history filter.
 */
public abstract class DoorbellHistoryFilterTitleItemBinding extends ViewDataBinding {

    public final TextView titleText;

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
}
