/*
 * Abstract binding for one dashboard selection row. It exposes the row's icon, divider and title
 * views and holds a SelectDashboardViewData that subclasses bind through setViewModel. The static
 * inflate methods create it from the row layout, optionally inside a parent.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.customdashboard.selection.SelectDashboardViewData;
import com.lordemex.android.R;

public abstract class SelectDashboardItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  protected SelectDashboardViewData mViewModel;

  protected SelectDashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View dividerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable SelectDashboardViewData viewModel);

  @NonNull
  public static SelectDashboardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload with the default binding component, passing root and attachToRoot
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectDashboardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal builds the binding registered for select_dashboard_item, and the cast
    // assumes it is of this type.
    return (SelectDashboardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_dashboard_item, root, attachToRoot, component);
  }
}
