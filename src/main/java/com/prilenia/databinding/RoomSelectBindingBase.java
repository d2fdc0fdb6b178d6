/*
 * Abstract binding with no view fields that only keeps a protected room item view model for
 * subclasses to set and bind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.rooms.select.RoomItemViewModel;

public abstract class RoomSelectBindingBase extends ViewDataBinding {
  protected RoomItemViewModel viewModel;

  protected RoomSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
