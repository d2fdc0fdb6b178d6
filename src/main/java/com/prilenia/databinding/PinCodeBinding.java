/*
 * Abstract data binding base for a PIN code list layout with a container layout, an emptyText and
 * an emptyView. It declares two bindable variables, a PinCodeManagementView as itemViewModel and a
 * PinCodeTabState as listViewModel, each with an abstract setter a subclass implements; the
 * constructor only stores the views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.pincodemanagement.PinCodeManagementView;
import com.prilenia.ui8.pincodemanagement.PinCodeTabState;

public abstract class PinCodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View emptyView;

  @Bindable
  protected PinCodeManagementView itemViewModel;

  @Bindable
  protected PinCodeTabState listViewModel;

  /**
   * Stores the three views after ViewDataBinding has taken the root and field count.
   */
  protected PinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, TextView emptyText, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
  }

  public abstract void setItemViewModel(@Nullable PinCodeManagementView itemViewModel);

  public abstract void setListViewModel(@Nullable PinCodeTabState listViewModel);
}
