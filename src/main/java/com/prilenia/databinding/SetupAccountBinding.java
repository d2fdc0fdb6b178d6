/*
 * Base binding for the account setup screen, holding a single FrameLayout container and no binding
 * variable. Static inflate methods build it from activity_setup_account_ui8.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class SetupAccountBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected SetupAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static SetupAccountBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetupAccountBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller places the root view. The cast
    // holds only if the layout maps to a subclass of this type.
    return (SetupAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_account_ui8, null, false, component);
  }
}
