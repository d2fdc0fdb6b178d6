/*
 * Declares the binding for select_house_mode_action_item, a row with a label TextView and a
 * RadioButton. A subclass implements the abstract setViewModel, through which the row receives its
 * HouseModeViewData.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.action.housemode.HouseModeViewData;
import com.lordemex.android.R;

public abstract class SelectHouseModeActionItemBinding extends ViewDataBinding {
    @NonNull
    public static SelectHouseModeActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectHouseModeActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which is cast here to this
        // type.
        return (SelectHouseModeActionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_house_mode_action_item
                , root, attachToRoot, component);
    }


    protected SelectHouseModeActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.TextView labelText, android.widget.RadioButton selectRadio ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.selectRadio = selectRadio;
    }

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.RadioButton selectRadio;
    /**
     * Protected so the class implementing setViewModel can store the row's value in it.
     */
    protected HouseModeViewData viewModel;
    public abstract void setViewModel(@Nullable HouseModeViewData viewModel);

}
