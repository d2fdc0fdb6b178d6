/*
 * Wraps a SeekBar for a numeric device setting whose value is kept as a string in SliderViewModel.
 * setRange maps min..max onto bar positions 0..max-min. It installs a listener that shifts
 * progress back, forwards events to seekBarListener, moves the value label and stores the value in
 * the view model. getValue parses that string back into an Integer. setValue takes min separately,
 * so the bar position is right only when it matches the min last given to setRange.
 */
package com.prilenia.ui8.zwavesettings.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.databinding.ParameterSliderBinding;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterValueHolder;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.ViewModelLazyHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SliderParameterView extends RelativeLayout implements ParameterValueHolder {
    private final ParameterSliderBinding binding;
    private final Lazy lifecycleOwner;
    private final Lazy activity;
    private final ViewModelLazyHolder<SliderViewModel> viewModelStore;
    /**
     * Optional outer listener. When non-null, it receives each bar event with progress already
     * shifted into min..max.
     */
    private OnSeekBarChangeListener seekBarListener;

    // Bits of mask select the default range ends: 0 for min, 100 for max.
    public static void setRangeWithDefaults(SliderParameterView view, int start, int end, int mask, Object marker) {
        view.setRange((mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 100 : end);
    }

    // Fills in the defaults flagged in defaultsMask: no attributes, no default style.
    public SliderParameterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr,
            int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SliderParameterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        viewModelStore = new ViewModelLazyHolder<>(context, SliderViewModel.class, new ZwaveViewModelFactory());

        ParameterSliderBinding parameterSliderBinding = ParameterSliderBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = parameterSliderBinding;

        lifecycleOwner = LazyKt.lazy(new LifecycleOwnerProvider(context));
        activity = LazyKt.lazy(new ActivityProvider(context));

        // Evaluates the lazy owner at once, so a Context that is not a LifecycleOwner throws
        // RuntimeException during construction.
        parameterSliderBinding.setLifecycleOwner(getLifecycleOwner());
        parameterSliderBinding.setViewModel(getSliderViewModel());

        // Mask 3 replaces both zero arguments, giving the range 0..100 and a bar max of 100.
        setRangeWithDefaults(this, 0, 0, 3, null);
    }

    @NotNull
    private LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) lifecycleOwner.getValue();
    }

    @NotNull
    public SliderViewModel getSliderViewModel() {
        return viewModelStore.getViewModel();
    }

    @NotNull
    public FragmentActivity getActivity() {
        return (FragmentActivity) activity.getValue();
    }

    /**
     * Null until a value is set or the bar first reports progress.
     */
    @Nullable
    @Override
    public Object getValue() {
        // Current value is set through postValue, so right after setValue or a bar change this can
        // still return the previous value until the main thread runs the post.
        String value = getSliderViewModel().getCurrentValue().getValue();

        if (value == null) {
            return null;
        }

        // Parsed back from the string the view model holds; in this view that string always comes
        // from String.valueOf of an int.
        return Integer.valueOf(Integer.parseInt(value));
    }

    @NotNull
    @Override
    public BaseViewModel getViewModel() {
        return getSliderViewModel();
    }

    /**
     * Puts the bar at the value of a range that starts at min; the value is kept at once, as the
     * bar reports no change when it stays at its start.
     */
    public final void setValue(int value, int min) {
        getSliderViewModel().setCurrentValue(String.valueOf(value));
        // Converts to a bar position, e.g. value 30 with min 10 puts the bar at 20.
        binding.slider.setProgress(value - min);
    }

    public final void setRange(final int min, final int max) {
        getSliderViewModel().setRange(min, max);
        // The bar always starts at 0, so its length is the span, e.g. min 10 and max 50 give a bar
        // of 0..40.
        binding.slider.setMax(max - min);
        // Each call replaces the previous listener, so the captured min always belongs to the
        // latest range.
        binding.slider.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@NotNull SeekBar seekBar, int progress, boolean fromUser) {
                // The bar runs from 0, so progress is shifted back into the min..max range.
                int value = progress + min;
                // Read into a local before the null check, and forwarded with the shifted value
                // rather than the raw progress.
                OnSeekBarChangeListener listener = seekBarListener;
                if (listener != null) {
                    listener.onProgressChanged(seekBar, value, fromUser);
                }

                binding.valueView.alignToProgress(seekBar);
                // Posted as a string; getValue parses it back.
                getSliderViewModel().setCurrentValue(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(@NotNull SeekBar seekBar) {
                // Passes touch start through to the outer listener, when one is set.
                OnSeekBarChangeListener listener = seekBarListener;
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(@NotNull SeekBar seekBar) {
                // Passes touch end through to the outer listener, when one is set.
                OnSeekBarChangeListener listener = seekBarListener;
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }
}
