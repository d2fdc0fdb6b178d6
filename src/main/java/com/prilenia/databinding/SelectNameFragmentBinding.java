/*
 * Base binding for the name-selection layout. It holds the title text and the name field, and its
 * static inflate methods inflate R.layout.select_name_fragment with no parent and without
 * attaching.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class SelectNameFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final EditText nameEditText;

  protected SelectNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText nameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameEditText = nameEditText;
  }

  /**
   * The one-argument form supplies the default DataBindingComponent; the deprecated form takes the
   * component explicitly.
   */
  public static SelectNameFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectNameFragmentBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return inflateInternal(inflater, R.layout.select_name_fragment, null, false, _bindingComponent);
  }
}
