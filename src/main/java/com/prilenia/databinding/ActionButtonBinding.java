/*
 * Abstract data binding base for a layout with one action button and four text views, kept as
 * final fields beside a bindable ProgressDialogModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.dialog.ProgressDialogModel;

public abstract class ActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Read by the layout's binding expressions; protected so that a subclass setter can store a new
   * model here.
   */
  @Bindable
  protected ProgressDialogModel viewModel;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView) {
    // The view fields are assigned only after ViewDataBinding has taken the root, in the same
    // order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }
}
