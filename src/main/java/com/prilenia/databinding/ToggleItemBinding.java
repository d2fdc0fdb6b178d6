/*
 * Declares the two text views of a toggle item layout and a DeviceHeaderViewData slot. A concrete
 * subclass implements setToggleItem and receives both views through the constructor, whose first
 * three arguments go to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.uipro.dashboard.sections.toggleitems.DeviceHeaderViewData;

public abstract class ToggleItemBinding extends ViewDataBinding {
    public final RegularTextView descriptionText;
    public final TextView labelText;

    protected DeviceHeaderViewData toggleItem;

    public abstract void setToggleItem(DeviceHeaderViewData toggleItem);

    protected ToggleItemBinding(final Object o, final View view, final int n, final TextView labelText, final RegularTextView descriptionText) {
        super(o, view, n);
        this.labelText = labelText;
        this.descriptionText = descriptionText;
    }
}
