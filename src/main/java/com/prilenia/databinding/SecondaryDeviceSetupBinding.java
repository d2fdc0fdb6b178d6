/*
 * Gives typed access to the views of a secondary device setup form: a name input, a type spinner,
 * a label, a hint, two dividers and a save button, plus a nested back title bar binding. It
 * declares the abstract setter for the bindable device setup view model, which a concrete subclass
 * must implement.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModel;

public abstract class SecondaryDeviceSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LayoutBackTitleBarBinding backBar;

  @Bindable
  protected DeviceSetupViewModel secondaryDevice;

  /**
   * Arguments are positional and do not follow the field declaration order. For example,
   * saveButton is seventh and backBar is last, so swapping two arguments of the same type still
   * compiles but wires the wrong view.
   */
  protected SecondaryDeviceSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, TextView label, View divider1, View divider2, Spinner typeSpinner,
      TextView hintText, Button saveButton, LayoutBackTitleBarBinding backBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.label = label;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.typeSpinner = typeSpinner;
    this.hintText = hintText;
    this.saveButton = saveButton;
    this.backBar = backBar;
  }

  public abstract void setSecondaryDevice(@Nullable DeviceSetupViewModel secondaryDevice);
}
