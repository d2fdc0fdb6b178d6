/*
 * Abstract binding base that gives subclasses an AddRestrictionState and an AddRestrictionActions
 * field, with abstract setters that each subclass must implement to store them and schedule its
 * own rebind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionActions;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public abstract class RestrictionsBaseBinding extends ViewDataBinding {
    protected AddRestrictionState restrictionsViewModel;

    protected AddRestrictionActions restrictionsItemViewModel;

    /**
     * The local field count is passed straight through, so each subclass decides how many
     * observables it watches.
     */
    protected RestrictionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRestrictionsViewModel(AddRestrictionState vm);

    public abstract void setItemViewModel(AddRestrictionActions vm);

}
