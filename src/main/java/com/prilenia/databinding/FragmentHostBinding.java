/*
 * Abstract binding base that holds a FirmwareUpdatePresenter and a FirmwareUpdateViewModel; it
 * declares no views, and each concrete subclass implements the two setters that fill these
 * protected fields.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdatePresenter;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateViewModel;

public abstract class FragmentHostBinding extends ViewDataBinding  {

  protected FirmwareUpdatePresenter mDataCallbacks;
  protected FirmwareUpdateViewModel mNavigationHandler;

  /**
   * localFieldCount passes straight to ViewDataBinding as the number of observed fields.
   */
  protected FragmentHostBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setNavigationHandler(
      @Nullable com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateViewModel navigationHandler);

  public abstract void setDataCallbacks(
      @Nullable com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdatePresenter dataCallbacks);
}
