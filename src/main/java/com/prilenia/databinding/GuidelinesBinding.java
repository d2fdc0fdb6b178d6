/*
 * Abstract binding that exposes a layout's four Guidelines, a ProgressBar and a message TextView
 * as public final fields, each set once by the constructor.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelinesBinding extends ViewDataBinding  {

  public final Guideline bottomGuideline;
  public final Guideline leftGuideline;
  public final TextView messageView;
  public final ProgressBar progressBar;
  public final Guideline rightGuideline;
  public final Guideline topGuideline;

  /**
   * Arguments come in the order bottom, left, progressBar, right, top, messageView, which differs
   * from the field order, so subclasses must pass their views in this parameter order.
   */
  protected GuidelinesBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull ProgressBar progressBar, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView messageView) {
    super(bindingComponent, root, localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }
}
