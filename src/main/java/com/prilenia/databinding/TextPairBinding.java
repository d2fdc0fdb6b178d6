/*
 * Abstract binding that only holds a primary and a secondary TextView for a subclass to bind; it
 * declares no variables and no binding logic of its own.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

  // views
  public final TextView primaryText;

  public final TextView secondaryText;

  protected TextPairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
