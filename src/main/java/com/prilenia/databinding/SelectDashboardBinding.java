/*
 * Abstract binding for the dashboard selection screen, holding its add button, dashboards list and
 * refresh layout and declaring setViewModel for a DashboardSelectionViewModel. Its only inflate
 * takes no parent: the layout is inflated with a null root and never attached, so the caller must
 * add the returned root view itself.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.uipro.customdashboard.selection.DashboardSelectionViewModel;
import com.lordemex.android.R;

public abstract class SelectDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addDashboardButton;
  @NonNull
  public final RecyclerView dashboardsList;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Screen view model, left for subclasses; this class neither reads nor writes it.
   */
  protected DashboardSelectionViewModel mViewModel;

  protected SelectDashboardBinding(Object component, View view, int localFieldCount,
      FloatingActionButton addDashboardButton, RecyclerView dashboardsList,
      SwipeRefreshLayout refreshLayout) {
    super(component, view, localFieldCount);
    this.addDashboardButton = addDashboardButton;
    this.dashboardsList = dashboardsList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static SelectDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers only supply the inflater.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectDashboardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout's root element gets no layout parameters
    // from a parent during inflation.
    return (SelectDashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_dashboard_fragment,
        null, false, component);
  }

  /**
   * Subclasses implement this to accept the screen's view model.
   */
  public abstract void setViewModel(DashboardSelectionViewModel viewModel);
}
