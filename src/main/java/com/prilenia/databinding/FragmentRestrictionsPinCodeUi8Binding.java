/*
 * Abstract data-binding base for the pin code restrictions list. A subclass passes in the
 * RecyclerView and SwipeRefreshLayout from the layout, and this class keeps the two bound
 * variables. The subclass implements their setters to mark its dirty flags and rebind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPresenterContract;
import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsViewModel;

/**
 * Binding base for the pin code restrictions list. Note that the field named state holds the
 * presenter contract and mPresenter holds the view model.
 */
public abstract class FragmentRestrictionsPinCodeUi8Binding extends ViewDataBinding {
  protected RestrictionsPresenterContract state;

  /**
   * The view model passed to setPresenter is stored here, and the subclass reads it on each
   * rebind.
   */
  protected RestrictionsViewModel restrictionsPresenter;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observables the subclass may register for change callbacks.
   */
  protected FragmentRestrictionsPinCodeUi8Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setState(@Nullable RestrictionsPresenterContract state);

  public abstract void setPresenter(@Nullable RestrictionsViewModel presenter);
}
