/*
 * Abstract data-binding base for an email validation screen: the constructor stores its dividers,
 * guidelines, logo, texts, buttons, progress bars and the email input layout once, and a subclass
 * implements four setters. setPresenter takes the same ValidateEmailState type kept in mViewModel,
 * and the three observable setters take Action0 callbacks, which accept no arguments and return
 * nothing, of the same type as the three Action0 fields.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularButton;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.account.validate.email.ValidateEmailState;

/**
 * Binding base for email validation. It holds dividers, guidelines, buttons, spinners and the
 * email layout, plus a presenter and three variables of type rx.functions.Action0.
 */
public abstract class ValidateEmailFragmentBinding extends ViewDataBinding {
  public final View topDivider;

  public final View bottomDivider;

  public final View leftDivider;

  public final View rightDivider;

  /**
   * Guideline is the ConstraintLayout helper that positions other views and is never drawn; four
   * of them are kept here.
   */
  public final Guideline startGuide;

  public final Guideline endGuide;

  public final Guideline topGuide;

  public final Guideline bottomGuide;

  public final ImageView logo;

  public final TextView titleText;

  public final TextView messageText;

  public final Button actionButton;

  public final ProgressBar loadingBar;

  public final RegularButton primaryButton;

  public final RegularButton secondaryButton;

  public final ProgressBar firstSpinner;

  public final ProgressBar secondSpinner;

  public final TextInputLayoutWithError emailLayout;

  protected ValidateEmailState mViewModel;

  /**
   * rx.functions.Action0 is the RxJava 1 no-argument callback, written fully qualified because it
   * is not imported.
   */
  protected rx.functions.Action0 mFirstObservable;

  protected rx.functions.Action0 mSecondObservable;

  protected rx.functions.Action0 mThirdObservable;

  protected ValidateEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, View leftDivider, View rightDivider, Guideline startGuide,
      Guideline endGuide, Guideline topGuide, Guideline bottomGuide, ImageView logo,
      TextView titleText, TextView messageText, Button actionButton, ProgressBar loadingBar,
      RegularButton primaryButton, RegularButton secondaryButton, ProgressBar firstSpinner,
      ProgressBar secondSpinner, TextInputLayoutWithError emailLayout) {
    // The superclass records the component, root view and tracked observable field count before
    // the eighteen view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.logo = logo;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.loadingBar = loadingBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.emailLayout = emailLayout;
  }

  /**
   * Takes the same ValidateEmailState type as mViewModel.
   */
  public abstract void setPresenter(ValidateEmailState presenter);

  /**
   * Each of the three setters takes an Action0 of the same type as mFirstObservable,
   * mSecondObservable and mThirdObservable, in the same order as those fields.
   */
  public abstract void setFirstObservable(rx.functions.Action0 firstObservable);

  public abstract void setSecondObservable(rx.functions.Action0 secondObservable);

  public abstract void setThirdObservable(rx.functions.Action0 thirdObservable);

}
