/*
 * Abstract data-binding holder for one labelled radio option that exposes its text label and radio
 * button and carries a room item as its view model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.prilenia.uipro.scenes.details.room.RoomListAdapter.RoomItem;

public abstract class RadioOptionBinding extends ViewDataBinding {
  /**
   * The constructor does not set this field, so it starts null.
   */
  protected RoomItem mViewModel;

  public final TextView label;

  public final RadioButton radioButton;

  protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.radioButton = radioButton;
  }

  public abstract void setViewModel(RoomItem viewModel);
}
