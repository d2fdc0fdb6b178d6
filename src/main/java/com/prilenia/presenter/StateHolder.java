/*
 * Saves and restores an object's state as a Parcelable.
 */
package com.prilenia.presenter;

import android.os.Parcelable;

public interface StateHolder<T extends Parcelable> {
  void restoreState(T parcelable);
  T saveState();
}
