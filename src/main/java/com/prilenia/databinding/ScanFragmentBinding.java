/*
 * Declares the binding for the scan screen. It exposes the title and description texts, the action
 * button and an included ImageGuidelinesBinding, and inflates the scan_fragment layout. A concrete
 * subclass supplies setViewModel, which stores the ScanViewModel in the protected viewModel field
 * for its binding expressions.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.smartstart.scan.ScanViewModel;
import com.lordemex.android.R;

public abstract class ScanFragmentBinding extends ViewDataBinding {

  protected ScanViewModel viewModel;

  public final Button button;

  public final TextView description;

  public final ImageGuidelinesBinding included;

  public final TextView title;

  protected ScanFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, Button button, ImageGuidelinesBinding included,
      TextView description) {
    // The subclass resolves each view from the inflated layout before this constructor runs, so
    // the fields are non-null as soon as construction returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.button = button;
    this.included = included;
    this.description = description;
  }

  public static ScanFragmentBinding inflate(LayoutInflater inflater) {
    // Falls back to the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // The layout is inflated without a parent and is not attached, so the caller places the root
    // view itself.
    return (ScanFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scan_fragment, null, false, component);
  }

  /**
   * The concrete implementation decides which flags and rebinds a new model triggers.
   */
  public abstract void setViewModel(ScanViewModel viewModel);
}
