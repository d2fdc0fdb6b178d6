/*
 * Builds a connection watcher for a given main view.
 */
package com.prilenia.presenter;

public interface ConnectionWatcherFactory {
  ConnectionWatcher createWatcher(MainView presenterView);
}
