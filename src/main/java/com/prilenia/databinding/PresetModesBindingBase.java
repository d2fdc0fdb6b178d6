/*
 * Abstract data-binding base that exposes a single ListView and forwards its other constructor
 * arguments to ViewDataBinding; it declares no variables and no inflate helpers.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class PresetModesBindingBase extends ViewDataBinding {
    public final ListView listView;


    protected PresetModesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

}
