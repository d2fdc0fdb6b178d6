package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.viewmodels.ProgressItemViewModel;

/**
 * Binding base for three radio options. optionsViewModel has no setter here, so only subclasses
 * can assign it.
 */
public abstract class AddDeviceOptionsBinding extends ViewDataBinding {
  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final RadioButton thirdOption;

  protected ProgressItemViewModel optionsViewModel;

  protected AddDeviceOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

}
