/*
 * Exposes one ListView and two variables, a favorite-position list view model and its handler,
 * which subclasses receive through setViewModel and setItem.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.activities.blindsSettings.favoritePosition.BlindsListHandler;
import com.prilenia.devices.activities.blindsSettings.favoritePosition.BlindsListViewModel;

public abstract class BlindsSettingsListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  protected BlindsListViewModel viewModel;

  protected BlindsListHandler item;

  /**
   * Only the list view is taken here, so viewModel and item start null until a subclass assigns
   * them.
   */
  protected BlindsSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable BlindsListViewModel viewModel);

  public abstract void setItem(@Nullable BlindsListHandler item);
}
