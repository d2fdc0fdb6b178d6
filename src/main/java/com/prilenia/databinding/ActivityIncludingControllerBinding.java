/*
 * Captures, once at construction, the views of an including-controller screen as final fields: two
 * guidelines, a progress bar, a status text and an included back-title header binding. The
 * controller model sits in a protected field that the concrete subclass fills through
 * setController, so other code changes it only through that method.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerViewModel;

public abstract class ActivityIncludingControllerBinding extends ViewDataBinding {
  public final Guideline endGuideline;

  public final ProgressBar progressBar;

  public final TextView statusText;

  public final Guideline startGuideline;

  public final LayoutBackTitleBarBinding includedHeader;

  protected IncludingControllerViewModel controller;

  protected ActivityIncludingControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Guideline startGuideline, TextView statusText,
      ProgressBar progressBar, LayoutBackTitleBarBinding includedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.includedHeader = includedHeader;
  }

  public abstract void setController(IncludingControllerViewModel controller);
}
