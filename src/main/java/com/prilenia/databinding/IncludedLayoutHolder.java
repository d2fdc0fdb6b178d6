/*
 * Holder for a layout whose root is a LinearLayout: bind casts the view once and stores it as both
 * the private root and the public contentLayout.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class IncludedLayoutHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private IncludedLayoutHolder(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static IncludedLayoutHolder bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, hence this check; a root of another type fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentLayout = (LinearLayout) rootView;

    return new IncludedLayoutHolder((LinearLayout) rootView, contentLayout);
  }
}
