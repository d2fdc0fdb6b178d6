/*
 * Activating or deactivating the group passes the same state to a data source and then to a
 * connection watcher. setConnectionActive and setDataActive leave the group's own state alone;
 * each only passes an enabled flag to one of the two parts.
 */
package com.prilenia.presenter;

import com.prilenia.ui.status.ActivationListener;

public class ActivationGroup extends ActivatableBase {
  private final ActivationListener dataSource;
  private final ConnectionWatcher connectionWatcher;

  public ActivationGroup(ActivationListener dataSource,
    ConnectionWatcher connectionWatcher) {
    this.dataSource = dataSource;
    this.connectionWatcher = connectionWatcher;
  }

  @Override
  protected void onActivate() {
    dataSource.setActive(true);
    connectionWatcher.setActive(true);
  }

  @Override
  protected void onDeactivate() {
    dataSource.setActive(false);
    connectionWatcher.setActive(false);
  }

  public void setConnectionActive(boolean active) {
    connectionWatcher.setEnabled(active);
  }

  public void setDataActive(boolean active) {
    dataSource.setEnabled(active);
  }
}
