/*
 * Shows a stepped integer setting whose state lives in StepperViewModel, bound to the inflated
 * layout as its parameter. setupViews hands the DeviceSetting to the view model's loadSetting,
 * which fills the title, description and value. getValue reads the value field back and parses it.
 * The Context must be a LifecycleOwner, or construction throws; getActivity casts it to
 * FragmentActivity on first call.
 */
package com.prilenia.ui8.zwavesettings.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.databinding.ParameterScalableViewBinding;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterValueHolder;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.ViewModelLazyHolder;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StepperParameterView extends RelativeLayout implements ParameterValueHolder {

    private final ParameterScalableViewBinding binding;
    private final Lazy lifecycleOwner;
    private final Lazy activity;

    private final ViewModelLazyHolder<StepperViewModel> viewModelStore;

    // Fills in the defaults flagged in defaultsMask: no attributes, no default style.
    public StepperParameterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr,
            int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public StepperParameterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.viewModelStore = new ViewModelLazyHolder<>(context, StepperViewModel.class, new ZwaveViewModelFactory());

        ParameterScalableViewBinding parameterScalableViewBinding = ParameterScalableViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = parameterScalableViewBinding;

        lifecycleOwner = LazyKt.lazy(new LifecycleOwnerProvider(context));
        // Resolved only when getActivity is first called, so a failed cast surfaces there.
        activity = LazyKt.lazy(new ActivityProvider(context));

        // Evaluates the lazy owner at once, so a Context that is not a LifecycleOwner throws
        // RuntimeException during construction.
        parameterScalableViewBinding.setLifecycleOwner(getLifecycleOwner());
        parameterScalableViewBinding.setParameter(getStepperViewModel());
    }

    @NotNull
    private LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) lifecycleOwner.getValue();
    }

    @NotNull
    public StepperViewModel getStepperViewModel() {
        return viewModelStore.getViewModel();
    }

    @NotNull
    public FragmentActivity getActivity() {
        return (FragmentActivity) activity.getValue();
    }

    @Nullable
    @Override
    public Object getValue() {
        // ObservableField.get reads synchronously, so it reflects loadSetting, increment and
        // decrement at once. It stays null while loadSetting has not run or hit its error path.
        String value = getStepperViewModel().getValueLiveData().get();

        if (value == null) {
            return null;
        }

        // The view model stores only String.valueOf of ints, so this parse sees decimal digits.
        return Integer.valueOf(Integer.parseInt(value));
    }

    @NotNull
    @Override
    public BaseViewModel getViewModel() {
        return getStepperViewModel();
    }

    public final void setupViews(@NotNull DeviceSetting deviceSettings) {
        // If the setting lacks a min or max, this shows an error and leaves the value unset.
        getStepperViewModel().loadSetting(deviceSettings);
    }
}
