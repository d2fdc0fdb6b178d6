/*
 * Holds a root view cast to FrameLayout; bind is the only way to create it.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class SimpleFrameBinding {
  private final FrameLayout rootView;

  private SimpleFrameBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * A null view throws NullPointerException; a view that is not a FrameLayout throws
   * ClassCastException.
   */
  public static SimpleFrameBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleFrameBinding((FrameLayout) rootView);
  }
}
