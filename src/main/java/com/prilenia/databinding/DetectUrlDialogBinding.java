/*
 * Base binding for the dialog_detect_url layout, with one variable, detectModel, that subclasses
 * fill through setDetectModel. Two static inflate methods create it from a LayoutInflater.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.camera.advanced.DetectUrlViewModel;
import com.lordemex.android.R;

public abstract class DetectUrlDialogBinding extends ViewDataBinding {
  protected DetectUrlViewModel detectModel;

  protected DetectUrlDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DetectUrlDialogBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectUrlDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller places the root view itself.
    // The cast holds only if the layout maps to a subclass of this type.
    return (DetectUrlDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_detect_url, null, false, component);
  }

  public abstract void setDetectModel(DetectUrlViewModel detectModel);
}
