/*
 * Abstract row binding that holds no view references, only a protected ServiceDetailsItem for
 * subclasses; no setter for it is declared here.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.details.additional.ServiceDetailsItem;

public abstract class AdditionalServiceDetailsListItemUi8Binding extends ViewDataBinding {
  protected ServiceDetailsItem mViewModel;

  protected AdditionalServiceDetailsListItemUi8Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
