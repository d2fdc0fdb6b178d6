/*
 * Abstract data-binding base for a camera item layout: the constructor passes the binding
 * component, root view and observed-field count up to ViewDataBinding and keeps the icon view,
 * while subclasses implement setSection to accept a possibly null section view model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel;

public abstract class DashboardCameraItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  protected DashboardSectionViewModel section;

  protected DashboardCameraItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setSection(@Nullable DashboardSectionViewModel section);
}
