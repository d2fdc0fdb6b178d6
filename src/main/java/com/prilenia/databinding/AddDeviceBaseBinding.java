/*
 * Abstract data-binding base holding two protected variables, an input-field item view model and
 * an install view, for a subclass to read when it binds its layout.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.viewmodels.InputFieldItemViewModel;
import com.prilenia.ui8.adddevice.install.InstallView;

public abstract class AddDeviceBaseBinding extends ViewDataBinding {
  protected InputFieldItemViewModel hostState;

  protected InstallView detailState;

  protected AddDeviceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
