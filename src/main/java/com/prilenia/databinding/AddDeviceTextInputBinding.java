/*
 * Abstract data-binding base for a text-entry layout that exposes a TextInputEditText and a
 * TextInputLayout as final fields assigned once by the constructor. Two protected variables, a
 * device-name header and a device-name form state, are supplied through separate abstract setters.
 * A subclass implements those setters, and each setter accepts null.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui8.adddevice.devicename.DeviceNameHeader;
import com.prilenia.ui8.adddevice.devicename.DeviceNameView;

public abstract class AddDeviceTextInputBinding extends ViewDataBinding {
  protected DeviceNameHeader textField;

  protected com.prilenia.ui8.adddevice.devicename.DeviceNameView formState;

  public final TextInputEditText textInput;

  public final TextInputLayout textInputLayout;

  protected AddDeviceTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInput, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
  }

  public abstract void setTextField(@Nullable DeviceNameHeader textField);

  public abstract void setFormState(
      @Nullable com.prilenia.ui8.adddevice.devicename.DeviceNameView formState);
}
