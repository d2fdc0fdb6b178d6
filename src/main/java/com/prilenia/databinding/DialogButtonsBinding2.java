/*
 * Abstract binding base holding a positive and a negative Button and a DeviceItemViewData in
 * mDeviceItem. It declares no setter, so subclasses decide how mDeviceItem is assigned.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.item.DeviceItemViewData;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
  public final Button positiveButton;

  public final Button negativeButton;

  protected DeviceItemViewData mDeviceItem;

  protected DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
