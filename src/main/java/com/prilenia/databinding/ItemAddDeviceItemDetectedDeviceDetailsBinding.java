/*
 * Abstract data binding base for one step of an add device flow. A subclass passes in its close
 * button, input layout, title, subtitle, three radio buttons, spinner and footer, and these are
 * kept in public final fields. It declares setViewModel for a subclass to implement and holds the
 * StepViewModel in a protected field.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.BoldTextView;
import com.prilenia.ui8.adddevice.inclusion.step.item.StepViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;

/**
 * Binding base for one add device wizard step, exposing title, subtitle, input, three radio
 * choices, a spinner and a footer.
 */
public abstract class ItemAddDeviceItemDetectedDeviceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputLayoutWithError inputLayout;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final BoldTextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final BoldTextView footerView;

  /**
   * This stays null until a StepViewModel is set, and the setter accepts null, so subclasses
   * reading it while binding must allow a null model.
   */
  protected StepViewModel viewModel;

  protected ItemAddDeviceItemDetectedDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextInputLayoutWithError inputLayout, RadioButton firstRadio,
      BoldTextView titleView, TextView subtitleView, RadioButton secondRadio,
      RadioButton thirdRadio, Spinner spinner, BoldTextView footerView) {
    // Java requires the super call first. The local field count passed here fixes how many
    // observables the subclass can register by local id.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.inputLayout = inputLayout;
    this.firstRadio = firstRadio;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.spinner = spinner;
    this.footerView = footerView;
  }

  /**
   * The only bindable variable here; all step views take their state from this view model.
   */
  public abstract void setViewModel(@Nullable StepViewModel viewModel);
}
