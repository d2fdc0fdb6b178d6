package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View holder for an included layout that the including binding keeps but binds nothing in: it
 * only holds the included root view.
 */
public final class IncludedLayoutBinding {
  @NonNull
  private final View rootView;

  private IncludedLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedLayoutBinding(rootView);
  }
}
