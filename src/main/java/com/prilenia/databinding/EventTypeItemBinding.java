/*
 * Declares the abstract binding for the event type item layout. A concrete subclass passes in its
 * title, subtitle, icon, chevron and guideline views, and the item data is held in a protected
 * field for the subclass to bind. Both static inflate methods create the binding from
 * R.layout.event_type_item_layout, and the public one uses the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.event.data.EventViewData;
import com.lordemex.android.R;

public abstract class EventTypeItemBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;
    public final Guideline guideline;
    public final ImageView chevron;
    public final TextView subtitle;
    protected EventViewData item;

    protected EventTypeItemBinding(Object bindingComponent, View view, int localFieldCount, TextView title, ImageView icon, Guideline guideline, ImageView chevron, TextView subtitle) {
        super(bindingComponent, view, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.guideline = guideline;
        this.chevron = chevron;
        this.subtitle = subtitle;
    }

    public static EventTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventTypeItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is converted to EventTypeItemBinding through the generic return type, so the
        // inflated layout must produce a binding of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.event_type_item_layout, root, attachToRoot, component);
    }

    public abstract void setItem(EventViewData item);
}
