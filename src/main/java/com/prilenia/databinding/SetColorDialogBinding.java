/*
 * Abstract data-binding holder for a dialog layout with two buttons, a title, an included
 * RgbBulbControlBinding and two included ColorTemperatureBinding layouts, tied to a
 * ColorPickerContract. The static inflate overloads build it from R.layout.dialog_set_color: the
 * one-argument form supplies the default binding component and delegates to the two-argument form.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.colorpicker.ColorPickerContract;

public abstract class SetColorDialogBinding extends ViewDataBinding {

    public final Button negativeButton;
    public final Button positiveButton;
    public final RgbBulbControlBinding colorPicker;

    /**
     * startSwatch and endSwatch share a type, and the constructor takes them first and third, so
     * swapping them compiles but binds the wrong swatch.
     */
    public final ColorTemperatureBinding startSwatch;

    public final ColorTemperatureBinding endSwatch;
    public final TextView titleText;

    protected ColorPickerContract mViewModel;


    protected SetColorDialogBinding(Object bindingComponent, View root, int localFieldCount, ColorTemperatureBinding startSwatch, RgbBulbControlBinding colorPicker, ColorTemperatureBinding endSwatch, Button positiveButton, Button negativeButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.startSwatch = startSwatch;
        this.colorPicker = colorPicker;
        this.endSwatch = endSwatch;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ColorPickerContract viewModel);

    /**
     * DataBindingUtil.getDefaultComponent supplies the app-wide component, which may be null if
     * none was set.
     */
    public static SetColorDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the one-argument overload still delegates here.
     */
    @Deprecated
    public static SetColorDialogBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the root to a
        // dialog or window; the result is cast to this type.
        return (SetColorDialogBinding) ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.dialog_set_color, null, false, component);
    }
}
