/*
 * Abstract data-binding holder for one activation row on the scene details screen. It exposes the
 * row container, a title and a subtitle, and three icons (main, badge and action), and holds an
 * ActivationItem through setItem. inflate uses the scene_details_activation_item layout and passes
 * the parent and attachToRoot straight to the binding framework. That framework creates the
 * concrete subclass, which binds the item's fields into these views.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.details.data.ActivationItem;

public abstract class SceneActivationItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout container;
    public final ImageView badgeIcon;
    public final TextView titleText;
    public final ImageView actionIcon;
    public final TextView subtitleText;

    protected SceneActivationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , LinearLayout container
        , ImageView badgeIcon
        , TextView titleText
        , ImageView actionIcon
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.subtitleText = subtitleText;
    }

    /**
     * The concrete subclass implements this; the activation item it receives is kept in mItem.
     */
    public abstract void setItem(ActivationItem item);
    protected ActivationItem mItem;

    public static SceneActivationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers that need no custom binding
        // component can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SceneActivationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the row is added to root during inflation; with false, root only
        // supplies layout parameters and the caller adds the view later.
        return ViewDataBinding.<SceneActivationItemBinding>inflateInternal(inflater, com.lordemex.android.R.layout.scene_details_activation_item, root, attachToRoot, component);
    }


}
