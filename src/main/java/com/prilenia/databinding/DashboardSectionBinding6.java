package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel;

/**
 * Section binding made of an included header binding and a divider view, driven by a
 * DashboardSectionViewModel.
 */
public abstract class DashboardSectionBinding6 extends ViewDataBinding {
  public final DashboardSectionBinding5 header;

  public final View divider;

  protected DashboardSectionViewModel mViewModel;

  protected DashboardSectionBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      DashboardSectionBinding5 header, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.divider = divider;
  }

  /**
   * Each concrete binding stores the model and schedules a rebind.
   */
  public abstract void setViewModel(DashboardSectionViewModel viewModel);
}
