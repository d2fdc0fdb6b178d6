/*
 * Keeps an on/off flag and turns each real change into exactly one onActivate or onDeactivate
 * call, so repeating the current value does nothing. reset switches off, and setActive is final,
 * so subclasses can only react through the two hooks.
 */
package com.prilenia.presenter;

public abstract class ActivatableBase implements Activatable {
  private boolean active = false;

  @Override
  public void reset() {
    setActive(false);
  }

  @Override
  public final void setActive(boolean active) {
    if (this.active == active) {
      return;
    }

    this.active = active;
    if (active) {
      onActivate();
    } else {
      onDeactivate();
    }
  }

  public boolean isActive() {
    return active;
  }

  protected abstract void onActivate();
  protected abstract void onDeactivate();

}
