/*
 * Declares the two variables a daily-restriction section binds to, an AddRestrictionActions whose
 * methods the Impl subclass calls on clicks and an AddRestrictionState supplying the displayed
 * values, and leaves the setters to that subclass.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionActions;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public abstract class SectionRestrictionDailyTypeUi8Binding extends ViewDataBinding {
  protected AddRestrictionActions pinCodeViewModel;

  protected AddRestrictionState addRestrictionsViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register for change tracking.
   */
  protected SectionRestrictionDailyTypeUi8Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPinCodeViewModel(AddRestrictionActions viewModel);

  public abstract void setAddRestrictionsViewModel(AddRestrictionState viewModel);
}
