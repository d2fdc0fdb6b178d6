/*
 * Extension helpers for views: screen coordinates, visibility from a Boolean, compound drawables,
 * and a click listener that fires only when a touch lands on the right-hand drawable area of a
 * TextView or EditText. The *Default variants take a bit mask naming which trailing arguments the
 * caller left out, fill those in, and then call the main method. The right-drawable listeners
 * replace the view's touch listener and send every touch through the same right-padding hit test.
 */
package com.prilenia.ui.extensions;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.Px;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {

  /** Returns the absolute X-position of a view. The position is relative to the whole screen,
   * including the status bar. */
  @Px
  public static final int getScreenX(View view, ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    // getLocationOnScreen writes x into index 0 and y into index 1 of this array.
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return location[0];
  }

  public static int getScreenXDefault(View view, ViewGroup viewGroup, int mask, Object marker) {
    // Bit 1 of the mask means viewGroup was not passed, so it becomes null; other bits are
    // ignored.
    if ((mask & 1) != 0) {
      viewGroup = null;
    }

    return getScreenX(view, viewGroup);
  }

  /** Returns the Y-position of a view on the screen minus its Y-position within its parent. */
  @Px
  public static final float getScreenY(View view, ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    // getY is the offset within the parent, translation included, so for example a screen y of 300
    // and a getY of 40 yield 260.
    return (float)location[1] - view.getY();
  }

  public static float getScreenYDefault(View view, ViewGroup viewGroup, int mask, Object marker) {
    if ((mask & 1) != 0) {
      viewGroup = null;
    }

    return getScreenY(view, viewGroup);
  }

  /**
   * Calls provided [onClicked] when the right drawable of this TextView is clicked
   * @param onClicked lambda to execute when clicked
   */
  public static final void setOnTextRightDrawableClickListener(TextView textView,
                                                               final Function1<? super TextView, Unit> onClicked) {
    Intrinsics.checkNotNullParameter(textView, "<this>");
    Intrinsics.checkNotNullParameter(onClicked, "onClicked");
    // The new touch listener replaces any listener already set, and the lambda captures textView
    // so the callback receives it.
    textView.setOnTouchListener((View v, MotionEvent me) -> handleTextRightDrawableTouch(onClicked, textView, v, me));
  }

  private static final boolean handleTextRightDrawableTouch(Function1 onClicked,
                                                            TextView textView,
                                                            View v,
                                                            MotionEvent event) {
    Intrinsics.checkNotNullParameter(onClicked, "$onClicked");
    Intrinsics.checkNotNullParameter(textView, "$this_onRightDrawableClickListener");
    // The hit area is the right padding strip that holds the end drawable; with width 400 and
    // total right padding 60, touches at x of 340 or more hit.
    if (v instanceof TextView && event.getX() >= ((TextView)v).getWidth() - ((TextView)v).getTotalPaddingRight()) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        onClicked.invoke(textView);
      }

      // Every event inside the strip is consumed, so down and move events never reach normal
      // TextView handling and only ACTION_UP runs the callback; touches outside return false and
      // behave normally.
      return true;
    } else {
      return false;
    }
  }

  public static final void setCompoundDrawables(TextView textView,
                                                Drawable start,
                                                Drawable top,
                                                Drawable end,
                                                Drawable bottom) {
    Intrinsics.checkNotNullParameter(textView, "<this>");
    // Drawables are sized to their intrinsic bounds, and a null argument removes the drawable on
    // that side.
    textView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
  }

  public static void setCompoundDrawablesDefault(TextView textView,
                                                 Drawable start,
                                                 Drawable top,
                                                 Drawable end,
                                                 Drawable bottom,
                                                 int mask,
                                                 Object marker) {
    // Each set bit keeps the drawable the view already has, read from getCompoundDrawables: 1
    // start, 2 top, 4 end, 8 bottom. Mask 5 keeps start and end and takes top and bottom from the
    // arguments.
    if ((mask & 1) != 0) {
      start = textView.getCompoundDrawables()[0];
    }

    if ((mask & 2) != 0) {
      top = textView.getCompoundDrawables()[1];
    }

    if ((mask & 4) != 0) {
      end = textView.getCompoundDrawables()[2];
    }

    if ((mask & 8) != 0) {
      bottom = textView.getCompoundDrawables()[3];
    }

    setCompoundDrawables(textView, start, top, end, bottom);
  }

  /**
   * Calls provided [onClicked] when the right drawable of this EditText is clicked
   * @param onClicked lambda to execute when clicked
   */
  @SuppressLint("ClickableViewAccessibility")
  public static final void setOnEditTextRightDrawableClickListener(EditText editText,
                                                                   final Function1<? super EditText, Unit> onClicked) {
    Intrinsics.checkNotNullParameter(editText, "<this>");
    Intrinsics.checkNotNullParameter(onClicked, "onClicked");
    editText.setOnTouchListener((View v, MotionEvent me) -> handleEditTextRightDrawableTouch(onClicked, editText, v, me));
  }

  private static final boolean handleEditTextRightDrawableTouch(Function1 onClicked,
                                                                EditText editText,
                                                                View v,
                                                                MotionEvent event) {
    Intrinsics.checkNotNullParameter(onClicked, "$onClicked");
    Intrinsics.checkNotNullParameter(editText, "$this_setOnRightDrawableClickListener");
    // Applies the same right-padding hit test and consumption rule as the TextView variant, here
    // to an EditText.
    if (v instanceof EditText && event.getX() >= ((EditText)v).getWidth() - ((EditText)v).getTotalPaddingRight()) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        onClicked.invoke(editText);
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Sets the view[View] to GONE if the provided [Boolean] is false, VISIBLE if it's true
   */
  public static final void setVisibleOrGone(View view,
                                            @Nullable Boolean show) {
    // A null flag leaves visibility untouched and a null view is ignored; GONE also releases the
    // view's layout space, unlike INVISIBLE.
    if (show == null) {
      return;
    }

    if (view != null) {
      view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }
}
