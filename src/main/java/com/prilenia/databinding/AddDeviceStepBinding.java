/*
 * Abstract data-binding base holding only the root view and a protected DeviceItem view model,
 * with no bound child views or setters.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.model.DeviceItem;

public abstract class AddDeviceStepBinding extends ViewDataBinding {
  protected DeviceItem viewModel;

  protected AddDeviceStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
