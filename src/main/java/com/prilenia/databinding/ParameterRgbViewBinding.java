/*
 * Abstract data-binding base for the RGB parameter view that exposes its GradientView and takes a
 * color view model through the abstract setState. Both inflate overloads end in inflateInternal
 * with parameter_rgb_view; the shorter one only fills in the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.views.GradientView;
import com.prilenia.ui8.zwavesettings.color.ColorViewModel;
import com.lordemex.android.R;

public abstract class ParameterRgbViewBinding extends ViewDataBinding {
  protected ColorViewModel state;

  public final GradientView gradientView;

  protected ParameterRgbViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientView gradientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientView = gradientView;
  }

  public abstract void setState(@Nullable ColorViewModel state);

  @NonNull
  public static ParameterRgbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ParameterRgbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: with attachToRoot true the new view is added
    // to root, and with a non-null root its layout params come from root even when it is not
    // attached.
    return ViewDataBinding.<ParameterRgbViewBinding>inflateInternal(inflater, R.layout.parameter_rgb_view, root, attachToRoot, component);
  }
}
