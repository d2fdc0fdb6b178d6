/*
 * Base binding for a discovered-devices screen. It exposes a RecyclerView and an included title
 * bar binding, both fixed at construction, and declares setDevice for subclasses to store a
 * DiscoveredDevicesViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesViewModel;

public abstract class DiscoveredDevicesBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The bar is a nested binding, so its views are reached through it rather than directly.
   */
  public final LayoutBackTitleBarBinding includedBar;

  protected DiscoveredDevicesViewModel device;

  protected DiscoveredDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutBackTitleBarBinding includedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.includedBar = includedBar;
  }

  public abstract void setDevice(DiscoveredDevicesViewModel device);
}
