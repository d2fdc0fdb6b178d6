/*
 * Abstract data-binding base for an add-device headline item; it only holds the bound
 * LabelItemViewModel for a concrete subclass to display.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;

public abstract class ItemAddDeviceItemHeadlineBinding extends ViewDataBinding {
  protected LabelItemViewModel mStepViewModel;

  protected ItemAddDeviceItemHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
