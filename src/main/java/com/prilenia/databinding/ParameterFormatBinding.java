/*
 * Abstract base for the Z-Wave parameter display format screen. It holds two radio options, their
 * radio group and a nested back-title toolbar binding, and declares the
 * ParameterDisplayFormatViewModel variable that a subclass binds.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.parameterdisplayformat.ParameterDisplayFormatViewModel;

public abstract class ParameterFormatBinding extends ViewDataBinding {

    public final RadioButton firstOption;

    public final RadioButton secondOption;

    public final RadioGroup radioGroup;

    public final LayoutBackTitleBarBinding toolbarLayout;

    protected ParameterDisplayFormatViewModel viewModel;

    /**
     * Stores views that the subclass resolved. The toolbar comes in as its own binding object
     * rather than as a view.
     */
    protected ParameterFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton firstOption, RadioButton secondOption, RadioGroup radioGroup,
            LayoutBackTitleBarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.radioGroup = radioGroup;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(ParameterDisplayFormatViewModel viewModel);
}
