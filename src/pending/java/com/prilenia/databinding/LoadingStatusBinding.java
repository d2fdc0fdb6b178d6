package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for a loading screen: a progress bar, status, detail and title text, and the layouts
 * for buttons and progress; it has no bound variable.
 */
public abstract class LoadingStatusBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView statusText;

  public final TextView detailText;

  public final LinearLayout buttonsLayout;

  public final LinearLayout progressLayout;

  public final TextView titleText;

  protected LoadingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView statusText, TextView detailText,
      LinearLayout buttonsLayout, LinearLayout progressLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.detailText = detailText;
    this.buttonsLayout = buttonsLayout;
    this.progressLayout = progressLayout;
    this.titleText = titleText;
  }
}
