/*
 * Abstract binding for a device-search layout. It exposes the root, list and empty-text views as
 * final fields and keeps a DeviceSearchFilter for subclasses to bind through setViewModel. The
 * static inflate methods create the binding from the layout resource.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.ui.DeviceSearchFilter;
import com.lordemex.android.R;

public abstract class SearchDeviceBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView emptyText;

  protected DeviceSearchFilter mViewModel;

  protected SearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView deviceList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.deviceList = deviceList;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable DeviceSearchFilter viewModel);

  @NonNull
  public static SearchDeviceBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component. The inflated view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDeviceBinding inflate(LayoutInflater inflater, Object component) {
    // inflateInternal builds the binding registered for search_device_layout, and the cast assumes
    // it is of this type.
    return (SearchDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_device_layout, null, false, component);
  }
}
