package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.accesspoint.AccessPointItem;

/**
 * Binding base with no id-bearing views. viewModel can be assigned only by subclasses.
 */
public abstract class ItemAddDeviceStepTemplate30ItemWifiBinding extends ViewDataBinding {
  protected AccessPointItem viewModel;

  protected ItemAddDeviceStepTemplate30ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
