/*
 * Abstract data-binding base that exposes an overlay view and four text views, with two variable
 * slots: mViewModel of type StorageCameraUiState and mPresenter of type StorageCameraPresenter.
 * Concrete subclasses supply the views through the constructor and implement the two abstract
 * setters; no inflate helpers are declared.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.activities.storageCameraSettings.StorageCameraPresenter;
import com.prilenia.devices.activities.storageCameraSettings.StorageCameraUiState;

public abstract class StorageCameraSettingsBindingBase extends ViewDataBinding {

    public final View overlay;

    public final TextView titleText;

    public final android.widget.TextView subtitleText;

    public final TextView valueText;

    public final android.widget.TextView actionText;

    // variables
    protected StorageCameraUiState mViewModel;
    protected StorageCameraPresenter mPresenter;


    protected StorageCameraSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                               View overlay,
                                               TextView titleText,
                                               android.widget.TextView subtitleText,
                                               TextView valueText,
                                               android.widget.TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;

    }

    /**
     * Takes the StorageCameraUiState, whose slot in this class is named mViewModel; setPresenter
     * covers the mPresenter slot.
     */
    public abstract void setUiState(StorageCameraUiState uiState);

    public abstract void setPresenter(StorageCameraPresenter presenter);
}
