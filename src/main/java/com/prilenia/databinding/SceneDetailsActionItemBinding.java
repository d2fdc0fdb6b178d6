/*
 * Declares the views of a scene detail row for an action: title and description texts, several
 * icons including a thermostat icon and text, a guideline and a divider, plus the ActionItem the
 * row shows. The inflate methods build it from the scene_details_action_item layout into the given
 * parent. They attach it only when attachToRoot is true, which suits list adapters that attach
 * rows themselves.
 */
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

import com.prilenia.uipro.scenes.details.data.ActionItem;
import com.lordemex.android.R;

public abstract class SceneDetailsActionItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final TextView titleText;
    public final Guideline guideline;
    public final ImageView iconIV;
    public final ImageView rightIcon;
    public final ImageView thermostatIV;
    public final TextView descriptionText;
    public final TextView thermostatTV;
    public final View divider;
    /**
     * Holds the value handed to setActionData; it is declared here so subclasses can read it in
     * their bindings.
     */
    protected com.prilenia.uipro.scenes.details.data.ActionItem mViewModel;

    protected SceneDetailsActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ImageView icon
            , TextView titleText
            , Guideline guideline
            , ImageView iconIV
            , ImageView rightIcon
            , ImageView thermostatIV
            , TextView descriptionText
            , TextView thermostatTV
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.guideline = guideline;
        this.iconIV = iconIV;
        this.rightIcon = rightIcon;
        this.thermostatIV = thermostatIV;
        this.descriptionText = descriptionText;
        this.thermostatTV = thermostatTV;
        this.divider = divider;
    }

    public static SceneDetailsActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SceneDetailsActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SceneDetailsActionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_details_action_item, root, attachToRoot, component);
    }

    /**
     * Each concrete row binding supplies this setter; this class defines no behaviour for it.
     */
    public abstract void setActionData(ActionItem viewModel);
}
