/*
 * Supplies the androidx data-binding component with its binding adapter objects. Each overriding
 * getter builds a new adapter on every call. None of the adapter classes it returns has fields, so
 * no state is shared between bindings or between calls. Some getter names differ from the classes
 * they return: getWifiImageBindings returns ImageBinding, and getTextViewBindings returns
 * ItemVisibilityBinding. The return type, not the name, is what links a getter to its adapter.
 */
package com.prilenia.ui8.databinding;

import androidx.databinding.DataBindingComponent;

import com.prilenia.ui8.databinding.adapters.ImageBinding;
import com.prilenia.ui8.databinding.adapters.ItemVisibilityBinding;
import com.prilenia.ui8.databinding.adapters.RecyclerViewBinding;
import com.prilenia.ui8.databinding.adapters.SpinnerBinding;
import com.prilenia.ui8.databinding.adapters.TextInputValidatorBinding;
import com.prilenia.ui8.databinding.adapters.TextStatusBinding;
import com.prilenia.ui8.databinding.adapters.ViewActivationBinding;

public final class DataBindingComponentImpl implements DataBindingComponent {

    @Override
    public SpinnerBinding getSpinnerBindings() {
        return new SpinnerBinding();
    }

    @Override
    public ImageBinding getWifiImageBindings() {
        return new ImageBinding();
    }

    @Override
    public ItemVisibilityBinding getTextViewBindings() {
        return new ItemVisibilityBinding();
    }

    @Override
    public TextInputValidatorBinding getTextInputBindings() { return new TextInputValidatorBinding(); }

    @Override
    public ViewActivationBinding getViewActivatedBindings() { return new ViewActivationBinding(); }

    @Override
    public TextStatusBinding getTextStatusBindings() { return new TextStatusBinding(); }

    @Override
    public RecyclerViewBinding getRecyclerViewBindings() { return new RecyclerViewBinding(); }
}
