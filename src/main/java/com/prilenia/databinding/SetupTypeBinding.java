/*
 * Data binding base for the controller setup type layout, holding its title, icon, divider,
 * description, image and primary and secondary buttons. A SetupTypeViewModel is bound through
 * setViewModel, which a subclass implements. The static inflate methods build the view tree from
 * the setup type fragment layout without a parent and return it typed as this class.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type.SetupTypeViewModel;
import com.lordemex.android.R;

public abstract class SetupTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @Bindable
  protected SetupTypeViewModel viewModel;

  /**
   * Seven views arrive by position; iconImage and imageView share ImageView and primaryButton and
   * secondaryButton share Button, so swapping either pair compiles but stores the wrong view.
   */
  protected SetupTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, View dividerView, TextView descriptionText,
      ImageView imageView, Button primaryButton, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public static SetupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component set through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root gets no parent layout params, and the caller
    // attaches it to its container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_controller_setup_type, null,
        false, component);
  }

  public abstract void setViewModel(@Nullable SetupTypeViewModel viewModel);
}
