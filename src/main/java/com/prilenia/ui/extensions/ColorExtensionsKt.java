/*
 * Resolves color resources to color ints, choosing the resource API by platform level, and applies
 * a resolved color to a TextView's text.
 */
package com.prilenia.ui.extensions;

import android.content.res.Resources;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ColorExtensionsKt {

  /** Get a color for a specific Resources object. */
  @ColorInt
  public static final int getColorCompat(Resources resources, @ColorRes int colorResourceId) {
    Intrinsics.checkNotNullParameter(resources, "<this>");
    // From API 23 the two-argument overload is used with a null theme; older levels only offer the
    // single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return resources.getColor(colorResourceId, null);
    } else {
      return resources.getColor(colorResourceId);
    }
  }

  public static final void setTextColorRes(TextView textView, int resId) {
    Intrinsics.checkNotNullParameter(textView, "<this>");
    textView.setTextColor(ContextCompat.getColor(textView.getContext(), resId));
  }
}
