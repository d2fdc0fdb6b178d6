/*
 * Registers a connection-state listener with the shared storage only while the watcher is both
 * active and enabled, and removes it when either is switched off. The listener works out whether
 * the state appeared or differs from the previous one, then returns whatever shouldNotify decides,
 * which by default is always true.
 */
package com.prilenia.presenter;

import com.prilenia.util.ServiceLocator;
import com.prilenia.util.network.ObservableStatus;
import com.lordemex.data.accounts.AccountConnectionState;

public class ConnectionWatcher extends ActivatableBase {
  private boolean enabled;
  private final ObservableStatus.NetworkTypeListener<AccountConnectionState> listener = this::isStateChanged;

  private void unsubscribe() {
    ServiceLocator.getStorage().removeListener(listener);
  }

  private boolean isStateChanged(AccountConnectionState previous, AccountConnectionState current) {
    // Example: null to a state counts as a change; a state to an equal state, and null to null, do
    // not.
    final boolean changed = (previous == null && current != null) || (
      (previous != null && !previous.equals(current)));
    return shouldNotify(current, changed);
  }

  // Listens only while both enabled and active.
  private void subscribe() {
    if (enabled) {
      ServiceLocator.getStorage().addListener(listener);
    }
  }

  @Override
  protected void onActivate() {
    subscribe();
  }

  @Override
  protected void onDeactivate() {
    unsubscribe();
  }

  public void setEnabled(boolean enabled) {
    if (this.enabled == enabled) {
      return;
    }
    this.enabled = enabled;
    if (!enabled) {
      unsubscribe();
    } else if (isActive()) {
      subscribe();
    }
  }

  protected boolean shouldNotify(AccountConnectionState state, boolean changed) {
    return true;
  }
}
