/*
 * Callback told whether some work is in progress, as true or false.
 */
package com.prilenia.uipro.smartstart.common;

public interface ProgressListener {
  void onProgressChanged(boolean inProgress);
}
