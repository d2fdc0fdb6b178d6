/*
 * Exposes a relation type list item, made of a label text and a radio button, together with the
 * relation type item model that subclasses apply through setViewModel. The static inflate
 * overloads create it from the select_relation_type_item layout, with the shorter overload using
 * the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.details.relation.RelationTypeItem;
import com.lordemex.android.R;

public abstract class SelectRelationTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final RadioButton radioButton;

  protected RelationTypeItem mViewModel;

  protected SelectRelationTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.radioButton = radioButton;
  }

  public abstract void setViewModel(@Nullable RelationTypeItem viewModel);

  @NonNull
  public static SelectRelationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the inflater size the item from the parent's
    // layout params without adding it, as list adapters need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectRelationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SelectRelationTypeBinding)inflateInternal(inflater, R.layout.select_relation_type_item, root, attachToRoot, component);
  }
}
