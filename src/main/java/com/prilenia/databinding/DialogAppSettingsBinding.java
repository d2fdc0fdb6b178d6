/*
 * Abstract data-binding base that keeps six views of a layout (three text views, a switch, a
 * button and a ConstraintLayout) as final non-null references, plus a bindable
 * UpdateFirmwareViewModel slot. A subclass looks the views up and hands them to the constructor,
 * which stores them unchanged once ViewDataBinding is set up with the binding component, root view
 * and local field count.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.firmware.UpdateFirmwareViewModel;

/**
 * Abstract base for a data-binding class for a firmware-update section, with viewModel typed as
 * UpdateFirmwareViewModel.
 */
public abstract class DialogAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected UpdateFirmwareViewModel viewModel;

  protected DialogAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Switch toggle, TextView description, TextView status, Button actionButton,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toggle = toggle;
    this.description = description;
    this.status = status;
    this.actionButton = actionButton;
    this.root = root;
  }
}
