/*
 * Abstract data-binding base for a unit-settings layout that exposes an icon, three Switches and
 * six TextViews as final fields assigned once by the constructor. It holds a state view model and
 * a presenter as two separate variables, each set through its own abstract setter and each allowed
 * to be null.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.unitsettings.UnitSettingsPresenter;
import com.prilenia.ui8.unitsettings.UnitSettingsViewModel;

public abstract class UnitSettingsBinding extends ViewDataBinding {
  protected UnitSettingsViewModel mState;

  protected UnitSettingsPresenter mPresenter;

  public final ImageView icon;

  public final Switch switchOne;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final Switch switchTwo;

  public final Switch switchThree;

  /**
   * The views are positional, so any change to this parameter list must be matched by every
   * caller; switchOne comes before the six texts, while switchTwo and switchThree come after them.
   */
  protected UnitSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Switch switchOne, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, Switch switchTwo, Switch switchThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.switchOne = switchOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
  }

  public abstract void setState(@Nullable UnitSettingsViewModel state);

  public abstract void setPresenter(@Nullable UnitSettingsPresenter presenter);
}
