/*
 * Base binding for a button paired with a progress bar, placed between a start and an end
 * guideline. All four views are fixed at construction, and subclasses store a FormViewModel in
 * model through setModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.viewmodel.FormViewModel;

public abstract class ProgressButtonBinding extends ViewDataBinding {
  public final Button button;

  public final Guideline endGuideline;

  public final ProgressBar progressBar;

  public final Guideline startGuideline;

  protected FormViewModel model;

  /**
   * The two guidelines share a type and are told apart only by position: end comes before start
   * here.
   */
  protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      Guideline endGuideline,
      Guideline startGuideline,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.progressBar = progressBar;
  }

  public abstract void setModel(FormViewModel model);
}
