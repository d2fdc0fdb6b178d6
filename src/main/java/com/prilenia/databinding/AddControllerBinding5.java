package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.addcontroller.AddControllerViewModel;

/**
 * Binding whose content is an included BackTitleBarBinding2, driven by an AddControllerViewModel.
 */
public abstract class AddControllerBinding5 extends ViewDataBinding {
  public final BackTitleBarBinding2 content;

  protected AddControllerViewModel viewModel;

  protected AddControllerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      BackTitleBarBinding2 content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * Each concrete binding stores the model and schedules a rebind.
   */
  public abstract void setViewModel(AddControllerViewModel viewModel);
}
