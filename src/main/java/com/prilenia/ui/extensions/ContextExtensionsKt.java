/*
 * Helpers over an Android Context for color lookup, screen width, a permission check and showing
 * or hiding the soft keyboard. Most of them accept a null Context and fall back to 0 or to doing
 * nothing instead of throwing; hasPermission rejects null arguments with an exception. Both
 * keyboard helpers fetch the input method service and act only when it is an InputMethodManager.
 */
package com.prilenia.ui.extensions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionsKt {

  /** Returns the color for a particular resource ID, or 0 when the Context is null. */
  @ColorInt
  public static final int getColorCompat(@Nullable Context context, @ColorRes int res) {
    // A null Context yields 0, the color int with every channel zero, so callers get a value
    // instead of a crash.
    if (context == null) {
      return 0;
    }
    return ContextCompat.getColor(context, res);
  }

  @Px
  public static final int getScreenWidth(@Nullable Context context) {
    Resources res;
    // Each link in the chain Context, Resources, DisplayMetrics is checked, and a null anywhere
    // returns 0 pixels.
    if (context != null) {
      res = context.getResources();
      if (res != null) {
        DisplayMetrics dm = res.getDisplayMetrics();
        if (dm != null) {
          return dm.widthPixels;
        }
      }
    }

    return 0;
  }

  public static final boolean hasPermission(Context context, String permission) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    Intrinsics.checkNotNullParameter(permission, "permission");
    // True only when the permission is granted at the moment of the call; a denied result gives
    // false.
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /** Hides the soft keyboard when the [windowToken] is associated with an open keyboard. */
  public static final void hideKeyboard(Context context, IBinder windowToken) {
    if (windowToken == null) {
      return;
    }

    // Nothing happens when the Context is null or the service is not an InputMethodManager; flags
    // 0 passes no hide options.
    Object imm = context == null ? null : context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm = (imm instanceof InputMethodManager) ? (InputMethodManager)imm : null;

    if (imm != null) {
      ((InputMethodManager)imm).hideSoftInputFromWindow(windowToken, 0);
    }
  }

  /**
   * Hides the soft keyboard when the window token of the given view is associated with an
   * open keyboard.
   */
  public static final void hideKeyboardForView(Context context, View view) {
    hideKeyboard(context, view == null ? null : view.getWindowToken());
  }

  public static final void showKeyboard(Context context, View view) {
    if (view == null) {
      return;
    }
    // SHOW_FORCED below marks the keyboard as forced open, so it stays up until it is explicitly
    // hidden.
    Object imm = context == null ? null : context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm = (imm instanceof InputMethodManager) ? (InputMethodManager)imm : null;
    if (imm != null) {
      ((InputMethodManager)imm).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
  }
}
