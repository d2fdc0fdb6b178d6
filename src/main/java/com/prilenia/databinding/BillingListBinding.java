/*
 * Abstract binding base for a refreshable billing plan list. It holds the list RecyclerView, the
 * SwipeRefreshLayout and the BillingPlanListViewModel kept in mViewModel. Subclasses must
 * implement setViewModel; the base class only stores the two views passed to its constructor.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.services.billing.BillingPlanListViewModel;

public abstract class BillingListBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  protected BillingPlanListViewModel mViewModel;

  protected BillingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(BillingPlanListViewModel viewModel);
}
