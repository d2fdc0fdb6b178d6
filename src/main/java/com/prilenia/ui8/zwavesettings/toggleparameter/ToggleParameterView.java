/*
 * Custom layout that shows a boolean device parameter as a switch. It inflates its binding into
 * itself, obtains a ToggleParameterViewModel through a context-keyed holder, and binds it under
 * the context's lifecycle. The switch's check changes flow into the view model, and getValue reads
 * the current switch state back from it.
 */
package com.prilenia.ui8.zwavesettings.toggleparameter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.databinding.ParameterBooleanViewBinding;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.ViewModelLazyHolder;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterValueHolder;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleParameterView extends RelativeLayout implements ParameterValueHolder {
  private final Lazy activityLazy;

  private final ParameterBooleanViewBinding binding;

  private final Lazy lifecycleOwnerLazy;

  private final ViewModelLazyHolder<ToggleParameterViewModel> viewModelHolder;

  /**
   * Entry point for default arguments: bit 2 of defaultsMask forces attributeSet to null and bit 4
   * forces defStyleAttr to 0, e.g. mask 2 becomes (context, null, defStyleAttr).
   */
  public ToggleParameterView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
    this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public ToggleParameterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    // Each call to getParameterViewModel reads the view model from this holder, built from the
    // context and the Zwave factory.
    this.viewModelHolder = new ViewModelLazyHolder<>(context, ToggleParameterViewModel.class, new ZwaveViewModelFactory());
    ParameterBooleanViewBinding parameterBooleanViewBinding = ParameterBooleanViewBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(parameterBooleanViewBinding, "inflate(LayoutInflater.from(context), this, true)");
    this.binding = parameterBooleanViewBinding;
    this.lifecycleOwnerLazy = LazyKt.lazy(new LifecycleOwnerProvider(context));
    this.activityLazy = LazyKt.lazy(new ActivityProvider(context));
    // This forces the lifecycle-owner lazy immediately, so a context that is not a LifecycleOwner
    // makes the constructor throw.
    parameterBooleanViewBinding.setLifecycleOwner(getLifecycleOwner());
    parameterBooleanViewBinding.setViewModel(getParameterViewModel());
    // Each user toggle is pushed to the view model, which updates the on/off label and colour.
    parameterBooleanViewBinding.booleanSwitch.setOnCheckedChangeListener((button, isChecked) -> getParameterViewModel().setSwitchState(isChecked));
  }

  private final LifecycleOwner getLifecycleOwner() {
    return (LifecycleOwner)this.lifecycleOwnerLazy.getValue();
  }

  public FragmentActivity getActivity() {
    return (FragmentActivity)this.activityLazy.getValue();
  }

  public BaseViewModel getViewModel() {
    return getParameterViewModel();
  }

  public ToggleParameterViewModel getParameterViewModel() {
    return this.viewModelHolder.getViewModel();
  }

  @Override
  public Object getValue() {
    // Returns null until a Boolean setting is loaded or the switch is toggled.
    return getParameterViewModel().getSwitchState().getValue();
  }

  public final void setupViews(DeviceSetting deviceSettings) {
    Intrinsics.checkNotNullParameter(deviceSettings, "deviceSettings");
    // Only a Boolean setting value changes the switch state, but the label and colour are
    // refreshed either way.
    getParameterViewModel().loadSetting(deviceSettings);
  }
}
