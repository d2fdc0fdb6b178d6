/*
 * Abstract data binding with no bound child views or variables, only the root view and local field
 * count.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericViewBinding extends ViewDataBinding {
  protected GenericViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
