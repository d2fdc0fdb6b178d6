package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.authorizecontrol.AuthorizeViewModel;

/**
 * Binding for a layout with a text input, a label and a button, driven by an AuthorizeViewModel
 * held in viewModel.
 */
public abstract class TextEntryBinding extends ViewDataBinding {
  public final EditText input;

  public final TextView label;

  public final Button button;

  protected AuthorizeViewModel viewModel;

  protected TextEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, TextView label, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.label = label;
    this.button = button;
  }

  /**
   * Each concrete binding stores the model and schedules a rebind.
   */
  public abstract void setViewModel(AuthorizeViewModel viewModel);
}
