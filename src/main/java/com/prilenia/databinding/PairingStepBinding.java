/*
 * Abstract binding base with no views of its own, only a protected ValueProvider slot; the
 * constructor just forwards to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.control.model.ValueProvider;

public abstract class PairingStepBinding extends ViewDataBinding {
  protected ValueProvider mPairingViewModel;

  protected PairingStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
