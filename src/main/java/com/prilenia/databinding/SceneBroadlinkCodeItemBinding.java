package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.action.device.broadlinkcode.BroadlinkCodeAdapter;

/**
 * Base binding for one Broadlink code row: a radio button plus a footer view, driven by a BroadlinkCodeViewData
 * model.
 */
public abstract class SceneBroadlinkCodeItemBinding extends ViewDataBinding {

    public final RadioButton radioButton;

    public final View footer;

    protected BroadlinkCodeAdapter.BroadlinkCodeViewData model;

    protected SceneBroadlinkCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton radioButton, View footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.footer = footer;
    }
    public abstract void setModel(BroadlinkCodeAdapter.BroadlinkCodeViewData model);
}
