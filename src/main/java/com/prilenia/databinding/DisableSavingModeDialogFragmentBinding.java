/*
 * Abstract binding base for a dialog built from several images, a title and subtitle, a spacer and
 * two buttons, all injected once through the constructor as final views. Storing the view model is
 * left to subclasses through setViewModel. getViewModel returns the stored field, which is null
 * until a subclass assigns it.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.disablesaving.DisableSavingModeViewModel;

public abstract class DisableSavingModeDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected DisableSavingModeViewModel mViewModel;

  protected DisableSavingModeDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button primaryButton, TextView titleText, Button secondaryButton, Space spacer,
      ImageView badgeIcon, ImageView statusIcon, TextView subtitle) {
    // The superclass is initialised before any view field is assigned; the local field count tells
    // it how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.spacer = spacer;
    this.badgeIcon = badgeIcon;
    this.statusIcon = statusIcon;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(@Nullable DisableSavingModeViewModel viewModel);

  /**
   * Nullable because nothing in this class assigns mViewModel. A caller reading it before
   * setViewModel gets null.
   */
  @Nullable
  public DisableSavingModeViewModel getViewModel() {
    return mViewModel;
  }
}
