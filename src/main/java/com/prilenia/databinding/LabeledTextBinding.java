/*
 * Abstract binding base holding one final label TextView and a protected mText string; the
 * constructor only forwards to ViewDataBinding and stores the view.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabeledTextBinding extends ViewDataBinding {
  public final TextView labelView;

  protected String mText;

  protected LabeledTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }
}
