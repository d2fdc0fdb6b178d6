/*
 * Abstract data-binding base holding a cancel button, a confirm button and two text views, along
 * with an AddControllerViewModel reference. A subclass passes the looked-up views to the
 * constructor, which stores them after initializing ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerViewModel;

public abstract class DialogCancelWifiControllerSetupBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Unlike the views it is not final, so subclasses can assign it.
   */
  protected AddControllerViewModel mViewModel;

  protected DialogCancelWifiControllerSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
