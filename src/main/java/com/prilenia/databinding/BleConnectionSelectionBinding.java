/*
 * Abstract data-binding holder for a BLE connection-type selection screen: it keeps typed
 * references to seven views plus a view model slot that a concrete subclass fills through
 * setViewModel. Both static inflate methods inflate fragment_ble_controller_setup_type, and the
 * one-argument form supplies the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection.BleConnectionSelectionViewModel;
import com.lordemex.android.R;

public abstract class BleConnectionSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTitleView;

  @NonNull
  public final ImageView mIconView;

  @NonNull
  public final View mDivider;

  @NonNull
  public final Button mAddButton;

  @NonNull
  public final TextView mSubtitleView;

  @NonNull
  public final ImageView mArrowIcon;

  @NonNull
  public final Button mCancelButton;

  protected BleConnectionSelectionViewModel mViewModel;

  /**
   * Each view argument is assigned to the field of the same name, so this parameter order
   * (subtitle and arrow before the two buttons) need not match the order the fields are declared
   * in.
   */
  protected BleConnectionSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTitleView, ImageView mIconView, View mDivider, TextView mSubtitleView,
      ImageView mArrowIcon, Button mAddButton, Button mCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleView = mTitleView;
    this.mIconView = mIconView;
    this.mDivider = mDivider;
    this.mSubtitleView = mSubtitleView;
    this.mArrowIcon = mArrowIcon;
    this.mAddButton = mAddButton;
    this.mCancelButton = mCancelButton;
  }

  public abstract void setViewModel(@Nullable BleConnectionSelectionViewModel viewModel);

  @NonNull
  public static BleConnectionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BleConnectionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToParent false means the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_controller_setup_type, null, false, component);
  }
}
