/*
 * Declares a binding that exposes four views from its layout: an icon ImageView, a name EditText,
 * a test Button and a VoiDeviceLayout. It has no variables, so these final fields are all it
 * carries.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VoiDeviceLayoutBinding extends ViewDataBinding {

    /**
     * The subclass passes each mapped view in, and it is kept in a final field.
     */
    protected VoiDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.ImageView iconView, android.widget.EditText nameEditText, android.widget.Button testButton, com.prilenia.scenes.views.VoiDeviceLayout deviceLayout ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameEditText = nameEditText;
        this.testButton = testButton;
        this.deviceLayout = deviceLayout;
    }

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.EditText nameEditText;
    @NonNull
    public final android.widget.Button testButton;
    @NonNull
    public final com.prilenia.scenes.views.VoiDeviceLayout deviceLayout;

}
