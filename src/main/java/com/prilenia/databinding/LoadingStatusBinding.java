package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for a loading screen: a progress bar, status, countdown and title text, and the layouts
 * for buttons and progress; it has no bound variable.
 */
public abstract class LoadingStatusBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView statusText;

  public final TextView countdownText;

  public final LinearLayout buttonsLayout;

  public final LinearLayout progressLayout;

  public final TextView titleTV;

  protected LoadingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView statusText, TextView countdownText,
      LinearLayout buttonsLayout, LinearLayout progressLayout, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.countdownText = countdownText;
    this.buttonsLayout = buttonsLayout;
    this.progressLayout = progressLayout;
    this.titleTV = titleTV;
  }
}
