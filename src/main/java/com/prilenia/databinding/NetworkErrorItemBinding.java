/*
 * Declares the abstract binding for the item_network_error layout. It exposes the icon, title and
 * subtitle views plus a SettingViewData field that subclasses fill through setViewModel. The
 * static inflate methods create the concrete binding from that layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settings.network.interfacesettings.SettingViewData;

public abstract class NetworkErrorItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView titleText;

  protected SettingViewData mViewModel;

  protected NetworkErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText) {
    // The views arrive as icon, title, subtitle, which is not the order the fields are declared
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(SettingViewData viewModel);

  public static NetworkErrorItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil; the four-argument overload takes
    // the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkErrorItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when the binding built for item_network_error is a subclass of this
    // type.
    return (NetworkErrorItemBinding) ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.item_network_error, root, attachToRoot, component);
  }
}
