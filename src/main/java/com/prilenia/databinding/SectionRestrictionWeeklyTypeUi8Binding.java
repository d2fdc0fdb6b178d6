/*
 * Keeps the state model and the actions model in protected fields. The generated subclass reads
 * these fields directly when it binds and when it handles clicks. The abstract setters leave
 * storing, flagging and rebinding to that subclass.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionActions;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

/**
 * Base binding holding two variables for the pin restriction screen; subclasses decide how each
 * setter triggers a rebind.
 */
public abstract class SectionRestrictionWeeklyTypeUi8Binding extends ViewDataBinding {
    protected AddRestrictionState pinCodesViewModel;

    protected SectionRestrictionWeeklyTypeUi8Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRestrictionsViewModel(@Nullable AddRestrictionActions restrictionsViewModel);

    /**
     * The subclass reads this only when a click arrives, so replacing it needs no view update.
     */
    protected AddRestrictionActions restrictionsViewModel;
    public abstract void setPinCodesViewModel(@Nullable AddRestrictionState pinCodesViewModel);

}
