/*
 * Abstract binding base for a bar of three image buttons and a label, holding the view references
 * passed in by a concrete subclass and a protected DeviceSceneItemViewModel slot; it has no
 * inflate helpers.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.scenes.DeviceSceneItemViewModel;

public abstract  class ThreeButtonBarBinding extends ViewDataBinding {

    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public final TextView label;

    /**
     * Protected so the subclass can store and read the scene item it binds.
     */
    protected DeviceSceneItemViewModel viewModel;

    protected ThreeButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ImageButton firstButton, ImageButton secondButton,  ImageButton thirdButton, TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.firstButton = firstButton;
this.secondButton = secondButton;
this.thirdButton = thirdButton;
this.label = label;
}

    }
