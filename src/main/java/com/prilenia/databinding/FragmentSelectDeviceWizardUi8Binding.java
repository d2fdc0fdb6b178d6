/*
 * Abstract binding base that keeps a ValueHandler and a WizardViewModel in protected fields for a
 * subclass, which supplies both setters; it declares no view references and passes its arguments
 * straight to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.wizard.WizardViewModel;

public abstract class FragmentSelectDeviceWizardUi8Binding extends ViewDataBinding {
  protected ValueHandler step;

  protected WizardViewModel listItem;

  protected FragmentSelectDeviceWizardUi8Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStep(@Nullable ValueHandler step);

  public abstract void setListItem(@Nullable WizardViewModel listItem);
}
