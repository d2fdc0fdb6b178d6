/*
 * Holds the four buttons and the included title bar binding as final fields, all set once by the
 * constructor. It also holds two protected slots, for a LimitPresenter and a LimitViewModel, which
 * subclasses fill through the abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.activities.blindsSettings.limit.LimitPresenter;
import com.prilenia.devices.activities.blindsSettings.limit.LimitViewModel;

public abstract class FragmentSetLimitBinding extends ViewDataBinding {
  public final Button blindsButtonOne;

  public final Button blindsButtonTwo;

  public final Button blindsButtonThree;

  public final Button blindsButtonFour;

  public final BlindsTitleBarBinding blindsIncludedLayout;

  /**
   * Target of the button click and long-click callbacks in FragmentSetLimitBindingImpl; null until
   * setSettingsViewModel runs.
   */
  protected LimitPresenter mBlindsSettingsViewModel;

  /**
   * Source of the three text observables the subclass shows; null until setBlindsViewModel runs.
   */
  protected LimitViewModel mBlindsViewModel;

  protected FragmentSetLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button blindsButtonOne, Button blindsButtonTwo, Button blindsButtonThree,
      Button blindsButtonFour, BlindsTitleBarBinding blindsIncludedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blindsButtonOne = blindsButtonOne;
    this.blindsButtonTwo = blindsButtonTwo;
    this.blindsButtonThree = blindsButtonThree;
    this.blindsButtonFour = blindsButtonFour;
    this.blindsIncludedLayout = blindsIncludedLayout;
  }

  public abstract void setSettingsViewModel(LimitPresenter settingsViewModel);

  public abstract void setBlindsViewModel(LimitViewModel blindsViewModel);
}
