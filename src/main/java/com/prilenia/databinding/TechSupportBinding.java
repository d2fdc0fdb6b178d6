/*
 * Abstract data binding holding a logo image and a SwipeRefreshLayout. It has two protected
 * variables set by subclasses: a TechSupportState through setViewModel and a TechSupportPresenting
 * through setState.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.techsupport.TechSupportPresenting;
import com.prilenia.techsupport.TechSupportState;

public abstract class TechSupportBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final SwipeRefreshLayout refreshLayout;

  protected TechSupportState viewModel;

  /**
   * The field named techSupportState holds the TechSupportPresenting, not the TechSupportState.
   */
  protected TechSupportPresenting techSupportState;

  protected TechSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(TechSupportState viewModel);

  public abstract void setState(TechSupportPresenting techSupportState);
}
