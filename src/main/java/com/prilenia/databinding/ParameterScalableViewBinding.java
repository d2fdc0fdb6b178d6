/*
 * Abstract binding for the parameter_scalable_view layout. It holds the row's root layout, label,
 * value text and edit and remove buttons. setParameter is left to subclasses, and two static
 * inflate methods build an instance from the layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.stepper.StepperViewModel;
import com.lordemex.android.R;

public abstract class ParameterScalableViewBinding extends ViewDataBinding {
  public final RelativeLayout layoutRoot;

  public final ImageButton removeButton;

  public final TextView label;

  public final TextView valueText;

  public final ImageButton editButton;

  protected StepperViewModel component;

  /**
   * The local field count goes to the superclass, and each view argument is stored as given in its
   * public final field.
   */
  protected ParameterScalableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutRoot, ImageButton removeButton, TextView label, TextView valueText,
      ImageButton editButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.removeButton = removeButton;
    this.label = label;
    this.valueText = valueText;
    this.editButton = editButton;
  }

  /**
   * Subclasses bind the given StepperViewModel to the row's views.
   */
  public abstract void setParameter(StepperViewModel parameter);

  public static ParameterScalableViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParameterScalableViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.parameter_scalable_view under root, attaching only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ParameterScalableViewBinding>inflateInternal(inflater, R.layout.parameter_scalable_view, root, attachToRoot, component);
  }
}
