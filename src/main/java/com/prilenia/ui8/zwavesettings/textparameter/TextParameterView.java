/*
 * Custom layout that shows a text-type device parameter. It inflates its binding into itself and
 * obtains a TextParameterViewModel through a holder keyed on the context. It binds that model to
 * the layout under the context's lifecycle and logs the model's errors. setupViews hands a
 * DeviceSetting to the model, which fills the displayed text.
 */
package com.prilenia.ui8.zwavesettings.textparameter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.databinding.ParameterActionViewBinding;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.ViewModelLazyHolder;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterValueHolder;
import com.prilenia.util.Logger;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextParameterView extends RelativeLayout implements ParameterValueHolder {
  private final Lazy activityLazy;

  private final ParameterActionViewBinding binding;

  private final Lazy lifecycleOwnerLazy;

  private final ViewModelLazyHolder<TextParameterViewModel> viewModelHolder;

  /**
   * Entry point for default arguments: bit 2 of defaultsMask forces attributeSet to null and bit 4
   * forces defStyleAttr to 0, e.g. mask 6 becomes (context, null, 0).
   */
  public TextParameterView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
    this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public TextParameterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    // The view model is fetched through a holder built from the context and the Zwave factory, so
    // each call to getParameterViewModel goes through this holder.
    this.viewModelHolder = new ViewModelLazyHolder<>(context, TextParameterViewModel.class, new ZwaveViewModelFactory());
    ParameterActionViewBinding parameterActionViewBinding = ParameterActionViewBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(parameterActionViewBinding, "inflate(LayoutInflater.from(context), this, true)");
    this.binding = parameterActionViewBinding;
    // Both lazies must be assigned before getLifecycleOwner is called below, because that call
    // reads lifecycleOwnerLazy.
    this.lifecycleOwnerLazy = LazyKt.lazy(new LifecycleOwnerProvider(context));
    this.activityLazy = LazyKt.lazy(new ActivityProvider(context));
    // This forces the lifecycle-owner lazy at once, so a context that is not a LifecycleOwner
    // makes the constructor throw.
    parameterActionViewBinding.setLifecycleOwner(getLifecycleOwner());
    parameterActionViewBinding.setParameterState(getParameterViewModel());
    // Runs last because it needs both the view model and the lifecycle owner.
    observeErrors();
  }

  private static final void logError(String error) {
    Logger.INSTANCE.e(error);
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

  public TextParameterViewModel getParameterViewModel() {
    return this.viewModelHolder.getViewModel();
  }

  @Override
  public Object getValue() {
    // Always returns an empty string, whatever text the view model holds.
    return "";
  }

  public final void observeErrors() {
    // Each error string the view model emits while the owner is active is written to the log.
    getParameterViewModel().error().observe(getLifecycleOwner(), error -> logError(error));
  }

  public final void setupViews(DeviceSetting deviceSettings) {
    Intrinsics.checkNotNullParameter(deviceSettings, "deviceSettings");
    // Passes the setting straight to the view model; the displayed text arrives through LiveData,
    // not through a return value.
    getParameterViewModel().loadSetting(deviceSettings);
  }
}
