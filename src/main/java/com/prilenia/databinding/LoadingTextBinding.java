/*
 * Holds the views of a loading layout: a linear container, a progress bar, and title and message
 * texts. It declares no bound variable and no binding logic; the constructor only stores the four
 * views after the base ViewDataBinding setup.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularTextView;

public abstract class LoadingTextBinding extends ViewDataBinding {
  public final LinearLayout layout;

  public final ProgressBar progressBar;

  public final RegularTextView titleText;

  public final RegularTextView messageText;

  protected LoadingTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, ProgressBar progressBar, RegularTextView titleText,
      RegularTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
