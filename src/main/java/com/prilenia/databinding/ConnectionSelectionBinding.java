/*
 * Abstract data binding exposing an empty-state text, a ListView of connections and their
 * LinearLayout container, plus a protected ConnectionSelectionPresenter slot that subclasses fill.
 * It declares no setter, getter or inflate method of its own.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection.ConnectionSelectionPresenter;

public abstract class ConnectionSelectionBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final ListView connectionList;

  public final LinearLayout connectionContainer;

  /**
   * Protected with no getter here, so only subclasses write or read it.
   */
  protected ConnectionSelectionPresenter connectionViewModel;

  protected ConnectionSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ListView connectionList, LinearLayout connectionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.connectionList = connectionList;
    this.connectionContainer = connectionContainer;
  }
}
