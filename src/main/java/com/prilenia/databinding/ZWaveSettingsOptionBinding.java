/*
 * Abstract data binding for a single radio-button option, holding the RadioButton and a
 * ParameterRadioButtonItemViewData that subclasses receive through setViewModel; it has no inflate
 * helper or getter.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.parameterlist.ParameterRadioButtonItemViewData;

public abstract class ZWaveSettingsOptionBinding extends ViewDataBinding {
  public final RadioButton optionButton;

  protected ParameterRadioButtonItemViewData viewModel;

  protected ZWaveSettingsOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton optionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionButton = optionButton;
  }

  public abstract void setViewModel(ParameterRadioButtonItemViewData viewModel);
}
