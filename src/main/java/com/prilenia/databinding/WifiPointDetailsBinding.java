/*
 * Abstract data-binding base for the Wi-Fi point details screen that exposes a RecyclerView, a
 * done Button and the nested toolbar binding. It takes its details view model through the abstract
 * setViewModel. The static inflate path builds it from fragment_network_wifi_point_details through
 * ViewDataBinding.inflateInternal.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.settings.network.details.wifiPointDetails.NetworkWifiPointDetailsViewModel;

public abstract class WifiPointDetailsBinding extends ViewDataBinding {
  protected NetworkWifiPointDetailsViewModel viewModel;

  public final RecyclerView recyclerView;

  public final Button doneButton;

  public final ScheduleBackTitleBarBinding toolbar;

  protected WifiPointDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button doneButton, ScheduleBackTitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.doneButton = doneButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NetworkWifiPointDetailsViewModel viewModel);

  @NonNull
  public static WifiPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, so callers only supply the inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WifiPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached, and its own layout_
    // attributes are ignored until the caller places it in a container.
    return ViewDataBinding.<WifiPointDetailsBinding>inflateInternal(inflater, com.lordemex.android.R.layout.fragment_network_wifi_point_details, null, false, component);
  }
}
