/*
 * Declares the views and model slots of the country-code picker dialog. The views are the list's
 * RecyclerView, the FrameLayout that hosts the search header, and the included
 * SearchHeaderBinding. The models are a NotificationsPresenter for clicks and a
 * CountryCodeListViewModel for list and search state.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.register.account.notifications.model.NotificationsPresenter;
import com.prilenia.ui.register.account.notifications.model.CountryCodeListViewModel;

public abstract class CountryCodePickerDialogUi8Binding extends ViewDataBinding {
  public final FrameLayout container;

  public final RecyclerView recyclerView;

  public final SearchHeaderBinding searchHeader;

  protected NotificationsPresenter itemModel;

  protected CountryCodeListViewModel listModel;

  /**
   * The constructor takes the RecyclerView before the container, not in field order. The
   * document's implementation passes binding slots 6, 5 and 7 in that order.
   */
  protected CountryCodePickerDialogUi8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout container, SearchHeaderBinding searchHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.searchHeader = searchHeader;
  }

  public abstract void setListModel(CountryCodeListViewModel listModel);

  public abstract void setItemModel(NotificationsPresenter itemModel);
}
