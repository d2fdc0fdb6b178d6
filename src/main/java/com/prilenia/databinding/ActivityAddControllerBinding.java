/*
 * Base of the add-controller screen binding: it holds the included title bar binding as header,
 * and the bindable view model that the generated subclass passes down to that header.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract;

public abstract class ActivityAddControllerBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBackTitleBarBinding header;

  @Bindable
  protected AddControllerContract mViewModel;

  protected ActivityAddControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBackTitleBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }
}
