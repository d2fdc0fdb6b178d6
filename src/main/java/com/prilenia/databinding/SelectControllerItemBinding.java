/*
 * Abstract binding for a list-item layout that exposes its container, icon, label and detail
 * views. Its two inflate overloads build that layout through the data binding runtime without
 * attaching it to a parent.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

/**
 * File: SelectControllerItemBinding
 *
 * DataBinding class.
 */
public abstract class SelectControllerItemBinding extends ViewDataBinding {
    // region -Public Fields
    @NonNull
    public final View container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView detail;
    // endregion

    // region -Methods and Functions
    protected SelectControllerItemBinding(Object bindingComponent, View root, int localFieldCount, TextView label, ImageView icon, TextView detail, View container) {
        // The parameters arrive as label, icon, detail, container, an order that differs from the
        // field order, so callers must pass views in the parameter order.
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
        this.detail = detail;
        this.container = container;
    }
    // endregion

    // region -Public Methods
    /**
     * Inflates the layout with the default binding component.
     */
    public static com.prilenia.databinding.SelectControllerItemBinding inflate(LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil, which may be null when
        // none was set.
        return com.prilenia.databinding.SelectControllerItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    public static com.prilenia.databinding.SelectControllerItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns an unattached root, and the caller must
        // add it to a container. The cast holds only if this layout's binding is a subclass of
        // this type.
        return (com.prilenia.databinding.SelectControllerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_controller_item_ui8, null, false, component);
    }
    // endregion
}
