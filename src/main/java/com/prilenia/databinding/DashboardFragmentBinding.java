/*
 * Abstract binding base with two protected action slots, a firmware update view model and
 * presenter. Subclasses implement the setters and any binding work.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdatePresenter;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateViewModel;

public abstract class DashboardFragmentBinding extends ViewDataBinding {

  protected FirmwareUpdateViewModel primaryAction;
  protected FirmwareUpdatePresenter secondaryAction;

  protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Declared abstract, so each subclass decides how storing these slots triggers a rebind.
   */
  public abstract void setPrimaryAction(FirmwareUpdateViewModel primaryAction);

  public abstract void setSecondaryAction(FirmwareUpdatePresenter secondaryAction);

}
