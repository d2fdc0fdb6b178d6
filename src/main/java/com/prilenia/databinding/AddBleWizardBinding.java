/*
 * Declares the view fields and inflate methods for the data binding of the BLE add-wizard screen.
 * The inflate methods load the fragment_add_atom_ble layout through
 * ViewDataBinding.inflateInternal. That call returns a concrete subclass, which fills the final
 * view fields through the protected constructor and implements the abstract setViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble.AddBleViewModel;
import com.lordemex.android.R;

public abstract class AddBleWizardBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView deviceList;
    public final androidx.constraintlayout.widget.Guideline startGuide;
    public final Guideline endGuide;
    public final ImageView illustration;
    public final  Guideline topGuide;
    public final Guideline middleGuide;
    public final Guideline bottomGuide;
    public final TextView stepTitle;

    /**
     * Never assigned in this class; because it is protected, a subclass can store the model here.
     */
    protected AddBleViewModel viewModel;

    protected AddBleWizardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView deviceList, Guideline startGuide, Guideline endGuide, ImageView illustration, Guideline topGuide, Guideline middleGuide, Guideline bottomGuide, TextView stepTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.illustration = illustration;
        this.topGuide = topGuide;
        this.middleGuide = middleGuide;
        this.bottomGuide = bottomGuide;
        this.stepTitle = stepTitle;
    }

    public static AddBleWizardBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component, so callers who have no component of their
        // own still reach the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddBleWizardBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned binding's root is detached
        // and the caller must add it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_atom_ble, null, false, bindingComponent);
    }

    public abstract void setViewModel(AddBleViewModel viewModel);
}
