/*
 * Abstract binding base with no view fields that holds a ProgressViewModel in mViewModel.
 * Subclasses must implement setViewModel to assign it.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.dialog.ProgressViewModel;

public abstract class WizardStepBinding extends ViewDataBinding {
  protected ProgressViewModel mViewModel;

  protected WizardStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ProgressViewModel viewModel);
}
