/*
 * Abstract binding base for a one-button dialog with a title and a message text, each held as a
 * final view set by the constructor.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.error.fragment.ErrorDialogFragment;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The bound item is typed as the error dialog fragment itself, not as a view model, and this
   * class declares no setter for it.
   */
  @Bindable
  protected ErrorDialogFragment mItem;

  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
