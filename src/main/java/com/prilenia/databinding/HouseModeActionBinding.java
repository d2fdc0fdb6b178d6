/*
 * Abstract base for the house-mode scene action screen. It holds the delay picker, title, list,
 * save button, nested toolbar binding and description, and declares the HouseModeActionViewModel
 * variable. Its static inflate methods build the scene_house_mode_action_fragment layout through
 * inflateInternal and return the concrete instance typed as this base.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.prilenia.uipro.scenes.editor.action.housemode.HouseModeActionViewModel;
import com.lordemex.android.R;

public abstract class HouseModeActionBinding extends ViewDataBinding {

    public final DelayPicker delayPicker;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    public final Button saveButton;

    public final ScheduleBackTitleBarBinding toolbarLayout;

    public final TextView descriptionText;

    protected HouseModeActionViewModel viewModel;

    protected HouseModeActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DelayPicker delayPicker, TextView titleText, RecyclerView recyclerView, Button saveButton,
            ScheduleBackTitleBarBinding toolbarLayout, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delayPicker = delayPicker;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.toolbarLayout = toolbarLayout;
        this.descriptionText = descriptionText;
    }
    public abstract void setViewModel(HouseModeActionViewModel viewModel);

    public static HouseModeActionBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil for the whole app.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HouseModeActionBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // binding's root to a view hierarchy itself.
        return ViewDataBinding.<HouseModeActionBinding>inflateInternal(inflater, R.layout.scene_house_mode_action_fragment,
                null, false, component);
    }
}
