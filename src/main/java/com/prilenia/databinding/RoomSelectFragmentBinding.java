/*
 * Abstract data-binding base for a room picker that exposes the room RecyclerView and leaves
 * setViewModel to a subclass; viewModel holds a SelectRoomPresenterContract.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.rooms.select.RoomListAdapters;
import com.prilenia.ui8.rooms.select.SelectRoomPresenterContract;

public abstract class RoomSelectFragmentBinding extends ViewDataBinding {
  public final RecyclerView roomList;

  protected SelectRoomPresenterContract viewModel;

  /**
   * No setter is declared here for state, so only subclasses can assign it.
   */
  protected RoomListAdapters state;

  protected RoomSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView roomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomList = roomList;
  }

  public abstract void setViewModel(SelectRoomPresenterContract viewModel);

}
