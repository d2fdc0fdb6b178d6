/*
 * Abstract data-binding holder for a row layout with a label text and a value text; the
 * constructor stores the three views a subclass passes in and leaves all binding logic to that
 * subclass.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final LinearLayout rowLayout;

  protected LabelRowBinding(Object component, View view, int localFieldCount, TextView labelText,
      TextView valueText, LinearLayout rowLayout) {
    super(component, view, localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.rowLayout = rowLayout;
  }
}
