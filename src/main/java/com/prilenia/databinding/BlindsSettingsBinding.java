/*
 * Holds the views and variables for a blinds settings screen. It keeps three buttons and an
 * included title bar binding, plus a roll-direction view model and a presenter that concrete
 * subclasses bind through the two abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionPresenter;
import com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionViewModel;

public abstract class BlindsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final BlindsTitleBarBinding actionBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button turnOffButton;

  protected RollDirectionViewModel blindsViewModel;

  protected RollDirectionPresenter blindsItem;

  /**
   * The binding component, root and observed-field count go to ViewDataBinding, then each view is
   * kept. The actionBar is itself a binding for an included layout, not a plain view.
   */
  protected BlindsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button saveButton, Button turnOffButton, BlindsTitleBarBinding actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.turnOffButton = turnOffButton;
    this.actionBar = actionBar;
  }

  public abstract void setBlindsViewModel(@Nullable RollDirectionViewModel blindsViewModel);

  public abstract void setBlindsItem(@Nullable RollDirectionPresenter blindsItem);
}
