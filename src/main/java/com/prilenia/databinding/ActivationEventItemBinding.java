/*
 * Declares the abstract binding for the activation event list item: ten public view references
 * handed in by a concrete subclass, a protected view model slot, and static inflate helpers.
 * Callers inflate through the three-argument form, which fills in the default binding component,
 * then pass item data in through setViewModel, which the subclass implements.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.activation.device.model.SceneDeviceEventViewData;
import com.lordemex.android.R;

public abstract class ActivationEventItemBinding extends ViewDataBinding {

    public final EditText nameEdit;
    public final EditText codeEdit;
    public final Spinner startSpinner;
    public final Spinner endSpinner;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView statusView;
    public final CheckBox enabledCheck;
    public final TextView footerView;

    /**
     * Protected so the concrete subclass can store and read the item data it binds; this class
     * only declares it.
     */
    protected SceneDeviceEventViewData mViewModel;

    protected ActivationEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount
         , EditText nameEdit,  EditText codeEdit, Spinner startSpinner, Spinner endSpinner, TextView titleView, TextView subtitleView, TextView descriptionView, TextView statusView, CheckBox enabledCheck, TextView footerView
        ) {
        // Gives ViewDataBinding the component, root view and count of observed local fields before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
this.nameEdit = nameEdit;
this.codeEdit = codeEdit;
this.startSpinner = startSpinner;
this.endSpinner = endSpinner;
this.titleView = titleView;
this.subtitleView = subtitleView;
this.descriptionView = descriptionView;
this.statusView = statusView;
this.enabledCheck = enabledCheck;
this.footerView = footerView;
}

public abstract void setViewModel(SceneDeviceEventViewData viewModel);

    public static ActivationEventItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
    @Deprecated
    public static ActivationEventItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates scene_activation_event_item through ViewDataBinding and casts the result, so the
    // cast holds only when that layout's generated binding extends this class.
    return (ActivationEventItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_activation_event_item, root, attachToRoot, bindingComponent);
}

    }
