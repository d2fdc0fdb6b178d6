/*
 * Abstract binding base that holds a duplicate-selection spinner, an included loading binding used
 * as its header, and a PagedScreen field for subclasses to fill. The constructor only stores the
 * two views.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.uiCustom.SpinnerWithDuplicateSelection;
import com.prilenia.ui8.base.viewmodel.PagedScreen;

public abstract class SpinnerBinding extends ViewDataBinding {

  public final SpinnerWithDuplicateSelection spinner;
  public final LoadingBinding spinnerHeader;
  protected PagedScreen mViewModel;

  protected SpinnerBinding(Object bindingComponent, View root, int localFieldCount
      , SpinnerWithDuplicateSelection spinner
      , LoadingBinding spinnerHeader
      ) {
    super(bindingComponent, root, localFieldCount);
    this.spinner = spinner;
    this.spinnerHeader = spinnerHeader;
  }
}
