package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View holder for the connection header bar that toolbars include: the including binding binds
 * nothing in it and only keeps its root view.
 */
public final class ConnectionHeaderBinding {
  @NonNull
  private final View rootView;

  private ConnectionHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ConnectionHeaderBinding(rootView);
  }
}
