/*
 * Abstract data-binding base for a list layout with a RecyclerView, an empty-state FrameLayout and
 * a SwipeRefreshLayout, exposed as final fields assigned once in the constructor. The
 * access-points view model sits in a protected field and is supplied through the abstract
 * setPresenter, which accepts null and which a subclass implements.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.adddevice.accesspoint.AccessPointsStepViewModel;

public abstract class AddDeviceSwipeListBinding extends ViewDataBinding {
  protected AccessPointsStepViewModel presenter;

  public final RecyclerView recyclerView;

  public final FrameLayout emptyContainer;

  public final SwipeRefreshLayout refreshLayout;

  protected AddDeviceSwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout emptyContainer, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setPresenter(@Nullable AccessPointsStepViewModel presenter);
}
