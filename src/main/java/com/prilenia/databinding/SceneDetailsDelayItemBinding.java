package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.details.data.DelayItem;
import com.lordemex.android.R;

/**
 * Binding for the scene delay item layout; subclasses supply setData, which stores the DelayItem
 * shown by the row.
 */
abstract public class SceneDetailsDelayItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label;
    public final Guideline guideline;
    protected DelayItem data;
    public final ConstraintLayout layoutRoot;
    public final View divider;

    protected SceneDetailsDelayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, Guideline guideline, ImageView icon, TextView name,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.guideline = guideline;
        this.icon = icon;
        // The constructor parameter is called name but is stored as label; callers pass the text
        // view in this position.
        this.label = name;
        this.divider = divider;
    }

    public abstract void setData(DelayItem data);

    /**
     * Inflates the scene delay item layout using the default binding component.
     *
     * @param inflater inflate the view using this inflater.
     * @param container the parent container when inflate the view.
     * @param attachToParent attach the view to parent or not.
     * @return the binding instance
     */
    public static SceneDetailsDelayItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Uses the process-wide default binding component, so any binding adapters registered
        // there apply to this row.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the scene delay item layout using the given binding component.
     *
     * @param inflater inflate the view using this inflater.
     * @param container the parent container when inflate the view.
     * @param attachToParent attach the view to parent or not.
     * @return the binding instance
     */
    @Deprecated
    public static SceneDetailsDelayItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // Always inflates scene_details_delay_item; the component is handed to the base class
        // unchanged and may be null.
        return inflateInternal(inflater, R.layout.scene_details_delay_item, container, attachToParent, component);
    }
}
