package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View holder for a bold text row that the including binding only keeps: it holds its root view.
 */
public final class BoldTextBinding {
  @NonNull
  private final View rootView;

  private BoldTextBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoldTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BoldTextBinding(rootView);
  }
}
