/*
 * Holds the single text input view of a layout and a RenameRoomViewModelHolder field for bound
 * data; the constructor stores the view after the base ViewDataBinding setup.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputBinding extends ViewDataBinding {
  protected com.prilenia.ui8.utils.rooms.RenameRoomViewModelHolder viewModel;

  public final TextInputEditText textInput;

  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
  }
}
