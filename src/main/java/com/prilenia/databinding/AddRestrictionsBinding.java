/*
 * Holds the views of the add-restriction screen, one radio button, two radio groups and save and
 * cancel buttons, plus two bound values that a generated subclass receives through the abstract
 * setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularButton;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionActions;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public abstract class AddRestrictionsBinding extends ViewDataBinding {
    public final RadioButton allowRadio;
    public final RadioGroup accessGroup;

    /**
     * Assigned through setPinCodeViewModel, whose parameter is an AddRestrictionState.
     */
    protected AddRestrictionState pinCodeViewModel;

    /**
     * Assigned through setRestrictionsViewModel, which takes the AddRestrictionActions instance.
     */
    protected AddRestrictionActions restrictionsViewModel;
    public final RegularButton cancelButton;
    public final RegularButton saveButton;
    public final RadioGroup scheduleGroup;

    /**
     * Parameter order differs from the field order, so callers must pass the views in the order
     * listed here.
     */
    protected AddRestrictionsBinding(Object bindingComponent, View root, int localFieldCount, RegularButton saveButton, RadioButton allowRadio, RadioGroup accessGroup, RadioGroup scheduleGroup, RegularButton cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.allowRadio = allowRadio;
        this.accessGroup = accessGroup;
        this.scheduleGroup = scheduleGroup;
        this.cancelButton = cancelButton;
    }

    public abstract void setPinCodeViewModel(AddRestrictionState addRestrictionState);

    public abstract void setRestrictionsViewModel(AddRestrictionActions addRestrictionActions);
}
