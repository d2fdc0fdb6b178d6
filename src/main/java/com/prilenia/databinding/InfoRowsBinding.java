/*
 * Keeps references to three text views and the LinearLayout that holds them, and declares no bound
 * variable.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowsBinding extends ViewDataBinding {
  public final TextView firstText;

  public final LinearLayout container;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * The last parameter, labelsLayout, is stored as container rather than under its own name.
   */
  protected InfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, LinearLayout labelsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.container = labelsLayout;
  }
}
