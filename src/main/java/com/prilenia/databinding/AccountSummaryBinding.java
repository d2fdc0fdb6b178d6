/*
 * Holds typed references to the views of one inflated layout and the two handler objects its
 * bindings read, for a concrete subclass to fill and rebind. Callers get an instance through
 * inflate, which lets the data binding runtime inflate the layout and build that subclass. The
 * subclass constructor passes each view into this constructor, after which the view fields never
 * change. Handlers arrive later through the abstract setters and sit in the protected fields, so
 * the subclass can read them when it evaluates its binding expressions.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.account.onboarding.AccountFormModel;
import com.prilenia.ui8.register.account.onboarding.AccountPresenter;
import com.lordemex.android.R;

public abstract class AccountSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView dueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds whatever presenter was last handed in; it is null until a subclass assigns it.
   */
  protected AccountPresenter planHandler;

  /**
   * Holds the form model used by the bindings; like planHandler it starts as null.
   */
  protected AccountFormModel accountHandler;

  /**
   * Views arrive by position in an order unlike the field order (balanceText, for instance,
   * follows two guidelines), so a subclass must pass them exactly as this parameter list reads;
   * _bindingComponent and _localFieldCount go unchanged to the base class.
   */
  protected AccountSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, Guideline bottomGuideline, Guideline topGuideline, TextView balanceText,
      TextView dateText, TextView detailText, Guideline middleGuideline, ProgressBar progressBar,
      TextView linkText, TextView statusText, TextView dueText, Button cancelButton,
      Guideline startGuideline, View divider, TextView noteText, TextView subtitleText,
      TextView titleText, Button payButton, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.cancelButton = cancelButton;
    this.bottomGuideline = bottomGuideline;
    this.dateText = dateText;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.detailText = detailText;
    this.startGuideline = startGuideline;
    this.payButton = payButton;
    this.linkText = linkText;
    this.divider = divider;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.endGuideline = endGuideline;
    this.dueText = dueText;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Subclasses store the presenter in planHandler and schedule a rebind; null is accepted.
   */
  public abstract void setPlanHandler(@Nullable AccountPresenter planHandler);

  /**
   * Implemented by the subclass; per the annotation, null is an allowed value.
   */
  public abstract void setAccountHandler(@Nullable AccountFormModel accountHandler);

  @NonNull
  public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component DataBindingUtil holds, so
    // most callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout parameters and the view is not added to it; the generic argument only fixes
    // the return type.
    return ViewDataBinding.<AccountSummaryBinding>inflateInternal(inflater, R.layout.fragment_account_summary_ui8, root, attachToRoot, component);
  }
}
