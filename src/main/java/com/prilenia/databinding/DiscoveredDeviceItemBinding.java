/*
 * Declares the views of a discovered-device list item (an icon, a name text and a status icon) and
 * the DeviceItemViewData model they show. The class is abstract, so a subclass must implement
 * setModel and the binding logic; the constructor only stores the three views after the base
 * ViewDataBinding setup.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DiscoveredDeviceItemBinding extends ViewDataBinding {
  protected com.prilenia.uipro.learningmode.discovereddevices.items.DeviceItemViewData viewModel;

  public final ImageView icon;

  public final TextView nameText;

  public final ImageView statusIcon;

  protected DiscoveredDeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView nameText, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
  }

  public abstract void setModel(
      com.prilenia.uipro.learningmode.discovereddevices.items.DeviceItemViewData model);
}
