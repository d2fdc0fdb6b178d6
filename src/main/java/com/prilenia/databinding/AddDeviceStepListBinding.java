/*
 * Abstract data binding for a layout whose only bound child is a RecyclerView, driven by a
 * ZWaveViewModel that subclasses receive through setViewModel. Two static inflate methods build it
 * from the item_add_device_step_template1 layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.inclusion.step.zwave.ZWaveViewModel;
import com.lordemex.android.R;

public abstract class AddDeviceStepListBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  protected ZWaveViewModel viewModel;

  protected AddDeviceStepListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  public abstract void setViewModel(ZWaveViewModel viewModel);

  public static AddDeviceStepListBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument form, passing the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceStepListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<AddDeviceStepListBinding>inflateInternal(inflater, R.layout.item_add_device_step_template1, null, false, component);
  }
}
