/*
 * Binds click callbacks and text into view binding classes for an image guideline block and a
 * title bar. The title bar binders choose which element becomes the clickable control: the root
 * element when reverseButtons is true, otherwise the left button. Each click handler ignores the
 * clicked view and only runs the supplied callback.
 */
package com.prilenia.ui.extensions;

import android.view.View;

import androidx.annotation.StringRes;

import com.prilenia.databinding.ImageGuidelinesBinding;
import com.prilenia.databinding.ToolbarBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonBindingsKt {

  public static final void bindImageGuidelines(ImageGuidelinesBinding binding,
                                               @StringRes int textRes,
                                               Function0<Unit> onButtonClick) {
    Intrinsics.checkNotNullParameter(binding, "<this>");
    Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
    binding.button.setOnClickListener((View l) -> onGuidelineButtonClick(onButtonClick, l));
    // A textRes that does not name a string resource makes setText throw, after the listener has
    // already been set.
    binding.text.setText(textRes);
  }

  public static final void bindTitleBar(ToolbarBinding2 binding,
                                        @StringRes Integer titleRes,
                                        Function0<Unit> onButtonClick,
                                        boolean reverseButtons) {
    Intrinsics.checkNotNullParameter(binding, "<this>");
    Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
    // Only the chosen element is made visible and clickable; the other keeps whatever visibility
    // and listener it already had.
    if (true == reverseButtons) {
      binding.rootElement.setVisibility(View.VISIBLE);
      binding.rootElement.setOnClickListener((View v) -> onTitleBarClick(onButtonClick, v));
    } else {
      binding.leftButton.setVisibility(View.VISIBLE);
      binding.leftButton.setOnClickListener((View b) -> onTitleBarIconClick(onButtonClick, b));
    }

    // A null titleRes leaves the current title text in place.
    if (titleRes != null) {
      binding.titleBarTitle.setText(titleRes.intValue());
    }
  }

  public static void bindTitleBarDefault(ToolbarBinding2 binding, Integer titleRes, Function0 onButtonClick,
                                         boolean reverseButtons, int mask, Object marker) {
    // Bit 4 of the mask marks reverseButtons as omitted and sets it to false; no other bits are
    // read, so titleRes and onButtonClick pass through as given.
    if ((mask & 4) != 0) {
      reverseButtons = false;
    }

    bindTitleBar(binding, titleRes, onButtonClick, reverseButtons);
  }

  public static final void bindTitleBarText(ToolbarBinding2 binding,
                                            String title,
                                            Function0<Unit> onButtonClick,
                                            boolean reverseButtons) {
    Intrinsics.checkNotNullParameter(binding, "<this>");
    // Unlike in bindTitleBar, the title here is a non-null string, so the title text is
    // overwritten on every call.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
    if (true == reverseButtons) {
      binding.rootElement.setVisibility(View.VISIBLE);
      binding.rootElement.setOnClickListener((View un) -> onTitleTextClick(onButtonClick, un));
    } else {
      binding.leftButton.setVisibility(View.VISIBLE);
      binding.leftButton.setOnClickListener((View l) -> onTitleTextIconClick(onButtonClick, l));
    }

    binding.titleBarTitle.setText(title);
  }

  public static void bindTitleBarTextDefault(ToolbarBinding2 binding, String title, Function0 onButtonClick,
                                             boolean reverseButtons, int mask, Object marker) {
    // Uses the same mask rule as bindTitleBarDefault: bit 4 alone decides, with reverseButtons
    // defaulting to false.
    if ((mask & 4) != 0) {
      reverseButtons = false;
    }

    bindTitleBarText(binding, title, onButtonClick, reverseButtons);
  }

  private static final void onGuidelineButtonClick(Function0 $onButtonClick, View it) {
    Intrinsics.checkNotNullParameter($onButtonClick, "$onButtonClick");
    $onButtonClick.invoke();
  }

  private static final void onTitleBarClick(Function0 $onButtonClick, View it) {
    Intrinsics.checkNotNullParameter($onButtonClick, "$onButtonClick");
    $onButtonClick.invoke();
  }

  private static final void onTitleBarIconClick(Function0 $onButtonClick, View it) {
    Intrinsics.checkNotNullParameter($onButtonClick, "$onButtonClick");
    $onButtonClick.invoke();
  }

  private static final void onTitleTextClick(Function0 $onButtonClick, View it) {
    Intrinsics.checkNotNullParameter($onButtonClick, "$onButtonClick");
    $onButtonClick.invoke();
  }

  private static final void onTitleTextIconClick(Function0 $onButtonClick, View it) {
    Intrinsics.checkNotNullParameter($onButtonClick, "$onButtonClick");
    $onButtonClick.invoke();
  }
}
