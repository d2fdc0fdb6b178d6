/*
 * Exposes the views of a virtual device dismissal layout, namely four icons, a title, a subtitle
 * and an action button, plus a dismiss view model that subclasses apply through setDevice. It
 * offers no inflate helper of its own.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.virtualdevices.dismissing.DismissViewModel;

public abstract class VirtualDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage4;

  protected DismissViewModel mDevice;

  /**
   * Arguments map to fields by position, and the four image views share one type, so the compiler
   * does not check their order.
   */
  protected VirtualDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage1, ImageView iconImage2, TextView titleText, Button actionButton,
      ImageView iconImage3, TextView subtitleText, ImageView iconImage4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage3 = iconImage3;
    this.subtitleText = subtitleText;
    this.iconImage4 = iconImage4;
  }

  public abstract void setDevice(@Nullable DismissViewModel device);
}
