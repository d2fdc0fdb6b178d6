/*
 * Abstract view binding for a row with one radio button and an optional DataSizeItemViewData held
 * in mItem. A subclass implements setItem; this class only stores the button reference given at
 * construction.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.datasize.DataSizeItemViewData;

public abstract class DataSizeItemBinding extends ViewDataBinding {
    @Nullable
    protected DataSizeItemViewData mItem;
    @NonNull
    public final RadioButton radioButton;

    protected DataSizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
    public abstract void setItem(@Nullable DataSizeItemViewData item);
}
