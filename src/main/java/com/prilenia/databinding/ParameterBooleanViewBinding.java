/*
 * Abstract binding for the boolean parameter layout, holding a switch and its label as final
 * fields and a protected toggle parameter view model set by the concrete class. Its inflate
 * methods build the layout under an optional parent.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.toggleparameter.ToggleParameterViewModel;
import com.lordemex.android.R;

public abstract class ParameterBooleanViewBinding extends ViewDataBinding {
  @NonNull
  public final Switch booleanSwitch;

  @NonNull
  public final TextView booleanLabel;

  protected ToggleParameterViewModel viewModel;

  protected ParameterBooleanViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch booleanSwitch, TextView booleanLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booleanSwitch = booleanSwitch;
    this.booleanLabel = booleanLabel;
  }

  public abstract void setViewModel(@Nullable ToggleParameterViewModel viewModel);

  @NonNull
  public static ParameterBooleanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParameterBooleanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ParameterBooleanViewBinding>inflateInternal(inflater, R.layout.parameter_boolean_view, root, attachToRoot, component);
  }
}
