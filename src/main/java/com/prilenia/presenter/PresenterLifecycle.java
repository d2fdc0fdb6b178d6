package com.prilenia.presenter;

/**
 * Start and stop follow the activity's resume and pause; clearData follows destroy.
 */
public interface PresenterLifecycle {

  void onStop2();

  void clearData();

  void onStart2();
}
