package com.prilenia.databinding;

import android.view.View;

public final class RootViewBinding2 {

  private final View rootView;

  private RootViewBinding2(View rootView) {
    this.rootView = rootView;
  }

  /**
   * Only way to get an instance, since the constructor is private.
   */
  public static RootViewBinding2 bind(View rootView) {
    // A null view fails at once with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootViewBinding2(rootView);
  }
}
