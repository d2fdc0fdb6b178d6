package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.servicescatalog.ServiceItem;

/** An abstract class representing a layout file that displays a single item.
 *
 */
public abstract class SimpleItemBinding extends ViewDataBinding {
    @Bindable
    protected ServiceItem item;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
