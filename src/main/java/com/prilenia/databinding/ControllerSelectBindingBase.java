/*
 * Abstract binding holding final references to a controller selection layout's texts, guidelines
 * and divider, plus the protected controller item view model that a concrete class sets through
 * setViewModel. The views are fixed at construction; only the view model changes afterwards.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.controllers.select.ControllerItemViewModel;

public abstract class ControllerSelectBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView emptyText;

  protected ControllerItemViewModel viewModel;

  /**
   * Passes the root and local field count to ViewDataBinding, then stores each view in the order
   * given.
   */
  protected ControllerSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline startGuideline, Guideline endGuideline, TextView subtitleText,
      View divider, TextView searchText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.searchText = searchText;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable ControllerItemViewModel viewModel);
}
