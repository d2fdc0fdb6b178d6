/*
 * Abstract holder for a three-option radio group layout with a divider. A subclass passes in the
 * views once, and they stay fixed in public final fields for callers to read.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final RadioButton firstOption;

  public final View divider;

  public final RadioButton secondOption;

  public final RadioButton thirdOption;

  public final RadioGroup optionGroup;

  /**
   * The local field count is passed to ViewDataBinding unchanged.
   */
  protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstOption, View divider, RadioButton secondOption, RadioButton thirdOption,
      RadioGroup optionGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.divider = divider;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.optionGroup = optionGroup;
  }
}
