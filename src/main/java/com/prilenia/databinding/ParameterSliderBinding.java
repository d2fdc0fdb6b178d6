/*
 * Binds a parameter slider, made of a SliderSeekBar, a value text view and labels for the minimum
 * and maximum, to a SliderViewModel. Unlike the other inflaters in this package, inflate accepts a
 * parent and an attach flag, so the view can go straight into a container.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.SliderSeekBar;
import com.prilenia.ui8.base.views.SeekBarTextView;
import com.prilenia.ui8.zwavesettings.slider.SliderViewModel;
import com.lordemex.android.R;

public abstract class ParameterSliderBinding extends ViewDataBinding {

  @NonNull
  public final SliderSeekBar slider;

  @NonNull
  public final SeekBarTextView valueView;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  protected SliderViewModel viewModel;

  /**
   * ViewDataBinding takes the component, root and observed-field count; the four views are then
   * stored.
   */
  protected ParameterSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderSeekBar slider, SeekBarTextView valueView, TextView minLabel, TextView maxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.valueView = valueView;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
  }

  public abstract void setViewModel(@Nullable SliderViewModel viewModel);

  @NonNull
  public static ParameterSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and passes root and attachToRoot through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.parameter_slider_view, root, attachToRoot, component);
  }
}
