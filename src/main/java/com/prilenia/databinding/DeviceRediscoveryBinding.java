/*
 * Exposes two linear layouts and a nested back-title-bar binding of a device rediscovery screen.
 * It also holds a bindable RediscoverDeviceViewModel, which is supplied through the abstract
 * setViewModel. The constructor only stores what a concrete subclass passes in.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.devicerediscovery.RediscoverDeviceViewModel;

public abstract class DeviceRediscoveryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LayoutBackTitleBarBinding backTitleBar;

    @Bindable
    protected RediscoverDeviceViewModel viewModel;

    /**
     * firstLayout and secondLayout are both LinearLayouts, so swapping the two arguments would
     * compile and bind the wrong view.
     */
    protected DeviceRediscoveryBinding(final Object _bindingComponent, final View _root,
                                       final int _localFieldCount, final LinearLayout firstLayout,
                                       final LinearLayout secondLayout, final LayoutBackTitleBarBinding backTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.backTitleBar = backTitleBar;
    }

    public abstract void setViewModel(@Nullable final RediscoverDeviceViewModel viewModel);

}
