/*
 * Binding for a manual-code indicator list item, holding one TextView and two plain Views; the
 * static inflate overloads create it from the manual_code_indicator_item layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ManualCodeIndicatorItemBinding extends ViewDataBinding {
  public final TextView indicatorText;

  public final View indicatorOne;

  public final View indicatorTwo;

  protected ManualCodeIndicatorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView indicatorText, View indicatorOne, View indicatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorText = indicatorText;
    this.indicatorOne = indicatorOne;
    this.indicatorTwo = indicatorTwo;
  }

  /**
   * Uses the library's default binding component, so a caller without one can inflate with just
   * the parent and the attach flag.
   */
  public static ManualCodeIndicatorItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ManualCodeIndicatorItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal builds the binding for the manual_code_indicator_item layout and returns the
    // base type, which is cast here; when attachToRoot is true the new root is added to the given
    // parent.
    return (ManualCodeIndicatorItemBinding)ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.manual_code_indicator_item, root, attachToRoot, bindingComponent);
  }
}
