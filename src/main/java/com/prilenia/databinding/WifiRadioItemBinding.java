/*
 * Declares a radio list row with a RadioButton inside a LinearLayout container and a protected
 * ControlViewModel field. No setter is declared here; model starts null and is reachable from
 * subclasses and the package.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.control.model.ControlViewModel;

public abstract class WifiRadioItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LinearLayout container;

  protected ControlViewModel model;

  protected WifiRadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.container = container;
  }
}
