/*
 * Abstract data-binding base that holds one protected reported-IP item variable for a subclass to
 * bind; the constructor only forwards its arguments to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpItem;

public abstract class AddDeviceItemBinding2 extends ViewDataBinding {
  protected ReportedIpItem mItemState;

  protected AddDeviceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
