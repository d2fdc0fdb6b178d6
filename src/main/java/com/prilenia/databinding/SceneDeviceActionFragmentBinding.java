/*
 * Abstract binding for the scene device-action editor screen. It exposes the action list, delay
 * picker, thermostat and device views, status and title texts, the save button and an included
 * title bar binding, plus a @Bindable DeviceActionViewModel named deviceAction. The static inflate
 * helpers build the concrete binding from the scene_device_action_fragment layout through the
 * library's inflateInternal, with no parent and no attaching. A subclass implements
 * setDeviceAction, and getDeviceAction returns the field as it is, which may be null.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.prilenia.uipro.scenes.editor.action.device.DeviceActionViewModel;
import com.lordemex.android.R;

public abstract class SceneDeviceActionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final DelayPicker delayPicker;

  @NonNull
  public final TextView thermostatTV;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final ImageView thermostatIV;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScheduleBackTitleBarBinding toolbar;

  @Bindable
  protected DeviceActionViewModel deviceAction;

  /**
   * The parameters come in a different order from the field declarations, and subclasses must pass
   * views in this parameter order.
   */
  protected SceneDeviceActionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionList, DelayPicker delayPicker,
      TextView thermostatTV, ImageView iconIV, LinearLayout contentLayout,
      TextView deviceNameText, Button saveButton, ScheduleBackTitleBarBinding toolbar,
      ImageView thermostatIV, TextView statusText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.delayPicker = delayPicker;
    this.thermostatTV = thermostatTV;
    this.iconIV = iconIV;
    this.contentLayout = contentLayout;
    this.deviceNameText = deviceNameText;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.thermostatIV = thermostatIV;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setDeviceAction(@Nullable DeviceActionViewModel viewModel);

  @Nullable
  public DeviceActionViewModel getDeviceAction() {
    // Returns whatever was last stored, or null if nothing has been set.
    return deviceAction;
  }

  @NonNull
  public static SceneDeviceActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneDeviceActionFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable final Object bindingComponent) {
    // The root is inflated with a null parent and attachToParent false, so the caller has to add
    // the returned root view to a container itself.
    return (SceneDeviceActionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_device_action_fragment, null, false, bindingComponent);
  }
}
