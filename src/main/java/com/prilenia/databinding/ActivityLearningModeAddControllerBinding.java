/*
 * Keeps the included title bar as a final field fixed at construction. The model is stored by the
 * subclass's setViewModel for its binding expressions to read.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.addcontroller.AddControllerViewModel;

/**
 * Binding whose content is an included LayoutBackTitleBarBinding, driven by an AddControllerViewModel.
 */
public abstract class ActivityLearningModeAddControllerBinding extends ViewDataBinding {
  public final LayoutBackTitleBarBinding content;

  /**
   * Filled by the concrete subclass's setViewModel.
   */
  protected AddControllerViewModel viewModel;

  protected ActivityLearningModeAddControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBackTitleBarBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setViewModel(AddControllerViewModel viewModel);
}
