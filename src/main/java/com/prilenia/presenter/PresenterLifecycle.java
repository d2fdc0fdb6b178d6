/*
 * Callbacks a view uses to tell its presenter that it resumed or paused, or to make it clear its
 * data.
 */
package com.prilenia.presenter;

public interface PresenterLifecycle {

  void onViewPaused();

  void clearData();

  void onViewResumed();
}
