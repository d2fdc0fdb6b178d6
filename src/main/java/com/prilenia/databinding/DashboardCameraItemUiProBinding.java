/*
 * Abstract binding for a camera item that nests a camera item layout binding as its header and
 * keeps a divider view. Subclasses supply the section view model through setViewModel, with
 * mViewModel as the field that holds it.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel;

public abstract class DashboardCameraItemUiProBinding extends ViewDataBinding {
  public final DashboardCameraItemLayoutBinding header;

  public final View divider;

  protected DashboardSectionViewModel mViewModel;

  protected DashboardCameraItemUiProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashboardCameraItemLayoutBinding header, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.divider = divider;
  }

  public abstract void setViewModel(DashboardSectionViewModel viewModel);
}
