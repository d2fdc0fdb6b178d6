/*
 * Abstract base for a settings row binding. It holds the row's icon, guideline, title and subtitle
 * views, which a concrete subclass passes in, and the SettingsButtonItem that the subclass binds
 * to them.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.settingsmenu.SettingsButtonItem;

public abstract class SettingsRowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Written by the subclass's setViewModel, and null until one is set.
   */
  protected SettingsButtonItem mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and tells it how many observable slots
   * the subclass registers.
   */
  protected SettingsRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, Guideline guideline, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable SettingsButtonItem viewModel);
}
