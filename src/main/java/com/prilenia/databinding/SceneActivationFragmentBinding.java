/*
 * Declares the binding for the scene activation layout. Its constructor sets each final view
 * reference once: the device list, texts, control switch, images, button and the included title
 * bar binding. Subclasses receive a device view model through setDevice. The inflate methods
 * create the layout and its binding in one step.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.scenes.editor.activation.device.DeviceTriggerViewModel;

public abstract class SceneActivationFragmentBinding extends ViewDataBinding {
  public final RecyclerView deviceList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ControlSwitch controlSwitch;

  public final TextView statusText;

  public final ImageView iconIV;

  public final LinearLayout contentLayout;

  public final TextView descriptionText;

  public final TextView actionText;

  public final Button actionButton;

  public final ScheduleBackTitleBarBinding includedTitle;

  public final ImageView thermostatIV;

  public final TextView thermostatTV;

  public final TextView footerText;

  /**
   * Written by subclasses through setDevice and kept protected so they can read it while binding.
   */
  protected DeviceTriggerViewModel device;

  protected SceneActivationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList, TextView titleText, TextView subtitleText, ControlSwitch controlSwitch,
      TextView statusText, ImageView iconIV, LinearLayout contentLayout,
      TextView descriptionText, TextView actionText, Button actionButton,
      ScheduleBackTitleBarBinding includedTitle, ImageView thermostatIV, TextView thermostatTV,
      TextView footerText) {
    // _localFieldCount is the number of observables the subclass will track, and it is handed to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.controlSwitch = controlSwitch;
    this.statusText = statusText;
    this.iconIV = iconIV;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.actionButton = actionButton;
    this.includedTitle = includedTitle;
    this.thermostatIV = thermostatIV;
    this.thermostatTV = thermostatTV;
    this.footerText = footerText;
  }

  public abstract void setDevice(DeviceTriggerViewModel device);

  public static SceneActivationFragmentBinding inflate(LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component so callers need not pass one. Both overloads
    // end in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneActivationFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes no parent and false for attaching, so the returned binding's root is detached and the
    // caller adds it to a container. The layout resource is fixed to scene_activation_fragment.
    return ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.scene_activation_fragment, null, false, bindingComponent);
  }
}
