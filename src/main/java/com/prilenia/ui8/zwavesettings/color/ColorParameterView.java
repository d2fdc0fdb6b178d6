/*
 * Shows a gradient color picker for an RGB device setting and holds the chosen color as the
 * parameter value. Construction inflates the layout, gets a ColorViewModel through a lazy holder,
 * and binds it with the Context as lifecycle owner. setupViews seeds the picker and selectedColor
 * from a setting whose value is an RgbColor. Each change reported by the picker posts a hex string
 * to the view model and rebuilds selectedColor, which getValue returns. The Context must be a
 * LifecycleOwner, or construction throws.
 */
package com.prilenia.ui8.zwavesettings.color;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.databinding.ParameterRgbViewBinding;
import com.prilenia.devices.views.GradientView;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterValueHolder;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.ViewModelLazyHolder;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.service.mios.ws.atom_device.RgbColor;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorParameterView extends RelativeLayout implements GradientView.OnColorChangedListener,
        ParameterValueHolder {

    private final ParameterRgbViewBinding binding;
    private final Lazy lifecycleOwner;
    private final Lazy activity;

    private final ViewModelLazyHolder<ColorViewModel> viewModelStore;

    /**
     * Null until setupViews finds an RgbColor value or the picker reports a change.
     */
    private RgbColor selectedColor;

    // Fills in the defaults flagged in defaultsMask: no attributes, no default style.
    public ColorParameterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr,
            int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ColorParameterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Created before the binding is filled, because the binding step below asks for the view
        // model through this holder.
        this.viewModelStore = new ViewModelLazyHolder<>(context, ColorViewModel.class, new ZwaveViewModelFactory());

        // Inflated straight into this layout, so the picker and other children become children of
        // this view.
        ParameterRgbViewBinding parameterRgbViewBinding = ParameterRgbViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = parameterRgbViewBinding;

        lifecycleOwner = LazyKt.lazy(new LifecycleOwnerProvider(context));
        // Resolved only when getActivity is first called, so a Context that is not a
        // FragmentActivity fails there rather than during construction.
        activity = LazyKt.lazy(new ActivityProvider(context));

        // Evaluates the lazy owner at once, so a Context that is not a LifecycleOwner throws
        // RuntimeException during construction.
        parameterRgbViewBinding.setLifecycleOwner(getLifecycleOwner());
        parameterRgbViewBinding.setState(getColorViewModel());
        parameterRgbViewBinding.gradientView.setOnColorChangedListener(this);
    }

    @Override
    public void onColorChanged(@NotNull GradientView gradientView, int value) {
        // Masks off the alpha byte and pads to six uppercase hex digits, e.g. 0xFF336699 becomes
        // 0x336699 and then "#336699".
        int colorInt = value & 0xFFFFFF;
        String colorHex = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(colorInt)}, 1));
        getColorViewModel().setColorValue(colorHex);

        // Rebuilt from the red, green and blue channels on every change, so getValue follows the
        // latest pick; alpha is not carried over.
        selectedColor = new RgbColor(0, 0,
                Color.red(value),
                Color.green(value),
                Color.blue(value));
    }

    @NotNull
    private LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) lifecycleOwner.getValue();
    }

    @NotNull
    public ColorViewModel getColorViewModel() {
        return viewModelStore.getViewModel();
    }

    @NotNull
    public FragmentActivity getActivity() {
        return (FragmentActivity) activity.getValue();
    }

    @Nullable
    @Override
    public Object getValue() {
        return selectedColor;
    }

    @NotNull
    @Override
    public BaseViewModel getViewModel() {
        return getColorViewModel();
    }

    public final void setupViews(@NotNull DeviceSetting deviceSetting) {
        Object objValue = deviceSetting.getValue();
        // Any other value, including null, leaves both the picker and selectedColor as they were.
        RgbColor rgbColor = objValue instanceof RgbColor ? (RgbColor) objValue : null;
        if (rgbColor != null) {
            // Packs the channels with alpha 0, e.g. red 255, green 128, blue 0 gives 0x00FF8000.
            int color = Color.argb(0, rgbColor.getRed(), rgbColor.getGreen(), rgbColor.getBlue());
            binding.gradientView.setColor(color);
            // Kept as given, so getValue returns the setting's own RgbColor until the user picks
            // another color.
            selectedColor = rgbColor;
        }
    }
}
