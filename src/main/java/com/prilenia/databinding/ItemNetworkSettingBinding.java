/*
 * Declares the typed binding for a network-setting list row: the name, icon and detail views taken
 * from the inflated layout, plus the row's NetworkItem, which a concrete subclass binds through
 * setViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem;

public abstract class ItemNetworkSettingBinding extends ViewDataBinding {
   protected NetworkItem viewModel;
   public final TextView nameText;
   public final ImageView iconView;
   public final TextView detailText;

   protected ItemNetworkSettingBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, ImageView iconView, TextView detailText) {
      super(bindingComponent, root, localFieldCount);
      this.nameText = nameText;
      this.iconView = iconView;
      this.detailText = detailText;
   }

   /**
    * Uses the app-wide default binding component, so callers that have none can still inflate the
    * row.
    */
   public static ItemNetworkSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemNetworkSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Inflates item_network_setting and casts the result; attachToRoot decides whether the row
      // is added to root at once.
      return (ItemNetworkSettingBinding)ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.item_network_setting, root, attachToRoot, component);
   }

   public abstract void setViewModel(NetworkItem viewModel);
}
