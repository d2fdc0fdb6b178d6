/*
 * Abstract binding base for a week-days layout that holds an AddRestrictionState view model and
 * passes construction straight to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public abstract class LayoutWeekDaysBinding extends ViewDataBinding {

  protected AddRestrictionState mViewModel;

  protected LayoutWeekDaysBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
