/*
 * Abstract data binding base whose only state is a bindable CategoryItemViewModel; it exposes no
 * view fields and its constructor just forwards the root and field count.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryItemViewModel;

public abstract class CategoriesBinding extends ViewDataBinding {
  @Bindable
  protected CategoryItemViewModel viewModel;

  protected CategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
