package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View holder for the back title bar that settings screens include: the including binding binds
 * nothing in it and only keeps its root view.
 */
public final class SettingsBackTitleBarBinding {
  @NonNull
  private final View rootView;

  private SettingsBackTitleBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBackTitleBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SettingsBackTitleBarBinding(rootView);
  }
}
