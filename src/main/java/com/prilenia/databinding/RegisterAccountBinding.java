/*
 * Abstract data binding base for an account registration screen with four guidelines, a logo, a
 * title, a text input layout and two button and progress bar pairs. It declares three bindable
 * variables, a ValidationModel and two Action0 handlers, each with an abstract setter a subclass
 * implements. The constructor only stores the views the subclass resolved, after ViewDataBinding
 * has taken the root.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.account.smsvalidation.ValidationModel;

public abstract class RegisterAccountBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar nextProgress;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ProgressBar skipProgress;

  @NonNull
  public final TextInputLayoutWithError inputLayout;

  /**
   * Read by the layout's binding expressions; the subclass's setViewModel stores the new model
   * here.
   */
  @Bindable
  protected ValidationModel viewModel;

  /**
   * The two handlers share the type rx.functions.Action0 and are told apart only by their names.
   */
  @Bindable
  protected rx.functions.Action0 secondaryHandler;

  @Bindable
  protected rx.functions.Action0 primaryHandler;

  /**
   * Eleven views arrive by position; swapping two of the same type, such as two guidelines or the
   * next and skip buttons, compiles but stores the wrong view in each field.
   */
  protected RegisterAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline topGuideline, Guideline endGuideline,
      Guideline bottomGuideline, ImageView logoImage, TextView titleText, Button nextButton,
      ProgressBar nextProgress, Button skipButton, ProgressBar skipProgress,
      TextInputLayoutWithError inputLayout) {
    // The view fields are assigned only after ViewDataBinding has taken the root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.endGuideline = endGuideline;
    this.bottomGuideline = bottomGuideline;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.nextProgress = nextProgress;
    this.skipButton = skipButton;
    this.skipProgress = skipProgress;
    this.inputLayout = inputLayout;
  }

  public abstract void setViewModel(@Nullable ValidationModel viewModel);

  public abstract void setSecondaryHandler(@Nullable rx.functions.Action0 secondaryHandler);

  public abstract void setPrimaryHandler(@Nullable rx.functions.Action0 primaryHandler);
}
