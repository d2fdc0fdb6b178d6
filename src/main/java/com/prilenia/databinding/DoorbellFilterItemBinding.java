/*
 * Base binding for one doorbell history filter row: a label, a check box and a divider, plus a
 * filterItem variable set by subclasses and read back through getFilterItem. Static inflate
 * methods build it from doorbell_history_filter_item under a given parent.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem;
import com.lordemex.android.R;

public abstract class DoorbellFilterItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final View divider;

  public final TextView label;

  protected FilterItem filterItem;

  protected DoorbellFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, CheckBox checkBox, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.checkBox = checkBox;
    this.divider = divider;
  }

  public static DoorbellFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoorbellFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Whether the root is attached to the parent follows attachToRoot. The cast holds only if the
    // layout maps to a subclass of this type.
    return (DoorbellFilterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_history_filter_item, root, attachToRoot, component);
  }

  public abstract void setFilterItem(FilterItem filterItem);

  /**
   * Returns whatever a subclass has stored; the field starts as null.
   */
  public FilterItem getFilterItem() {
    return filterItem;
  }
}
