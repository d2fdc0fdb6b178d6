/*
 * Abstract data binding for a discovered-devices header that exposes its single title TextView and
 * keeps a title string, which a subclass sets through setTitle.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DiscoveredDevicesDescriptionItemBinding extends ViewDataBinding {
  public final TextView titleView;

  protected String mTitle;

  protected DiscoveredDevicesDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setTitle(String title);
}
