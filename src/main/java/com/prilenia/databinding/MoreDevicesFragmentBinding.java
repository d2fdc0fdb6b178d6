/*
 * Abstract view binding for a screen listing devices with a save button and an included guidelines
 * layout, bound to a SmartStartMoreViewModel through setPresenter, which a subclass implements.
 * Callers create it with inflate. inflate builds the more_devices_fragment layout through
 * ViewDataBinding.inflateInternal and casts the result, so that layout must map to this binding
 * type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.smartstart.more.SmartStartMoreViewModel;
import com.lordemex.android.R;

public abstract class MoreDevicesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView devicesList;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ImageGuidelinesBinding includedLayout;
    protected SmartStartMoreViewModel mPresenter;

    protected MoreDevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView devicesList, Button saveButton, ImageGuidelinesBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devicesList = devicesList;
        this.saveButton = saveButton;
        this.includedLayout = includedLayout;
    }
    public abstract void setPresenter(@Nullable SmartStartMoreViewModel presenter);
    @NonNull
    public static MoreDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters and the caller attaches the view.
        return (MoreDevicesFragmentBinding)inflateInternal(inflater, R.layout.more_devices_fragment, root, attachToRoot, component);
    }
}
