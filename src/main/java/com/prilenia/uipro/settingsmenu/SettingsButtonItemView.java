/*
 * Value object for an upgrade button that holds its text, whether an update is running, and the
 * callback performUpgradeClick invokes. Equality, hashing and the string form all cover these same
 * three fields, the callback included.
 */
package com.prilenia.uipro.settingsmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsButtonItemView {
  private String buttonText;
  private boolean isUpdateInProgress;
  private Function0<Unit> onUpgradeClick;

  public final String getButtonText() {
    return buttonText;
  }

  public final boolean isUpdateInProgress() {
    return isUpdateInProgress;
  }

  public SettingsButtonItemView(String buttonText, boolean isUpdateInProgress, Function0<Unit> _onUpgradeClick) {
    this.buttonText = buttonText;
    this.isUpdateInProgress = isUpdateInProgress;
    this.onUpgradeClick = _onUpgradeClick;
  }

  public final void performUpgradeClick() {
    onUpgradeClick.invoke();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SettingsButtonItemView)) return false;

    SettingsButtonItemView other = (SettingsButtonItemView) o;
    // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals; the callback
    // is compared too, so two views whose callbacks don't compare equal are unequal.
    if (!Intrinsics.areEqual(buttonText, other.buttonText)) return false;
    if (isUpdateInProgress != other.isUpdateInProgress) return false;
    if (!Intrinsics.areEqual(onUpgradeClick, other.onUpgradeClick)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier mix: for text hash h, not in progress, and callback hash c, the
    // result is 31*(31*h+0)+c.
    int result = buttonText.hashCode();
    result = 31 * result + ( isUpdateInProgress ? 1 : 0 );
    result = 31 * result + onUpgradeClick.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "SettingsButtonItemView(buttonText=" + buttonText + ", isUpdateInProgress=" + isUpdateInProgress + ", _onUpgradeClick=" + onUpgradeClick + ")";
  }
}
