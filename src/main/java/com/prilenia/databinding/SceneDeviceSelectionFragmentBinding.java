/*
 * Declares the binding for the scene device selection screen. It exposes a loading bar, the device
 * list, an empty-state message, a device filter view, a done button and an included title bar
 * binding. Inflation goes through the data binding library with the
 * scene_device_selection_fragment layout, and a concrete subclass stores the
 * SceneDeviceSelectionViewModel in mViewModel when setViewModel is called.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.common.views.DeviceFilterView;
import com.prilenia.uipro.scenes.editor.devices.SceneDeviceSelectionViewModel;
import com.lordemex.android.R;

public abstract class SceneDeviceSelectionFragmentBinding extends ViewDataBinding {

  protected SceneDeviceSelectionViewModel mViewModel;

  public final Button doneButton;

  public final DeviceFilterView filterView;

  public final ScheduleBackTitleBarBinding included;

  public final TextView emptyMessage;

  public final RecyclerView deviceList;

  public final ContentLoadingProgressBar progressBar;

  protected SceneDeviceSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar progressBar, RecyclerView deviceList,
      TextView emptyMessage, DeviceFilterView filterView, Button doneButton,
      ScheduleBackTitleBarBinding included) {
    // Each view argument is taken from the inflated layout by the subclass; the constructor only
    // stores it, and the order of the parameters differs from the order of the field declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.deviceList = deviceList;
    this.emptyMessage = emptyMessage;
    this.filterView = filterView;
    this.doneButton = doneButton;
    this.included = included;
  }

  public static SceneDeviceSelectionFragmentBinding inflate(LayoutInflater inflater) {
    // Uses the library's default component, so custom binding adapters registered on a component
    // are only used through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDeviceSelectionFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflation uses no parent and no attachment, so the caller must attach the returned root
    // view.
    return (SceneDeviceSelectionFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scene_device_selection_fragment, null, false, component);
  }

  /**
   * Implemented by the concrete binding, which records the model and schedules a rebind.
   */
  public abstract void setViewModel(
      SceneDeviceSelectionViewModel viewModel);
}
