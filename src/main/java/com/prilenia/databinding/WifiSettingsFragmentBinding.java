/*
 * Abstract data-binding base for Wi-Fi settings: the constructor stores a container, a
 * ControlSwitch, a RecyclerView, a status text and a nested ToolbarBinding. The static inflate
 * methods build the concrete binding from a layout resource, after which a caller supplies the
 * model through setWifiViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.settings.network.wifi.WifiSettingsViewModel;

public abstract class WifiSettingsFragmentBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ControlSwitch wifiSwitch;

  public final RecyclerView recyclerView;

  public final TextView statusText;

  protected WifiSettingsViewModel wifiViewModel;

  public final ToolbarBinding toolbar;

  protected WifiSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ControlSwitch wifiSwitch, RecyclerView recyclerView,
      TextView statusText, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.wifiSwitch = wifiSwitch;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  public abstract void setWifiViewModel(WifiSettingsViewModel wifiViewModel);

  public static WifiSettingsFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default binding component, the one set through
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiSettingsFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is attached to nothing, so the
    // caller must add it to a container.
    return ViewDataBinding.<WifiSettingsFragmentBinding>inflateInternal(inflater,
        com.lordemex.android.R.layout.fragment_network_wifi_settings, null, false, bindingComponent);
  }
}
